/*
 * Lists wallpaper category entries, binding only each entry's name in convert. IMG is a separate
 * helper that loads a local drawable resource into any ImageView the caller passes, center-cropped
 * and then rounded by 10 at all corners.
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
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DynamicAdapter extends BaseQuickAdapter<WallpaperClass.ListEntity, BaseViewHolder> {

    Context context;

    public DynamicAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WallpaperClass.ListEntity item) {


        helper.setText(R.id.name, item.getName());


    }

    public void IMG(ImageView img, int resId) {

        // Cropping runs before rounding so the corners apply to the visible edges; margin 0 puts
        // the rounded corners right at the image edge.
        Glide.with(context)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into(img);
    }


}
