/*
 * Walks the picture, wallpaper and avatar flows through the app's own screens with native
 * graphics, against one StubServer for the whole class. Private helpers form the navigation.
 * home() goes from the launcher through the splash to the home screen. explore() opens the me tab,
 * follows its explore entry into PageActivity and selects one tab of the ExploreFragment pager.
 * list, page, tap and next find grids, press rows and catch the next started screen. Robolectric
 * records started activities without launching them, so next() takes each started intent and
 * open() builds that screen by hand, making each hop two calls. Every wait runs the main looper
 * with its clock moving, since loads, ads and clicks depend on posted, delayed work.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.ui.Fragment.view.ClassFragment;
import com.zenratro.apk.ui.Fragment.view.CollectFragment;
import com.zenratro.apk.ui.Fragment.view.DeviceHttp;
import com.zenratro.apk.ui.Fragment.view.ExploreFragment;
import com.zenratro.apk.ui.Fragment.view.MyFragment;
import com.zenratro.apk.utils.MD5Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/**
 * Pictures, wallpapers and avatars, through the app's screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicturesTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; later checks read counts relative to a value taken first, so
        // requests from earlier tests do not matter.
        StubServer.start();
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 50 ms looper time, about 50 s of simulated time plus at least 10 s
        // of real sleep, before giving up. The sleep gives work on other threads real time to
        // finish between idles.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data, not laid-out rows, so items scrolled off screen are included;
        // every list passed here is expected to use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        // A row has a view holder only once laid out, so the list is scrolled and the looper run
        // until that holder exists before it is clicked.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda keep what it polled, because getNextStartedActivity
        // removes the intent from the queue and a second call would not return it again.
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Fails at once if the next started screen is a different activity.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The app from its launcher icon to the home screen, its start-time permission request allowed. */
    private static HomeActivity home() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher finishes after its splash, and only then is the intent it started turned
        // into HomeActivity.
        waitFor("the splash to end", launcher::isFinishing);
        HomeActivity home = open(HomeActivity.class, next(launcher, HomeActivity.class));
        Screens.answer(home, true);
        return home;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The explore tree, opened from its entry in the me tab. */
    private static ViewGroup explore(int tab) throws InterruptedException {
        HomeActivity home = home();
        // Forces ButterKnife's debounce flag back on, because a flag left false by an earlier test
        // would make its click listeners ignore the taps below.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        home.findViewById(R.id.rv_mine).performClick();
        // The me tab is index 3 of the home pager.
        waitFor("the me tab", () -> home.viewpage.getCurrentItem() == 3);
        // The me page is found by type among the home fragments, because its position in the
        // fragment list is not fixed here.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyFragment) page.requireView().findViewById(R.id.explore).performClick();
        }
        PageActivity page = open(PageActivity.class, shadowOf(home).getNextStartedActivity());
        // PageActivity's first fragment is the ExploreFragment whose pager holds the explore tabs.
        ExploreFragment explore = (ExploreFragment) page.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = explore.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        waitFor("tab " + tab, () -> pager.getCurrentItem() == tab);
        // Returns the root view of the fragment the adapter holds for that tab; callers use 0 for
        // live-wallpaper categories, 2 for avatars and 3 for static wallpapers.
        return (ViewGroup) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(View root) {
        // Every grid and pager in these screens uses the recyclerview id, so one lookup serves
        // them all.
        return root.findViewById(R.id.recyclerview);
    }

    @Test
    public void pictureGridPagesAndOnlyTheFirstIsSharp() throws Exception {
        HomeActivity screen = home();
        screen.findViewById(R.id.rv_featured).performClick();
        RecyclerView grid = list(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassFragment).findFirst().get().getView());
        // The first page brings 10 items, and rows must be laid out before the vip badges can be
        // read.
        waitFor("the first page", () -> count(grid) == 10);
        waitFor("rows", () -> grid.findViewHolderForAdapterPosition(1) != null);
        // Only the first picture hides its vip badge, while the second shows it.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vip).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip).getVisibility());
        Screens.shot(screen, "picture-grid");
        ((SmartRefreshLayout) grid.getParent()).autoLoadMore();
        // A load-more on the SmartRefreshLayout wrapping the grid must add a second page of 6,
        // taking 10 items to 16.
        waitFor("the second page", () -> count(grid) == 16);
    }

    @Test
    public void firstPictureOpensAtOnceOthersAfterRewardAd() throws Exception {
        HomeActivity home = home();
        CallShowActivity screen = open(CallShowActivity.class, new Intent(home, CallShowActivity.class));
        RecyclerView grid = list(screen.getWindow().getDecorView());
        waitFor("the first page", () -> count(grid) > 1);
        BaseQuickAdapter<BaseMedia, ?> adapter = (BaseQuickAdapter<BaseMedia, ?>) grid.getAdapter();

        // The first picture opens at once: its intent is started within the tap and carries the
        // item's image URL.
        tap(grid, 0);
        assertEquals(adapter.getItem(0).getImgUrl(), shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        tap(grid, 1);
        // Any other row starts nothing during the tap itself; the detail screen appears only after
        // the reward-ad step, which next() waits for.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Intent detail = next(screen, DetialIMGActivity.class);
        assertEquals(adapter.getItem(1).getImgUrl(), detail.getStringExtra("url"));

        DetialIMGActivity picture = open(DetialIMGActivity.class, detail);
        // Opening the detail shows an interstitial dialog, and the picture still loads behind it.
        waitFor("the interstitial ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitFor("the picture", () -> ((ImageView) picture.findViewById(R.id.img)).getDrawable() != null);
        Screens.shot(picture, "picture-detail");
    }

    private static View page(FragmentActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Returns the view of the fragment now shown, which is null until that fragment is
        // created; callers wait for it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void exploreTreeGoesFromLiveCategoriesToTabsGridAndPager() throws Exception {
        ViewGroup live = explore(0);
        RecyclerView types = list(live);
        // The live-wallpaper list has 3 categories, and the first opens DynamictActivity with its
        // own tabs.
        waitFor("the live-wallpaper categories", () -> count(types) == 3);
        tap(types, 0);
        DynamictActivity tabs = open(DynamictActivity.class, next((Activity) live.getContext(), DynamictActivity.class));
        XTabLayout tabTitle = tabs.findViewById(R.id.tab_title);
        waitFor("the category tabs", () -> tabTitle.getTabCount() == 3);
        // The third tab is 写真, and selecting it fills that page's grid with 10 items.
        assertEquals("写真", tabTitle.getTabAt(2).getText().toString());
        tabTitle.getTabAt(2).select();
        waitFor("the 写真 page", () -> page(tabs) != null && count(list(page(tabs))) == 10);
        Screens.shot(tabs, "explore-category-grid");

        // The fourth picture of that grid must open the pager with id 22.
        tap(list(page(tabs)), 3);
        Intent open = next(tabs, StaticDynamictActivity.class);
        assertEquals("22", open.getStringExtra("id"));
        StaticDynamictActivity pager = open(StaticDynamictActivity.class, open);
        RecyclerView pages = list(pager.getWindow().getDecorView());
        // The pager holds 10 items as soon as it is built, with no wait, then a load-more brings
        // it to 16.
        assertEquals(10, count(pages));
        ((SmartRefreshLayout) pager.findViewById(R.id.Smart)).autoLoadMore();
        waitFor("the next page in the pager", () -> count(pages) == 16);
        Screens.shot(pager, "picture-pager");
    }

    @Test
    public void avatarCategoriesShowTheirGridsAndALikedAvatarIsAFavourite() throws Exception {
        ViewGroup heads = explore(2);
        XTabLayout tabTitle = heads.findViewById(R.id.tab_title);
        // The avatar page has two tabs, and the first grid holds 4 avatars.
        waitFor("the avatar tabs", () -> tabTitle.getTabCount() == 2);
        FragmentActivity host = (FragmentActivity) heads.getContext();
        ViewPager pager = heads.findViewById(R.id.viewpager);
        View first = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor("the 男生头像 grid", () -> count(list(first)) == 4);
        Screens.shot(host, "avatars");

        // Tapping the second avatar opens the pager positioned on it, so its row is position 1,
        // and liking it stores it as a favourite.
        tap(list(first), 1);
        RecyclerView pages = list(open(StaticDynamictActivity.class, next(host, StaticDynamictActivity.class)).getWindow().getDecorView());
        waitFor("the avatar", () -> pages.findViewHolderForAdapterPosition(1) != null);
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dy_like_button).performClick();
        // The favourites screen is built directly through PageActivity.of with CollectFragment,
        // and its page at index 3 lists avatars.
        PageActivity favourites = open(PageActivity.class, PageActivity.of(host, CollectFragment.class));
        ((ViewPager) favourites.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView avatars = list(page(favourites));
        // Exactly the one liked avatar must appear.
        waitFor("the favourite avatar", () -> count(avatars) == 1);
        tap(avatars, 0);
        RecyclerView favourite = list(open(StaticDynamictActivity.class, next(favourites, StaticDynamictActivity.class)).getWindow().getDecorView());
        waitFor("the favourite in the pager", () -> favourite.findViewHolderForAdapterPosition(0) != null);
        // Unliking from the favourites pager must delete the stored row, leaving no IMGDetails
        // with type 1.
        favourite.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dy_like_button).performClick();
        assertTrue(LitePal.where("type = ?", "1").find(IMGDetails.class).isEmpty());
    }

    /** Static wallpapers come as IMGDetails; the pager shows them and sets one as the wallpaper. */
    private static StaticDynamictActivity staticWallpaperPager() throws Exception {
        ViewGroup statics = explore(3);
        RecyclerView categories = list(statics);
        // The static-wallpaper list has 2 categories, and the first opens StaticActivity with a
        // 10-item grid.
        waitFor("the static-wallpaper categories", () -> count(categories) == 2);
        tap(categories, 0);
        StaticActivity grid = open(StaticActivity.class, next((Activity) statics.getContext(), StaticActivity.class));
        RecyclerView pictures = list(grid.getWindow().getDecorView());
        waitFor("the category's pictures", () -> count(pictures) == 10);
        // Load-more is checked by the server's images request count rising by one, not by the grid
        // size.
        int asked = StubServer.get().count("images");
        ((SmartRefreshLayout) grid.findViewById(R.id.Smart)).autoLoadMore();
        waitFor("page 2 asked", () -> StubServer.get().count("images") == asked + 1);
        Screens.shot(grid, "static-wallpapers");
        // The third picture opens the pager, so the shown page is position 2.
        tap(pictures, 2);
        return open(StaticDynamictActivity.class, next(grid, StaticDynamictActivity.class));
    }

    @Test
    public void staticWallpapersOpenInThePager() throws Exception {
        StaticDynamictActivity pager = staticWallpaperPager();
        RecyclerView pages = list(pager.getWindow().getDecorView());
        // The pager receives all 10 items of the grid, the first with the cover URL from the
        // server's data.
        assertEquals(10, count(pages));
        assertEquals("http://api.callshow.example/files/cover1.png", ((BaseMedia) ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getItem(0)).getImgUrl());
    }

    @Test
    public void pagerSetsTheWallpaperAndSavesThePictureOnce() throws Exception {
        // the host as a device: install-time permissions, free storage, OkHttp's header map; storage
        // as allowed at the app's start (the pager asks for none)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.SET_WALLPAPER);
        DeviceHttp.install();
        // the app's folders hang off the storage root of the test that first loaded Constant: keep it
        File storage = new File(Constant.path).getParentFile();
        storage.mkdirs();
        // Registers 1000 blocks for that root, all free and available.
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000);
        StaticDynamictActivity pager = staticWallpaperPager();
        RecyclerView pages = list(pager.getWindow().getDecorView());
        waitFor("the shown page", () -> pages.findViewHolderForAdapterPosition(2) != null);
        View shown = pages.findViewHolderForAdapterPosition(2).itemView;

        BaseMedia picture = (BaseMedia) ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getItem(2);
        // The app names a saved picture by the MD5Utils digest of its URL plus .jpg under
        // Constant.My_Photo, so the test can find the file on its own.
        File saved = new File(Constant.My_Photo + MD5Utils.digest(picture.getImgUrl()) + ".jpg");
        shown.findViewById(R.id.download).performClick();
        waitFor("the saved picture", () -> ShadowToast.showedToast("下载成功"));
        // The served file is the URL's last path segment under stubs/data/files; for example, a
        // URL ending in /files/cover1.png gives cover1.png, and the saved file must have its
        // length.
        String served = picture.getImgUrl().substring(picture.getImgUrl().lastIndexOf('/') + 1);
        assertEquals(new File("stubs/data/files/" + served).length(), saved.length());
        shown.findViewById(R.id.download).performClick();
        // A second save of the same picture is refused with a toast instead of downloading again.
        waitFor("the second save refused", () -> ShadowToast.showedToast("已经下载过了!"));

        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(pager));
        shown.findViewById(R.id.wallpaper).performClick();
        // An already-saved picture is set at once, so the system wallpaper holds a bitmap right
        // after the tap, with no dialog left showing.
        Bitmap first = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(first);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a picture not yet on the device is downloaded first, then set
        pages.scrollToPosition(3);
        waitFor("the next page", () -> pages.findViewHolderForAdapterPosition(3) != null);
        pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.wallpaper).performClick();
        // Compared by reference: a different bitmap object shows a second set happened after the
        // download.
        waitFor("the downloaded wallpaper", () -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != first);
        Screens.shot(pager, "picture-pager-saved");
    }

    @Test
    public void htmlDetailShowsCleanedHtmlAndTheFullScreenAd() throws Exception {
        HomeActivity home = home();
        // The url extra carries HTML itself rather than an address.
        Intent intent = new Intent(home, DetialActivity.class).putExtra("url", "<p>A&B</p>\n<img src=\"http://api.callshow.example/files/cover1.png\"><script>x()</script>");
        DetialActivity detail = Robolectric.buildActivity(DetialActivity.class, intent).setup().get();
        String shown = shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        // The HTML is cleaned before loading: A&B becomes AB, the newline becomes a br tag, the
        // image gets width 100% and the script element is gone.
        assertTrue(shown, shown.contains("<p>AB</p>"));
        assertTrue(shown, shown.contains("<br>"));
        assertTrue(shown, shown.contains("width=\"100%\""));
        assertFalse(shown, shown.contains("script"));
        // The full-screen ad is added as a second child of the content view, after the screen's
        // own layout.
        waitFor("the full-screen ad", () -> detail.findViewById(android.R.id.content) != null
                && ((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount() == 2);
        Screens.shot(detail, "html-detail");
        ViewGroup content = detail.findViewById(android.R.id.content);
        content.getChildAt(1).performClick();
        // Clicking the ad removes it, leaving only the screen's layout.
        assertEquals(1, content.getChildCount());
    }
}
