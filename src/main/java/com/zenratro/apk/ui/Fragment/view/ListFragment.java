/*
 * Shows a two-column grid through WallpaperAdapter for the key passed as "Alias", with per-column
 * spacing set by an item decoration. newInstance stores the key in the argument Bundle, and init
 * reads it back after injecting the presenter, then wires the grid and the refresh layout. The
 * presenter callbacks required by ClassContacts.View are kept as empty methods here.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.zenratro.apk.Entity.VideoEntity;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.WallpaperAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.utils.DensityUtils;

import java.util.List;

import javax.inject.Inject;

public class ListFragment extends BaseFragment implements ClassContacts.View {

    /**
     * Page counter, reset to 1 on pull-to-refresh. pageSize is the matching page length of 16.
     */
    int page = 1;
    int pageSize = 16;
    String Alias;
    @Inject
    ClassPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    WallpaperAdapter wallpaperAdapter;

    /**
     * Use this factory, because init reads "Alias" from getArguments(). A fragment built without
     * arguments makes getArguments() return null, and init then throws NullPointerException.
     */
    public static ListFragment newInstance(String Alias) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putString("Alias", Alias);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_fragment;
    }

    @Override
    protected void init() {
        // Injection comes before the rest of init so the presenter is set before the view is used.
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent()).
                classModule(new ClassModule(this)).build().inject(this);
        Alias = getArguments().getString("Alias");
        wallpaperAdapter = new WallpaperAdapter(getContext(), R.layout.item_bg);
        // Two columns. The decoration below sets side insets only for span indexes 0 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoEntity videoEntity = (VideoEntity) adapter.getItem(position);
            view.getId();
        });

        // Every item gets 6dp below. The left column gets 6dp left and 3dp right, and the right
        // column 3dp left and 6dp right, so outer edges are 6dp and the gap between columns is 3 +
        // 3 = 6dp. Items spanning the full width keep side insets at 0.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The cast holds because this RecyclerView uses a GridLayoutManager.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();
                int spanIndex = layoutParams.getSpanIndex();
                //控制底部间距
                outRect.bottom = DensityUtils.dp2px(getContext(), 6);

                if (spanSize == gridLayoutManager.getSpanCount()) {
                    //整行不设左、右间距
                } else {
                    if (spanIndex == 0) {
                        outRect.left = DensityUtils.dp2px(getContext(), 6);
                        outRect.right = DensityUtils.dp2px(getContext(), 3);
                    } else if (spanIndex == 1) {
                        outRect.left = DensityUtils.dp2px(getContext(), 3);
                        outRect.right = DensityUtils.dp2px(getContext(), 6);
                    }
                }
            }
        });

        // Refresh resets page to 1 and ends its animation at once. Load-more only ends its
        // animation.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();

            }
        });

    }

    @Override
    protected void lazyLoad() {
        Log.e("ListFragment", "lazyLoad");
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }



    @Override
    public void OnVideo(BaseResult<List<MVideo>> baseResult) {

    }

    @Override
    public void Oncategory(BaseResult<List<Category>> baseResult) {

    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> baseResult) {

    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> baseResult) {

    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> baseResult) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> baseResult) {

    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> baseResult) {



    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> baseResult) {

    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> baseResult) {

    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears the view down.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
