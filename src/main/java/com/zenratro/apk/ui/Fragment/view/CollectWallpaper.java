/*
 * Shows a two-column grid of IMGDetails rows whose type column is "2", read from LitePal by data.
 * init builds the adapter, spacing and listeners, then fills the grid once; pull-to-refresh calls
 * data again and replaces the list. Tapping an item opens StaticDynamictActivity with the whole
 * current list and the tapped position.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.HeadAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity;
import com.zenratro.apk.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;

public class CollectWallpaper extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    HeadAdapter headAdapter;

    @Override
    protected void init() {
        headAdapter = new HeadAdapter(getContext(), R.layout.item_bg);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(headAdapter);
        // Only the item view reports taps to the listener below.
        headAdapter.addChildClickViewIds(R.id.item);
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        headAdapter.setEmptyView(inflate);
        headAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            IMGDetails item = (IMGDetails) adapter.getItem(i);
            switch (view.getId()) {
                case R.id.item:
                    Intent intent = new Intent(getContext(), StaticDynamictActivity.class);
                    intent.putExtra("position", i);
                    // ScaleType 2 is passed on to the viewer together with the list and position.
                    intent.putExtra("ScaleType", 2);
                    // The cast succeeds only if the adapter's list object is Serializable at run
                    // time; otherwise it throws ClassCastException.
                    intent.putExtra("list", (Serializable) headAdapter.getData());
                    startActivity(intent);
                    break;

            }
        });
        // Same spacing as the dynamic collection grid: 6dp below each cell, 6dp on the outer side
        // and 3dp on the inner side, none on the sides for a cell spanning both columns.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int size = layoutParams.getSpanSize();
                int i = layoutParams.getSpanIndex();
                outRect.bottom = DensityUtils.dp2px(getContext(), 6);
                if (size == gridLayoutManager.getSpanCount()) {
                    return;
                }
                switch (i) {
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
        });
        // Load-more only ends its animation; refresh re-reads the database and replaces the
        // adapter data before ending.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                headAdapter.setNewData(data());
                smartRefreshLayout.finishRefresh();


            }
        });
        // Initial fill; after this the list changes only through pull-to-refresh.
        headAdapter.setNewData(data());

    }

    /**
     * Queries with a bound "?" parameter and returns every matching row; an empty result leaves
     * the empty view showing.
     */
    public List<IMGDetails> data() {

        return LitePal.where("type=?","2").find(IMGDetails.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }


    @Override
    protected void lazyLoad() {
        Log.e("DynamicFragment", "lazyLoad");
    }

    @Override
    protected void refreshLoad() {

        super.refreshLoad();
    }
}
