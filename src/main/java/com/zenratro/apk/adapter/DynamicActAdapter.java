/*
 * Shows media items with a description, a hot count and a rounded cover image, plus a selection
 * icon that appears only in edit mode. setIs_edit switches that mode, redraws every row and tells
 * the optional Callback. Delet keeps only the items that are not selected. The selection flag
 * lives on each BaseMedia item, so it survives rebinds and is what Delet reads.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;

import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DynamicActAdapter extends BaseQuickAdapter<BaseMedia, BaseViewHolder> {

    Context context;
    /**
     * Shared by all rows and changed only through setIs_edit, which redraws every row together.
     */
    boolean is_edit = false;
    Callback callback;

    public DynamicActAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setOnCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMedia item) {

        helper
                .setText(R.id.title, item.getDescribe())
                .setText(R.id.amount, item.getHot() + "");


        Glide.with(context)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(8, 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into((ImageView) helper.getView(R.id.cover));


        ImageView icon_select = helper.getView(R.id.select);
        // Visibility is set on every bind in both branches because rows are recycled.
        if (is_edit)
            icon_select.setVisibility(View.VISIBLE);
        else icon_select.setVisibility(View.GONE);
        // Both states load an icon, so a recycled row never keeps the other state's image.
        if (item.isSelect()) {
            //选中图标
            Glide.with(context)
                    .load(R.mipmap.gouxuan_icon_select)
                    .into(icon_select);

        } else {
            //未选中图标
            Glide.with(context)
                    .load(R.mipmap.gouxuan_icon_normal)
                    .into(icon_select);

        }

    }

    public void setIs_edit(boolean editing) {
        is_edit = editing;
        // Requests a redraw of every row so each shows or hides its icon; the callback is optional
        // and runs after the redraw is requested.
        notifyDataSetChanged();
        if (callback != null)
            callback.edit(editing);
    }

    public void Delet() {
        // Replaces the data with a new list of the unselected items; for example five items with
        // two selected leave three.
        setNewData(getData().stream().filter(v -> !v.isSelect()).collect(Collectors.toList()));
    }

    public interface Callback {
        void edit(boolean editing);
    }

}
