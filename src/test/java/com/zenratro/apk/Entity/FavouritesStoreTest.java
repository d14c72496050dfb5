/*
 * Saves two IMGDetails and two BaseMedia rows, reads them back with the same where and findAll
 * calls the favourites screens use, and checks that each delete removes exactly one row.
 */
package com.zenratro.apk.Entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenratro.apk.Entity.update.BaseMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Favourites are kept with LitePal and read back the way the favourites pages query them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouritesStoreTest {

    @Before
    public void setUp() {
        // Runs before each test so the LitePal saves and queries below have an application to work
        // with.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedFavouritesAreFoundByKindAndDeleted() {
        IMGDetails avatar = new IMGDetails();
        avatar.setType("1");
        avatar.setSourceUrl("http://a/1.jpg");
        avatar.setIs(true);
        assertTrue(avatar.save());
        IMGDetails wallpaper = new IMGDetails();
        wallpaper.setType("2");
        // This type 2 row checks that the type filter leaves it out; its save result is not
        // asserted.
        wallpaper.save();
        // CollectCoolHead's query
        List<IMGDetails> avatars = LitePal.where("type=?", "1").find(IMGDetails.class);
        assertEquals(1, avatars.size());
        assertEquals("http://a/1.jpg", avatars.get(0).getSourceUrl());
        assertTrue(avatars.get(0).isIs());

        // BaseMedia has no no-argument constructor; CollectDynamicWallpaper lists all and deletes by videoUrl
        BaseMedia media = new BaseMedia(0);
        media.setVideoUrl("http://v/1.mp4");
        media.setIs_BaseMedia(true);
        media.save();
        // A second, empty row: the videoUrl delete must leave it, and it is then removed through
        // its own instance.
        new BaseMedia(0).save();
        List<BaseMedia> all = LitePal.findAll(BaseMedia.class);
        assertEquals(2, all.size());
        // The assertions take index 0 as the first saved row, the one with videoUrl set and the
        // flag on.
        assertTrue(all.get(0).isIs_BaseMedia());
        assertEquals(1, LitePal.deleteAll(BaseMedia.class, "videoUrl =?", "http://v/1.mp4"));
        assertEquals(1, all.get(1).delete());
        // One row went by condition and one by instance, so the table ends empty.
        assertTrue(LitePal.findAll(BaseMedia.class).isEmpty());
    }
}
