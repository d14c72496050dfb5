/*
 * Binds Static entries into rows by setting only the name text. Images go through IMG, which takes
 * a drawable resource id rather than a URL and gives it the same cropped, 10-pixel rounded look
 * that ring rows use.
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
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StaticAdapter extends BaseQuickAdapter<Static, BaseViewHolder> {
    Context context;
    public StaticAdapter(Context context, int lay) {
        super(lay);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, Static item) {
        helper.setText(R.id.name,item.getName());

    }

    /**
     * Loads the resource id into whichever ImageView the caller passes, because convert never
     * touches an image view. The image is center-cropped and then rounded on all corners with no
     * margin.
     */
    public void IMG(ImageView cover,int img){
        Glide.with(context)
                .load(img)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation( new CenterCrop(),new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(cover);
    }
}
