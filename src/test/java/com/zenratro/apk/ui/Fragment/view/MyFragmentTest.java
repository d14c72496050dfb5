/*
 * Walks the me tab of HomeActivity. After switching to that tab, each row in ids must start the
 * activity at the same index in screens. The detail row's url extra must contain markup, and the
 * call-favourites row must pass type 1. The explore and favourites rows each open a PageActivity,
 * which is built and must hold a ViewPager with at least four pages.
 */
package com.zenratro.apk.ui.Fragment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zenratro.apk.R;
import com.zenratro.apk.ui.activity.view.CallShowActivity;
import com.zenratro.apk.ui.activity.view.CollectionActivity;
import com.zenratro.apk.ui.activity.view.DetialActivity;
import com.zenratro.apk.ui.activity.view.FeedbackActivity;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.ui.activity.view.PageActivity;
import com.zenratro.apk.ui.activity.view.SetActivity;
import com.zenratro.apk.ui.activity.view.SetFlashActivity;
import com.zenratro.apk.ui.activity.view.SetWeChatActivity;
import com.zenratro.apk.ui.activity.view.WDynamictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyFragmentTest {

    @Test
    public void meTabListsItsEntriesAndEachOpensItsScreen() {
        StubServer.start();
        HomeActivity.PageChange = 0; // a fresh process: no tab left open by an earlier test
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rv_mine).performClick();
        // lets the tab bar's debounced click take clicks again, here and in later tests
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth fragment the manager holds is the one whose rows are clicked.
        ViewGroup rows = (ViewGroup) home.getSupportFragmentManager().getFragments().get(3).getView();
        // ids and screens are parallel arrays: ids[i] must open screens[i]. collect_call and
        // collect_wallpaper both open CollectionActivity.
        int[] ids = {R.id.set, R.id.feedback, R.id.collect_call, R.id.collect_wallpaper, R.id.call_show,
                R.id.live_wallpaper, R.id.call_flash, R.id.wechat_flash, R.id.detail};
        Class<?>[] screens = {SetActivity.class, FeedbackActivity.class, CollectionActivity.class,
                CollectionActivity.class, CallShowActivity.class, WDynamictActivity.class, SetFlashActivity.class,
                SetWeChatActivity.class, DetialActivity.class};
        for (int i = 0; i < ids.length; i++) {
            rows.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own launch.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        rows.findViewById(R.id.detail).performClick();
        // The url extra must carry markup text, which contains a "<".
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").contains("<"));
        rows.findViewById(R.id.collect_call).performClick();
        // getIntExtra falls back to 0 when the extra is absent, so the expected 1 shows that the
        // extra was set.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));

        // the explore tree and the favourites tabs open as pages of their own
        int[] pages = {R.id.explore, R.id.collect};
        for (int id : pages) {
            rows.findViewById(id).performClick();
            PageActivity page = Robolectric.buildActivity(PageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // Idling lets the page's fragment attach and its ViewPager receive an adapter.
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager tabs = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.viewpager);
            assertTrue(tabs.getAdapter().getCount() >= 4);
        }
    }
}
