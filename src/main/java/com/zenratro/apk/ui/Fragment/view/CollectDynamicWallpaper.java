/*
 * Shows a two-column grid of saved BaseMedia rows read from LitePal, kept or dropped by the type
 * given at construction, and lets the user select and delete them. init sets up the adapter, cell
 * spacing and every listener, then loads rows through getDate; onResume calls getDate again so the
 * grid follows the database. The edit button switches the adapter's edit mode, and the adapter's
 * callback shows or hides the bottom bar with the select-all and delete buttons. Every selection
 * change ends in notifyData, which rewrites the delete label with the selected count, and delet
 * removes selected rows from the database before updating the adapter.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.DynamicActAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.ui.Dialog.IsDialog;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.MyUtils;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.litepal.LitePal;

public class CollectDynamicWallpaper extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    DynamicActAdapter dynamicActAdapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Edit-mode flag; only the edit button flips it, and each flip is passed on to the adapter.
     */
    boolean is_edit=false;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.edit)
    TextView edit;
    /**
     * Remembers whether the last press of the all button selected or cleared everything; toggling
     * single items does not change it, so the next press follows this flag, not the current
     * selections.
     */
    boolean select = false;
    /**
     * 1 keeps rows whose is_BaseMedia flag is true; any other value keeps rows where it is false.
     */
    int type;

    /**
     * The type is kept in this field and in the arguments, which bring it back when the system
     * recreates the page. It decides both the title text and which rows getDate keeps.
     */
    public CollectDynamicWallpaper() {
    }

    /**
     * Sets the field at once and also stores it under "type"; init reads that entry back and
     * overwrites the field.
     */
    public CollectDynamicWallpaper(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override

    protected void init() {
        // Without arguments type keeps its field value, which is 0 after the no-argument
        // constructor, so rows with is_BaseMedia false are shown.
        if (getArguments() != null) type = getArguments().getInt("type");
        if (type == 1) {
            title.setText("来电收藏");
        } else {
            title.setText("壁纸收藏");

        }
        dynamicActAdapter = new DynamicActAdapter(getContext(), R.layout.item_bg1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(dynamicActAdapter);
        // Only views with these two ids report taps to the listener below: item opens the viewer,
        // select toggles that item's selection.
        dynamicActAdapter.addChildClickViewIds(R.id.item, R.id.select);
        // Inflated without a parent; the adapter shows it whenever its list is empty.
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        dynamicActAdapter.setEmptyView(inflate);
        dynamicActAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            BaseMedia item = (BaseMedia) adapter.getItem(i);
            switch (view.getId()) {
                case R.id.item:
                    // For type 1 a tap on an item does nothing; otherwise the viewer gets the
                    // tapped item's wpID, its position and the whole current list.
                    if (type != 1) {
                        Intent intent = new Intent(getContext(), StaticDynamictActivity.class);
                        intent.putExtra("id", item.getWpID());
                        intent.putExtra("position", i);
                        // The cast succeeds only if the adapter's list object is Serializable at
                        // run time; otherwise it throws ClassCastException.
                        intent.putExtra("list", (Serializable) dynamicActAdapter.getData());
                        startActivity(intent);
                    }
                    break;
                case R.id.select:
                    if (item.isSelect()) {
                        item.setSelect(false);
                        dynamicActAdapter.notifyDataSetChanged();
                    } else {
                        item.setSelect(true);
                        dynamicActAdapter.notifyDataSetChanged();
                    }
                    // Called after the flag change so the delete label counts the new state.
                    notifyData();

                    break;
            }
        });
        // Every cell gets 6dp below it; a cell spanning both columns gets no side offsets. A left
        // cell (span index 0) gets 6dp outside and 3dp inside, a right cell the mirror, so the gap
        // between columns is 3 + 3 = 6dp, the same as the outer edges.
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
        // Both callbacks only end the animation; no data is reloaded. Load-more is switched off
        // just below, while pull-to-refresh stays enabled.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        // Loads rows now; onResume loads them again each time this page comes back to the front.
        getDate();
        back.setOnClickListener(v -> {
            getActivity().finish();

        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_edit){
                    edit.setText("编辑");
                    is_edit=false;
                    dynamicActAdapter.setIs_edit(is_edit);
                }else {
                    edit.setText("取消");
                    is_edit=true;
                    dynamicActAdapter.setIs_edit(is_edit);
                }
            }
        });
        // The lambda parameter shadows the field of the same name, so the bottom bar follows what
        // the adapter reports, not the field.
        dynamicActAdapter.setOnCallback(is_edit -> {
            if (is_edit) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);

            }

        });
        // One press sets every item to the opposite of the flag, then the flag flips; e.g. with
        // select false, all items become selected and select becomes true.
        all.setOnClickListener(v -> {
            if (select) {
                dynamicActAdapter.getData().stream().forEach(e -> e.setSelect(false));
                dynamicActAdapter.notifyDataSetChanged();
                select = false;
            } else {
                dynamicActAdapter.getData().stream().forEach(e -> e.setSelect(true));
                dynamicActAdapter.notifyDataSetChanged();
                select = true;
            }
            notifyData();
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseMedia> selected = dynamicActAdapter.getData().stream().filter(it -> it.isSelect()).collect(Collectors.toList());
                if (selected.size() == 0) {
                    MyUtils.show("请先选择你的收藏");
                    return;
                }

                // Deleting every item (more than one) asks first.
                if (selected.size() > 1 && selected.size() == dynamicActAdapter.getData().size()) {
                    isDialog = new IsDialog(getActivity(), "确定删除全部收藏吗？");
                    // Here delet runs from the dialog's listener instead of directly, and the
                    // return keeps the direct call below from also running.
                    isDialog.setNewListener(res -> delet());
                    isDialog.show();
                    return;
                }
                // Reached for a single selected item, even when it is the only one, or when only
                // part of the list is selected; e.g. 2 of 5 selected deletes without asking.
                delet();
            }
        });


    }

    /**
     * Deletes selected rows from the database one by one, then calls the adapter's Delet. If the
     * adapter's list is empty afterwards, the host activity is finished; otherwise the delete
     * label is refreshed.
     */
    public void delet() {
        dynamicActAdapter.getData().stream().forEach(it -> {
            if (it.isSelect()) {
                // Each item is a row read by getDate, so it is removed by its own id.
                int deletedRows = it.delete();
                Log.e("111111", deletedRows + "");
            }
        });
        dynamicActAdapter.Delet();
        if (dynamicActAdapter.getData().size() == 0) {
            getActivity().finish();

        }
        notifyData();
    }

    /**
     * Counts selected items: with none, the label is plain and grey; otherwise it is red and shows
     * the count in parentheses, e.g. three selected gives the label followed by (3).
     */
    public void notifyData() {
        List<BaseMedia> selected = dynamicActAdapter.getData().stream().filter(it -> it.isSelect()).collect(Collectors.toList());
        if (selected.size() == 0) {

            delete.setText("删除");
            delete.setTextColor(getResources().getColor(R.color.c_333333));
        } else {
            // Filters the list a second time; the result equals selected.size().
            delete.setText("删除(" + dynamicActAdapter.getData().stream().filter(it -> it.isSelect()).collect(Collectors.toList()).size() + ")" + "");
            delete.setTextColor(getResources().getColor(R.color.c_ff0000));
        }
    }

    /**
     * Last filtered result handed to the adapter; rebuilt on each getDate call.
     */
    List<BaseMedia> baseMediaList;

    /**
     * Reads every BaseMedia row on each call and filters in memory by type. The edit button is
     * hidden when nothing matches, so edit mode cannot be entered on an empty list.
     */
    public void getDate() {

        List<BaseMedia> all = LitePal.findAll(BaseMedia.class);
        if (type == 1) {
            baseMediaList = all.stream().filter(it -> it.isIs_BaseMedia() == true).collect(Collectors.toList());
        } else {
            baseMediaList = all.stream().filter(it -> it.isIs_BaseMedia() == false).collect(Collectors.toList());
        }
        if (baseMediaList.size() == 0) {
            edit.setVisibility(View.GONE);
        }else {
            edit.setVisibility(View.VISIBLE);
        }
        dynamicActAdapter.setNewData(baseMediaList);

    }

    /**
     * Reloading here makes rows changed while another screen was on top show up when this one
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }

    @Override
    protected void lazyLoad() {
        MyUtils.show("lazyLoad");
    }

    @Override
    protected void refreshLoad() {

        super.refreshLoad();
    }

    /**
     * Holds the most recent delete-all confirmation; a new dialog is built on each such request.
     */
    IsDialog isDialog;
}
