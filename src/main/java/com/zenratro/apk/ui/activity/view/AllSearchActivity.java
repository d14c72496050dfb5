/*
 * Shows search results in a two-column grid that pages through results as the user scrolls or
 * pulls to refresh. The search key and the bStatic mode come from the launching intent. A
 * ClassPresenter built locally runs the searches, and the classView callback fills the adapter,
 * replacing the data for page 0 and appending it for later pages. The SearchPresenter is injected,
 * but every one of its callbacks here is empty.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.MediaAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;
import com.zenratro.apk.ui.activity.component.DaggerSearchComponent;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class AllSearchActivity extends BaseActivity implements SearchContacts.View {

    MediaAdapter mediaAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @Inject
    SearchPresenter presenter;
    /**
     * Only key is assigned in this class; it is sent with every search and passed on when an item
     * is opened.
     */
    String key,position;
    /**
     * The value comes from the intent and defaults to 0. It is sent with each search, and only a
     * non-zero value lets a tap open the detail screen.
     */
    int bStatic;
    /**
     * Holds the page that was last requested. classView reads it to choose between replacing and
     * appending the results.
     */
    int page=0;
    ClassPresenter classPresenter;

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_all_search;
    }

    @Override
    protected void init() {

        // This injection has to run before anything reads presenter.
        DaggerSearchComponent.builder().appComponent(CallApplication.getAppComponent()).searchModule(new SearchModule(this)).build().inject(this);

        key=getIntent().getStringExtra("key");
        bStatic=getIntent().getIntExtra("bStatic",0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        mediaAdapter = new MediaAdapter(this,R.layout.item_bg1);
        recyclerview.setAdapter(mediaAdapter);
        mediaAdapter.addChildClickViewIds(R.id.item);
        // The ClassPresenter is created by hand with the app's Callapi and the local classView,
        // instead of through injection.
        classPresenter = new ClassPresenter(CallApplication.getAppComponent().getCallapi(), classView);
        // The refresh handler resets page to 0 inside the call, so the reply replaces the grid.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> classPresenter.search(key, bStatic, page = 0));
        // The pre-increment means that, starting from 0, the first load-more asks for page 1 and
        // classView appends the results.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> classPresenter.search(key, bStatic, ++page));
        // Runs the first search on page 0.
        classPresenter.search(key, bStatic, page);

        mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BaseMedia media = (BaseMedia) adapter.getItem(position);
            if(view.getId()==R.id.item) {
                // With bStatic equal to 0 a tap does nothing. Otherwise the detail screen receives
                // the tapped item's id, its position, the whole current list, and the key and
                // mode, so it can carry on from the same place.
                if (bStatic != 0) {
                    Intent intent = new Intent(AllSearchActivity.this, StaticDynamictActivity.class);
                    intent.putExtra("id", media.getWpID());
                    intent.putExtra("position", position);
                    // The adapter's list is cast to Serializable so it can go into the intent;
                    // this only works if the list's runtime class implements Serializable.
                    intent.putExtra("list",(Serializable)mediaAdapter.getData());
                    intent.putExtra("key", key);
                    intent.putExtra("bStatic", bStatic);
                    startActivity(intent);
                }
            }
        });
        // Adds a 6dp gap below every item. For a one-span item in column 0 it sets left 6dp and
        // right 3dp, and in column 1 left 3dp and right 6dp. That gives 6dp at both outer edges
        // and 3 + 3 = 6dp between the columns. An item spanning both columns only gets the bottom
        // gap.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = params.getSpanSize();
                int spanIndex = params.getSpanIndex();
                outRect.bottom = DensityUtils.dp2px(AllSearchActivity.this, 6);
                if (spanSize != gridLayoutManager.getSpanCount()) {
                    switch (spanIndex) {
                        case 0:
                            outRect.left = DensityUtils.dp2px(AllSearchActivity.this, 6);
                            outRect.right = DensityUtils.dp2px(AllSearchActivity.this, 3);
                            break;

                        case 1:
                            outRect.left = DensityUtils.dp2px(AllSearchActivity.this, 3);
                            outRect.right = DensityUtils.dp2px(AllSearchActivity.this, 6);
                            break;
                    }

                }
            }
        });
    }

    /**
     * Page 0 replaces the grid, later pages append.
     */
    private final ClassContacts.View classView = new ClassContacts.View() {
        // Both loading indicators are stopped before the retcode check, so a failed reply still
        // ends the refresh or load-more animation.
        @Override
        public void OnSearch(BaseResult<List<BaseMedia>> result) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // On a non-zero retcode the body is ignored and the grid is left as it was.
            if (result.getRetcode() != 0) {
                return;
            }
            if (page == 0) {
                mediaAdapter.setNewInstance(result.getBody());
            } else {
                mediaAdapter.addData(result.getBody());
            }
        }

        // Only OnSearch is handled; classPresenter's other callbacks are no-ops.
        @Override public void Onwplist(BaseResult<List<BaseMedia>> result) { }
        @Override public void OnNewslist(Base2Result<List<SecretPhotos>> result) { }
        @Override public void OnVideo(BaseResult<List<MVideo>> result) { }
        @Override public void Oncategory(BaseResult<List<Category>> result) { }
        @Override public void Ontagcontext(BaseResult<List<BaseMedia>> result) { }
        @Override public void OngetVideo(BaseResult<List<MyVideo>> result) { }
        @Override public void OngetNewVideo(BaseResult<List<MyVideo>> result) { }
        @Override public void Onhotlist(BaseResult<List<HotClass>> result) { }
    };

    /**
     * The SearchContacts.View callbacks from here down do nothing in this activity.
     */
    @Override
    public void OnRandom(BaseResult<MyVideo> result) {

    }

    @Override
    public void OnStatistics(BaseResult<Object> result) {

    }

    @Override
    public void OnSwitch(BaseResult<List<Config>> result) {

    }

    @Override
    public void OnUserUid(BaseResult<Uid> result) {

    }

    @Override
    public void OnChannel(BaseResult<Channel> result) {

    }

    @Override
    protected void onDestroy() {
        // The local presenter is released before the base class tears the activity down.
        classPresenter.onDestroy();
        super.onDestroy();
    }
}
