/*
 * End-to-end checks of the video screens against the StubServer. Each test starts at
 * LauncherActivity through home(), so the app's own start-up runs. Shared helpers find tab
 * fragments, read and drive the UnlockingDialog gate, run the main looper with a moving clock, and
 * test whether a view drew any pixel. The tests cover the home list and its paging, the reward-ad
 * unlock gate, the short-video feed with its typed rows and refresh, saving a video to the
 * Download folder, and the live-comment video screen. Setup resets static state between tests, and
 * teardown ends the reminder-toast thread.
 */
package com.zenratro.apk.ui.Fragment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.zenratro.apk.R;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Screens;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;
import com.zenratro.apk.adapter.Video2Adapter;
import com.zenratro.apk.ui.Dialog.UnlockingDialog;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.ui.activity.view.LauncherActivity;
import com.zenratro.apk.ui.activity.view.VideoActivity;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.utils.Tool;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The videos as a user reaches them: launcher, home tabs, the unlock gate, the live-comment video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideosTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, so tests read its per-path request counts as differences.
        StubServer.start();
    }

    @Before
    public void newProcess() throws Exception {
        // each test a fresh process: no tab and no reward ad kept from the one before
        HomeActivity.PageChange = 0;
        // Clears the reward-ad loader's static singleton, so no loader built in an earlier test is
        // reused.
        Field rewardAd = KsLoadRewardVideoAd.class.getDeclaredField("mInstance");
        rewardAd.setAccessible(true);
        rewardAd.set(null, null);
        // the host's media player plays any address as a one-second video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopTips() throws Exception {
        // the reward ads' reminder toasts run on a thread of their own: end it with the process
        Field tips = Tool.class.getDeclaredField("GoOn");
        tips.setAccessible(true);
        tips.set(null, false);
    }

    /**
     * Follows a user's start: the launcher must finish on its own, and HomeActivity is built from
     * the intent it started. The method returns only after DataUtils holds a config.
     */
    static HomeActivity home() throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Screens.waitFor("the splash to end", () -> launcher.get().isFinishing());
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // the user refuses the start-time request; what needs storage asks again
        Screens.answer(home, false);
        // Taps yes on the latest dialog, the one shown after the refusal above.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Screens.waitFor("the config", () -> DataUtils.getInstance().getConfig() != null);
        return home;
    }

    /**
     * Returns the first fragment of the given type. It fails with the type's simple name when no
     * such fragment is attached.
     */
    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    static UnlockingDialog gate() {
        // The cast expects the most recent dialog to be the gate.
        return (UnlockingDialog) ShadowDialog.getLatestDialog();
    }

    static String gateTitle() {
        return ((TextView) gate().findViewById(R.id.number)).getText().toString();
    }

    /** Watches reward ads through the dialog until "开始体验", then takes it. */
    static void unlock() throws Exception {
        // getControl gives how many reward ads unlock the gate. With 3, for example, the titles
        // run 立即解锁, 再看2次，即可解锁, 再看1次，即可解锁, then 开始体验.
        int control = DataUtils.getInstance().getControl();
        for (int watched = 0; watched < control; watched++) {
            UnlockingDialog dialog = gate();
            assertTrue(dialog.isShowing());
            assertEquals(watched == 0 ? "立即解锁" : "再看" + (control - watched) + "次，即可解锁", gateTitle());
            dialog.findViewById(R.id.Unlock).performClick();
            int next = watched + 1;
            // Each tap must raise the watched amount to next and replace the dialog with a new
            // one, so the next pass reads the new title.
            Screens.waitFor("reward " + next, () -> DataUtils.getInstance().getAmount() == next && gate() != dialog);
        }
        assertEquals("开始体验", gateTitle());
        // is_AD is true once every ad is watched. The final tap on 开始体验 clears it and closes the
        // gate.
        assertTrue(DataUtils.getInstance().is_AD());
        gate().findViewById(R.id.Unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DataUtils.getInstance().is_AD());
        assertFalse(gate().isShowing());
    }

    @Test
    public void homeListShowsServerTitlesAndLoadsTheNextPage() throws Exception {
        HomeActivity home = home();
        HomeFragment list = page(home, HomeFragment.class);
        // The first page holds 10 rows. autoLoadMore must cost exactly one more video request and
        // grow the list to 12.
        Screens.waitFor("page 1", () -> list.hotAdapter.getData().size() == 10);
        Screens.shot(home, "home-videos");
        View row = list.recyclerView.getChildAt(0);
        assertEquals("晚霞", ((TextView) row.findViewById(R.id.name)).getText().toString());

        int asked = StubServer.get().count("video");
        list.Smart.autoLoadMore();
        Screens.waitFor("page 2", () -> list.hotAdapter.getData().size() == 12);
        assertEquals(asked + 1, StubServer.get().count("video"));
    }

    @Test
    public void lockedRowOpensTheGateAndPlaysOnceEveryRewardIsWatched() throws Exception {
        HomeActivity home = home();
        HomeFragment list = page(home, HomeFragment.class);
        Screens.waitFor("page 1", () -> list.hotAdapter.getData().size() == 10);
        View row = list.recyclerView.getChildAt(0);
        row.findViewById(R.id.prepare_view).performClick();
        assertTrue(gate().isShowing());
        // mCurPos stays -1, because a click on a locked row opens the gate instead of playing.
        assertEquals(-1, list.mCurPos);

        unlock();
        assertEquals(View.VISIBLE, home.findViewById(R.id.install).getVisibility());

        row.findViewById(R.id.prepare_view).performClick();
        assertEquals(0, list.mCurPos);
        // The list's single player view is moved into the player slot of the row that was clicked.
        assertSame(row.findViewById(R.id.player), list.mVideoView.getParent());

        // the second row plays; the first leaving the screen doesn't stop it
        list.recyclerView.getChildAt(1).findViewById(R.id.prepare_view).performClick();
        // Scrolling past the first row's height pushes it off screen, but the playing index must
        // stay at 1.
        list.recyclerView.scrollBy(0, row.getHeight() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.mCurPos);

        // leaving the short video tab for another releases the list's player
        home.findViewById(R.id.rv_remind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rv_mine).performClick();
        // The "list" entry in VideoViewManager must be gone once the list's player is released.
        assertNull(VideoViewManager.instance().get("list"));
    }

    /** Runs the main looper with its clock moving, for delayed posts and scroll animations. */
    static void waitMoving(String what, BooleanSupplier condition) {
        // Up to 500 steps of 20 ms, about 10 s of looper time, before the test fails with the what
        // message.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static ShortVideoFragment shortVideos(HomeActivity home) throws Exception {
        home.findViewById(R.id.rv_remind).performClick();
        ShortVideoFragment feed = page(home, ShortVideoFragment.class);
        // The feed is ready once its adapter holds 12 items.
        Screens.waitFor("the feed", () -> feed.recyclerView.getAdapter().getItemCount() == 12);
        return feed;
    }

    @Test
    public void shortVideosPageWithAdRowsAndASwipeToALockedPageAsksToUnlock() throws Exception {
        HomeActivity home = home();
        ShortVideoFragment feed = shortVideos(home);
        Video2Adapter adapter = (Video2Adapter) feed.recyclerView.getAdapter();
        // Position 1 is type 0 and position 2 is type 1, and 5 of the 12 items are type 1.
        assertEquals(0, adapter.getItem(1).getType());
        assertEquals(1, adapter.getItem(2).getType());
        assertEquals(5, adapter.getData().stream().filter(v -> v.getType() == 1).count());
        View first = feed.recyclerView.getChildAt(0);
        // The first row hosts the player as soon as the feed shows.
        assertSame(first.findViewById(R.id.container), feed.mVideoView.getParent());
        Screens.shot(home, "short-videos");

        // smoothScrollToPosition animates, so the clock is moved until the swipe lands on the
        // locked page and its gate shows. The player must then be stopped.
        feed.recyclerView.smoothScrollToPosition(1);
        waitMoving("the locked page's gate", () -> ShadowDialog.getLatestDialog() instanceof UnlockingDialog);
        assertEquals("立即解锁", gateTitle());
        assertFalse(feed.mVideoView.isPlaying());

        // autoLoadMore must add exactly one newvideo request and autoRefresh one more, so the
        // count ends at asked + 2.
        int asked = StubServer.get().count("newvideo");
        feed.smartRefreshLayout.autoLoadMore();
        waitMoving("page 2 asked", () -> StubServer.get().count("newvideo") == asked + 1);
        feed.smartRefreshLayout.autoRefresh();
        waitMoving("page 1 asked again", () -> StubServer.get().count("newvideo") == asked + 2);
    }

    @Test
    public void savingAShortVideoAsksStorageShowsARewardAdAndDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host as a device: install-time network permission, a public Download folder with free
        // space, OkHttp's header map
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // Registers block counts for the storage root, so a free-space query there finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        DeviceHttp.install();
        HomeActivity home = home();
        ShortVideoFragment feed = shortVideos(home);
        MyVideo video = ((Video2Adapter) feed.recyclerView.getAdapter()).getItem(0);
        // The expected file is the MD5Utils digest of the video URL plus .mp4, inside Download.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + MD5Utils.digest(video.getUrl()) + ".mp4");

        feed.recyclerView.getChildAt(0).findViewById(R.id.download).performClick();
        // the user allows what the dialog asks for: the downloader needs storage writes
        Screens.answer(home, true);
        Screens.waitFor("下载成功", () -> ShadowToast.showedToast("下载成功"));
        assertTrue(saved.isFile());
        // The byte length must equal that of the stub's video1.mp4, so the whole file was written.
        assertEquals(new File("stubs/data/files/video1.mp4").length(), saved.length());

        // saved already: after the ad the saving dialog closes without a new download
        feed.recyclerView.getChildAt(0).findViewById(R.id.download).performClick();
        // The saving dialog shows again and must close by itself, since the file already exists.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.waitFor("the saving dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoWithLiveCommentsPlaysShowsCommentsAndATapAsksToUnlock() throws Exception {
        HomeActivity home = home();
        // Turns ButterKnife's click debounce back on, so that the tab click below is taken.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        home.findViewById(R.id.rv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // Clicks the live-comment entry in the me tab's fragment.
            if (tab instanceof MyFragment) tab.requireView().findViewById(R.id.danmaku_video).performClick();
        }
        // The video screen may start from posted work, so the test waits until an intent is
        // queued.
        Screens.waitFor("the video screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        MyVideo video = (MyVideo) opened.getSerializableExtra("Video");
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, opened).setup().get();
        VideoView player = screen.findViewById(R.id.video_view);
        // The player is given the decoded form of the video's URL.
        assertEquals(URLDecoder.decode(video.getUrl(), "UTF-8"), shadowOf(player).getVideoURIString());

        // Calls the VideoView's stored onPrepared listener directly. It then moves the clock 300
        // ms so that the posted start-up steps run.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_cover).getVisibility());
        View comments = screen.findViewById(R.id.danmaku_view);
        // The clock is moved until the comment layer has drawn at least one non-transparent pixel.
        waitMoving("comments on screen", () -> drawsSomething(comments));
        Screens.shot(screen, "video-comments");

        // A tap on the playing video pauses it and brings up the unlock gate.
        player.performClick();
        assertFalse(player.isPlaying());
        assertEquals("立即解锁", gateTitle());
    }

    static boolean drawsSomething(View view) {
        // The fresh ARGB_8888 bitmap starts fully transparent (0). Every second pixel in both
        // directions is sampled, and any non-zero pixel counts as drawn. createBitmap throws for a
        // view of width or height 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != 0) return true;
            }
        }
        return false;
    }
}
