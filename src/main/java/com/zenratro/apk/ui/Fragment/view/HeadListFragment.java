/*
 * Two-column paged grid of media items for one category. newInstance() stores a category id and a
 * type flag in the arguments; init() injects a ClassPresenter, sets up the adapter, empty view,
 * click handling and spacing, then asks for page 0. Pull-to-refresh and load-more both call
 * presenter.wplist() with the page counter, and Onwplist() ends both refresh animations and fills
 * the adapter. The page field is shared by these paths and decides whether a result replaces the
 * list or is appended to it.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.MediaAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity;
import com.zenratro.apk.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class HeadListFragment extends BaseFragment implements ClassContacts.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    MediaAdapter mediaAdapter;
    /**
     * id is kept as a string and parsed with Integer.parseInt on every request, so a non-numeric
     * id throws NumberFormatException at request time.
     */
    String id, type;
    /**
     * Number of the most recent page requested; 0 means the next successful result replaces the
     * list.
     */
    int page = 0;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment;
     * only load-more requests are queued on it.
     */
    private final Handler loadMore = new Handler();

    @Inject
    ClassPresenter presenter;

    /**
     * The values go into the arguments Bundle so they survive the fragment being recreated; init()
     * reads them back under the same keys "id" and "type".
     */
    public static HeadListFragment newInstance(String id, String type) {
        HeadListFragment fragment = new HeadListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        DaggerClassComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this))
                .build()
                .inject(this);

        id = getArguments().getString("id");
        type = getArguments().getString("type");

        mediaAdapter = new MediaAdapter(getContext(), R.layout.item_bg1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mediaAdapter);

        // The empty view shows a fixed message whenever the adapter holds no items.
        View view = getLayoutInflater().inflate(R.layout.empty, null);
        ((TextView) view.findViewById(R.id.text)).setText("暂无资源");
        mediaAdapter.setEmptyView(view);

        // The adapter reports child clicks only for ids registered here, so the listener below
        // never fires for R.id.item without this call.
        mediaAdapter.addChildClickViewIds(R.id.item);
        mediaAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            BaseMedia baseMedia = (BaseMedia) baseQuickAdapter.getItem(i);
            if (view1.getId() == R.id.item) {
                Intent intent = new Intent(getContext(), StaticDynamictActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("position", i);
                // The whole current list goes along with the clicked position, so the detail
                // screen can page through the same items; the cast needs the adapter's list object
                // to be Serializable at runtime or it throws ClassCastException.
                intent.putExtra("list", (Serializable) mediaAdapter.getData());
                // Pages created by HeadFragment pass "0": avatars, opened with ScaleType 1 as
                // the favourite avatars are.
                if (type.equals("0")) {
                    intent.putExtra("ScaleType", 1);
                }
                startActivity(intent);
            }
        });
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The cast holds because the RecyclerView uses the GridLayoutManager set above.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                // Every item gets 6dp below it. Items narrower than a full row get 6dp on the
                // outer edge and 3dp on the inner one, so a two-item row shows 6dp at each side
                // and 3 + 3 = 6dp between the items; a full-width item gets no side inset.
                outRect.bottom = DensityUtils.dp2px(getContext(), 6);
                if (spanSize != gridLayoutManager.getSpanCount()) {
                    switch (spanIndex) {
                        case 0:
                            outRect.left = DensityUtils.dp2px(getContext(), 6);
                            outRect.right = DensityUtils.dp2px(getContext(), 3);
                            break;
                        case 1:
                            outRect.left = DensityUtils.dp2px(getContext(), 3);
                            outRect.right = DensityUtils.dp2px(getContext(), 6);
                            break;
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a 900 ms delay, page is incremented before the request, so after page 0
                // the first load-more asks for page 1, the next for page 2.
                loadMore.postDelayed(() -> presenter.wplist(++page, Integer.parseInt(id)), 900);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 0, the same page the first load uses; a load-more still
                // waiting is dropped so it can't bump it.
                loadMore.removeCallbacksAndMessages(null);
                page = 0;
                presenter.wplist(page, Integer.parseInt(id));
            }
        });
        // Initial request for page 0; because page is still 0, its result replaces the adapter's
        // data.
        presenter.wplist(page, Integer.parseInt(id));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_fragment;
    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> result) {
        // Both finish calls run on every result, success or not, so the refresh header and the
        // load-more footer stop spinning either way.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Only retcode 0 changes the list; any other result leaves the data shown as it was.
        if (result.getRetcode() == 0) {
            // 第一页替换已有数据，其余页追加
            if (page == 0) {
                mediaAdapter.setNewData(result.getData());
            } else {
                mediaAdapter.addData(result.getData());
            }
        }
    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> result) {
    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> result) {
    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> result) {
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> result) {
    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {
    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> result) {
    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> result) {
    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> result) {
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class destroys the view it reports to.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
