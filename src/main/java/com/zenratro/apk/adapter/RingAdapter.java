/*
 * Binds RingClass entries into rows, setting the name text and loading the item's image into the
 * cover view with Glide.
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
import com.zenratro.apk.Entity.RingClass;
import com.zenratro.apk.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RingAdapter extends BaseQuickAdapter<RingClass, BaseViewHolder> {
    Context context;
    /**
     * lay is the layout resource each row inflates, and context is kept for the Glide requests.
     */
    public RingAdapter(Context context, int lay) {
        super(lay);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RingClass item) {

        helper.setText(R.id.name,item.getName());
        // Center-crop first, then RoundedCornersTransformation rounds all four corners by 10
        // pixels with no margin, so the curve sits on the cropped bitmap.
        Glide.with(context)
                .load(item.getImg())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation( new CenterCrop(),new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))))
                .into((ImageView) helper.getView(R.id.cover));
    }
}
