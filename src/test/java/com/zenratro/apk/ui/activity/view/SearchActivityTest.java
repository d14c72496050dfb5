/*
 * Drives SearchActivity against StubServer through the IME search action. The server's search
 * count, compared before and after an empty search, shows an empty keyword is refused locally with
 * a hint. A real keyword fills mediaAdapter2 with 10 results and leaves mediaAdapter1 empty. A row
 * tap hands the keyword and the whole 10-item list to StaticDynamictActivity. The header's all
 * entry opens AllSearchActivity, which pages from 10 to 16.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Search by keyword, the all-results screen with paging, a tap into the image pager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void emptyKeywordAsksForOneAndKeywordShowsResultsAllResultsAndPager() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        int before = StubServer.get().count("search");
        // Fires the search action on the field directly, the path the keyboard's search key takes.
        search.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the hint", () -> ShadowToast.showedToast("请输入您要搜索的关键词"));
        // No request went out for the empty keyword.
        assertEquals(before, StubServer.get().count("search"));

        search.edit_search.setText("写真");
        search.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("picture results", () -> search.mediaAdapter2.getData().size() == 10);
        // This keyword yields only picture results, so mediaAdapter1 stays empty.
        assertEquals(0, search.mediaAdapter1.getData().size());

        search.recyclerView2.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pager = shadowOf(search).getNextStartedActivity();
        assertEquals(StaticDynamictActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("写真", pager.getStringExtra("key"));
        // The pager receives the whole result list as a serializable extra, not just the tapped
        // item.
        assertEquals(10, ((List<?>) pager.getSerializableExtra("list")).size());

        search.mediaAdapter2.getHeaderLayout().findViewById(R.id.all).performClick();
        Intent all = shadowOf(search).getNextStartedActivity();
        assertEquals(AllSearchActivity.class.getName(), all.getComponent().getClassName());
        AllSearchActivity results = Robolectric.buildActivity(AllSearchActivity.class, all).setup().get();
        Screens.waitFor("the first page", () -> results.mediaAdapter.getData().size() == 10);
        results.smartRefreshLayout.autoLoadMore();
        // Load-more adds a second page of 6 to the first 10.
        Screens.waitFor("the second page", () -> results.mediaAdapter.getData().size() == 16);
    }
}
