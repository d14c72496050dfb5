/*
 * Binds VideoEntity entries into thumbnail cells, loading each item's thumbnail URL into the cover
 * view without setting any text.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.VideoEntity;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WallpaperAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    Context context;
    /**
     * lay is the cell layout resource id.
     */
    public WallpaperAdapter(Context context, int lay) {
        super(lay);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {

        // Center-crop to fill the cell, then round all four corners by 8 pixels with no margin, so
        // the rounding falls on the cropped edges.
        Glide.with(context)
                .load(item.getThum_url())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation( new CenterCrop(),new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL))))
                .into((ImageView) helper.getView(R.id.cover));
    }
}
