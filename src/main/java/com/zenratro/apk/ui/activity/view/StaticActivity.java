/*
 * Shows a two-column grid of images for one category, whose id and title come from the launching
 * intent. Dagger injects a DynamicPresenter, which requests pages of 16 through getCategoryImage;
 * OngetCategoryImage handles the matching results. That callback flattens each returned entry's
 * details into one IMGDetails list. It replaces the adapter data on page 1 and appends on later
 * pages, so the page field is the state both sides share. Pull to refresh resets page to 1, load
 * more requests the next page after a delay, and tapping an image opens StaticDynamictActivity
 * with the whole loaded list and the tapped position.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.HeadAdapter;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerDynamicComponent;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.MyUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class StaticActivity extends BaseActivity
                                  implements DynamicContacts.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @Inject
    DynamicPresenter presenter;


    HeadAdapter headAdapter;
    /**
     * OngetCategoryImage reads page to choose between replacing and appending, so it must hold the
     * number of the page last requested; pageSize stays 16.
     */
    int page = 1, pageSize = 16;
    String id, name;

    @Override
    protected void init() {
        // Injection has to come first because presenter is used further down in init.
        DaggerDynamicComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .dynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        headAdapter = new HeadAdapter(this, R.layout.item_bg);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(headAdapter);
        headAdapter.addChildClickViewIds(R.id.item);
        // The listener passes the whole list from headAdapter rather than only the clicked item,
        // so the next screen gets every loaded image and uses position to find the tapped one. The
        // cast to Serializable succeeds only when the adapter's list implementation is
        // Serializable.
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IMGDetails imgDetails = (IMGDetails) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item:
                    Intent intent = new Intent(this, StaticDynamictActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("position", position);
                    intent.putExtra("ScaleType", 2);
                    intent.putExtra("list", (Serializable) headAdapter.getData());
                    startActivity(intent);
                    break;
            }
        });
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                // Every cell gets a 6 dp bottom gap. Cells that do not fill the whole row get 6 dp
                // on their outer edge and 3 dp on the edge facing the other column, so the two
                // inner edges add up to 6 dp and all gaps match. Full-width cells get only the
                // bottom gap.
                outRect.bottom=DensityUtils.dp2px(StaticActivity.this,6.0F);
                if (spanSize!=gridLayoutManager.getSpanCount()){
                    switch (spanIndex){
                        case 0:
                            outRect.left=DensityUtils.dp2px(StaticActivity.this,6.0F);
                            outRect.right=DensityUtils.dp2px(StaticActivity.this,3.0F);
                            break;
                        case 1:
                            outRect.left=DensityUtils.dp2px(StaticActivity.this,3.0F);
                            outRect.right=DensityUtils.dp2px(StaticActivity.this,6.0F);
                            break;
                    }
                }
            }
        });

        back.setOnClickListener(v -> finish());
        title.setText(name);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new
                                                                OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The loading indicator is closed at once and the request goes out 900 ms later.
                // ++page raises page before the call, so after the first load this asks for page
                // 2. new Handler() uses the looper of the calling thread.
                smartRefreshLayout.finishLoadMore();
                new Handler().postDelayed(() -> presenter.getCategoryImage(id, ++page, pageSize, "0", "0"), 900);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page goes back to 1 before the request so the response replaces the list instead
                // of appending to it.
                page = 1;
                presenter.getCategoryImage(id, page, pageSize, "0", "0");
                smartRefreshLayout.finishRefresh();
            }
        });
        // The first load when the screen opens, for page 1.
        presenter.getCategoryImage(id, page, pageSize, "0", "0");

    }

    @Override
    public void OngetCategoryImage(BaseResult<Img> baseResult) {
        // A code of 0 counts as success; any other code only shows the message and leaves the list
        // unchanged.
        if (baseResult.getCode() == 0) {
            if (page == 1) {
                // Each entry carries its own details list, and the stream joins them in order; for
                // example, entries with 3 and 2 details give 5 grid items.
                List<IMGDetails> list = baseResult.getBody().getReturnObj().getList().stream()
                        .flatMap(dynamic -> dynamic.getDetails().stream())
                        .collect(Collectors.toList());
                headAdapter.setNewData(list);
            } else {
                List<IMGDetails> list = baseResult.getBody().getReturnObj().getList().stream()
                        .flatMap(dynamic -> dynamic.getDetails().stream())
                        .collect(Collectors.toList());
                headAdapter.addData(list);

            }
        } else {
            MyUtils.show(baseResult.getMsg());
        }
    }

    @Override
    public void OngetCategory(BaseResult<List<Static>> baseResult) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void onlive(BaseResult<Dynamic> baseResult) {

    }

    @Override
    public void onliveWallpaper(BaseResult<WallpaperClass> dynamicBaseResult) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
