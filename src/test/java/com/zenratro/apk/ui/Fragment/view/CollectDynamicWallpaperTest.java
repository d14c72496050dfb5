/*
 * Covers the favourites screen, which is backed by LitePal. Rows saved as BaseMedia appear in the
 * fragment's adapter, and a delete with nothing selected shows a hint. A selected row is deleted
 * at once. Deleting with everything selected goes through a confirm dialog and finishes the
 * activity once no rows remain. The second test checks that the title chosen by the type extra
 * survives recreation in every fragment the manager holds afterwards.
 */
package com.zenratro.apk.ui.Fragment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.ui.activity.view.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen lists the saved rows; edit, select, select all and delete remove them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectDynamicWallpaperTest {

    @Test
    public void emptySelectionSaysSoThenSelectedAndAllSelectedRowsAreDeleted() throws Exception {
        // Three rows are saved before the activity starts, so its first load finds them.
        for (int i = 0; i < 3; i++) {
            BaseMedia media = new BaseMedia(0);
            media.setImgUrl("http://wallpaper-api.example/files/picture" + i + ".png");
            media.save();
        }
        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        CollectDynamicWallpaper page = (CollectDynamicWallpaper) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Waits until the adapter holds all 3 saved rows before interacting.
        Screens.waitFor("three favourites", () -> page.dynamicActAdapter.getData().size() == 3);

        page.delete.performClick();
        // With nothing selected, delete shows only a toast hint.
        Screens.waitFor("the hint", () -> ShadowToast.showedToast("请先选择你的收藏"));

        page.edit.performClick();
        assertEquals(View.VISIBLE, page.bottom.getVisibility());
        Screens.waitFor("the grid", () -> page.recyclerview.findViewHolderForAdapterPosition(0) != null);
        // Selects the first row: the delete label then counts 1, and a single delete removes it
        // without a dialog, leaving 2 rows.
        page.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select).performClick();
        assertEquals("删除(1)", page.delete.getText().toString());
        page.delete.performClick();
        assertEquals(2, LitePal.findAll(BaseMedia.class).size());

        page.all.performClick();
        page.delete.performClick();
        // With all rows selected, delete asks for confirmation. Yes removes the remaining 2, and
        // the emptied screen finishes.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        assertEquals(0, LitePal.findAll(BaseMedia.class).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callShowFavouritesKeepTheirTitleWhenTheSystemRecreatesThePage() {
        // type 1 chooses the call favourites, whose title is 来电收藏.
        ActivityController<CollectionActivity> screen = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("type", 1)).setup();
        // recreate() destroys and rebuilds the activity. Every fragment present afterwards is
        // checked, whether restored or newly added.
        screen.recreate();
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            assertEquals("来电收藏", ((CollectDynamicWallpaper) page).title.getText().toString());
        }
    }
}
