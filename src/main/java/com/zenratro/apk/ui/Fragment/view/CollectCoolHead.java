/*
 * Shows the IMGDetails rows stored through LitePal whose type column is 1, in a two-column grid
 * with an empty placeholder. Both init and pull-to-refresh load them through data(), so a refresh
 * picks up rows saved since. Tapping a cell opens StaticDynamictActivity, passing the whole list,
 * the tapped position and a ScaleType of 1.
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

public class CollectCoolHead extends BaseFragment  {
    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;


    HeadAdapter headAdapter;
    @Override
    protected void init() {
        headAdapter=new HeadAdapter(getContext(),R.layout.item_head);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(headAdapter);
        // Registers R.id.item so taps on it reach the child click listener below.
        headAdapter.addChildClickViewIds(R.id.item);
        headAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty,null));
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //根据索引获取数据
            IMGDetails video= headAdapter.getItem(position);
            if (view.getId()==R.id.item) {
                Intent  intent=new Intent(getContext(), StaticDynamictActivity.class);
                // The index points into the list sent with it; for example, tapping the third cell
                // sends 2 together with all items.
                intent.putExtra("position",position);
                intent.putExtra("ScaleType",1);
                // The cast needs the adapter's list object, and every IMGDetails in it, to be
                // Serializable at run time for the extra to be written.
                intent.putExtra("list",(Serializable)headAdapter.getData());
                startActivity(intent);

                }
        });

        // Every cell gets 6dp below. Left cells take 6dp left and 3dp right, and right cells the
        // mirror, so the columns sit 6dp apart, like the outer edges.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();//一个item所占的份数
                int spanIndex = layoutParams.getSpanIndex();//一个item的位置索引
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
                // Stops at once, because data() already returned every matching row.
                smartRefreshLayout.finishLoadMore();

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-runs the query and replaces the list before the spinner is stopped.
                headAdapter.setNewData(data());
                smartRefreshLayout.finishRefresh();

            }
        });

        headAdapter.setNewData(data());


    }
    /**
     * LitePal binds "1" to the placeholder in "type=?" and returns only rows whose type is 1; when
     * none match, the list is empty and the placeholder view shows.
     */
    public List<IMGDetails> data(){
        return LitePal.where("type=?","1").find(IMGDetails.class);
    }
    @Override
    protected void lazyLoad() {
        Log.e("DynamicFragment", "lazyLoad");



    }
    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    protected void refreshLoad() {
        super.refreshLoad();

        }

}
