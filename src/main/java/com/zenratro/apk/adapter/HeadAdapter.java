/*
 * Loads each IMGDetails item's small source URL into the cover view, center-cropped and then
 * rounded by 8 at every corner with no margin. No text or click handling is bound here.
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
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HeadAdapter extends BaseQuickAdapter<IMGDetails, BaseViewHolder> {

    Context context;

    public HeadAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMGDetails item) {


        // Order matters: cropping first fills the view, then rounding applies to the cropped
        // edges.
        Glide.with(context)
                .load(item.getSourceUrlSmall())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(8, 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into((ImageView) helper.getView(R.id.cover));


    }

}
