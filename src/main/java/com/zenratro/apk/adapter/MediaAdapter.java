/*
 * Binds BaseMedia entries into list rows, setting each title from the entry's description and
 * loading its image into the cover view with Glide. The row at adapter position 0 gets a sharp
 * rounded image and hides the vip label. Every other row gets a blurred rounded image and shows
 * the label. The choice is made again each time the base adapter calls convert, so a row that
 * moves to or from position 0 switches style when it is rebound.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MediaAdapter extends BaseQuickAdapter<BaseMedia, BaseViewHolder> {
    Context context;
    public MediaAdapter(Context context, int lay) {
        super(lay);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMedia item) {
        helper.setText(R.id.title,item.getDescribe());
        TextView vip = helper.getView(R.id.vip);
        // Crop to fill the view first, then round the corners by 8 pixels, so the rounding falls
        // on the cropped edges.
        MultiTransformation multi = new MultiTransformation( new CenterCrop(),
                new RoundedCorners(8));
        if (helper.getAdapterPosition()==0){
            Glide.with(context)
                    .load(item.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into((ImageView) helper.getView(R.id.cover));
            vip.setVisibility(View.GONE);
        }else {
            // 设置高斯模糊
            Glide.with(context)
                    .load(item.getImgUrl())
                    .dontAnimate()
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation( new CenterCrop(),new BlurTransformation(18,2),
                            new RoundedCorners(8))))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into((ImageView) helper.getView(R.id.cover));
            vip.setVisibility(View.VISIBLE);
        }

  }
}
