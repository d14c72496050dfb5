/*
 * Lists the VideoEntity rows stored through LitePal in a two-column WallpaperAdapter grid, with an
 * empty placeholder. All rows are read once at the end of init. Pull-to-refresh and load-more only
 * stop their spinners, so rows saved later show up only when init runs again.
 */
package com.zenratro.apk.ui.Fragment.view;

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
import com.zenratro.apk.Entity.VideoEntity;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.WallpaperAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.utils.DensityUtils;

import java.util.List;

import org.litepal.LitePal;

public class CollectCallshow extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;


    WallpaperAdapter wallpaperAdapter;
    @Override
    protected void init() {
        wallpaperAdapter=new WallpaperAdapter(getContext(),R.layout.item_bg);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(wallpaperAdapter);
        // The adapter shows this view while the list is empty, for example when no VideoEntity row
        // has been saved yet.
        View v= getLayoutInflater().inflate(R.layout.empty,null);
        wallpaperAdapter.setEmptyView(v);
        wallpaperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //根据索引获取数据
            VideoEntity video= wallpaperAdapter.getItem(position);
            switch (view.getId()) {

            }
        });

        // Same spacing as ClassFragment: 6dp under each cell, 6dp on the outer edges and 3dp on
        // each inner side, giving a 6dp gap between columns.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();//一个item所占的份数
                int spanIndex = layoutParams.getSpanIndex();//一个item的位置索引
                // Applied before the span check, so a full-width item still gets it.
                outRect.bottom = DensityUtils.dp2px(getContext(), 6);

                //占据整行的item不设置左右间距
                if (spanSize == gridLayoutManager.getSpanCount()) {
                } else {
                    switch (spanIndex) {
                        case 0: { //左侧item
                            outRect.left = DensityUtils.dp2px(getContext(), 6);
                            outRect.right = DensityUtils.dp2px(getContext(), 3);
                            break;
                        }
                        case 1: { //右侧item
                            outRect.left = DensityUtils.dp2px(getContext(), 3);
                            outRect.right = DensityUtils.dp2px(getContext(), 6);
                            break;
                        }
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Nothing more is loaded, since every row came from the single query in init.
                smartRefreshLayout.finishLoadMore();

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // No re-query happens, so the list stays as init left it.
                smartRefreshLayout.finishRefresh();

            }
        });
    // findAll is synchronous and returns every row of the table, and setNewData replaces whatever
    // the adapter held.
    List<VideoEntity> videoEntityList= LitePal.findAll(VideoEntity.class);
        wallpaperAdapter.setNewData(videoEntityList);


    }

    /**
     * Only logs; the rows are already loaded in init.
     */
    @Override
    protected void lazyLoad() {
        Log.e("CollectCallshow", "lazyLoad");



    }
    /**
     * Defers entirely to the base class.
     */
    @Override
    protected void refreshLoad() {
        super.refreshLoad();

        }

}
