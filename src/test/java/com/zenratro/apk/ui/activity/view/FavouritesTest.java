/*
 * Checks the like button on the first page of three pager screens, reading the LitePal tables
 * directly to see what was saved. likeOnFirstPage waits until a pager has laid out position 0 and
 * returns that page's like button without clicking it. The first test gives StaticDynamictActivity
 * a one-item list through intent extras, first a BaseMedia picture and then an IMGDetails
 * wallpaper of type "2". The second waits for WDynamictActivity to fill its pager, likes the first
 * video, then waits for CollectionActivity opened with type 1 to list exactly that one item.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;
import com.zenratro.apk.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A like keeps a picture, a static wallpaper or a video among the favourites; a second like removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * The view holder is null until the pager has laid out position 0, hence the wait before
     * looking up the button.
     */
    private static View likeOnFirstPage(RecyclerView pages) throws Exception {
        Screens.waitFor("the first page", () -> pages.findViewHolderForAdapterPosition(0) != null);
        return pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dy_like_button);
    }

    @Test
    public void likeInThePagerKeepsThePictureAndASecondLikeRemovesIt() throws Exception {
        List<Object> list = new ArrayList<>();
        BaseMedia picture = new BaseMedia(0);
        picture.setImgUrl("http://api.callshow.example/files/cover1.png");
        list.add(picture);
        Intent intent = new Intent().putExtra("list", (ArrayList<Object>) list).putExtra("key", "写真");
        StaticDynamictActivity pager = Robolectric.buildActivity(StaticDynamictActivity.class, intent).setup().get();
        View like = likeOnFirstPage(pager.findViewById(R.id.recyclerview));
        like.performClick();
        // The first like saves one BaseMedia row with this imgUrl; the second like must leave the
        // whole BaseMedia table empty.
        assertEquals(1, LitePal.where("imgUrl = ?", picture.getImgUrl()).find(BaseMedia.class).size());
        like.performClick();
        assertEquals(0, LitePal.findAll(BaseMedia.class).size());

        IMGDetails wallpaper = new IMGDetails();
        wallpaper.setType("2");
        wallpaper.setSourceUrl("http://api.callshow.example/files/cover2.png");
        // The same list is reused with the picture replaced, so the pager again shows a single
        // page.
        list.set(0, wallpaper);
        intent = new Intent().putExtra("list", (ArrayList<Object>) list).putExtra("id", "61");
        pager = Robolectric.buildActivity(StaticDynamictActivity.class, intent).setup().get();
        likeOnFirstPage(pager.findViewById(R.id.recyclerview)).performClick();
        // The wallpaper is kept as an IMGDetails row with type "2" rather than as a BaseMedia row.
        assertEquals(1, LitePal.where("type = ?", "2").find(IMGDetails.class).size());
    }

    @Test
    public void likeInTheLiveWallpaperPagerKeepsTheVideoAmongCallShowFavourites() throws Exception {
        WDynamictActivity videos = Robolectric.buildActivity(WDynamictActivity.class).setup().get();
        RecyclerView pages = videos.findViewById(R.id.recyclerview);
        Screens.waitFor("the videos", () -> pages.getAdapter().getItemCount() > 0);
        likeOnFirstPage(pages).performClick();
        List<BaseMedia> saved = LitePal.findAll(BaseMedia.class);
        assertEquals(1, saved.size());
        // The video is stored in the same BaseMedia table as pictures, with its is_BaseMedia flag
        // set.
        assertTrue(saved.get(0).isIs_BaseMedia());

        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView grid = favourites.findViewById(R.id.recyclerview);
        // The grid fills once its data has loaded, so the test waits until the adapter's data
        // holds exactly the one liked video.
        Screens.waitFor("the favourite video", () -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 1);
    }
}
