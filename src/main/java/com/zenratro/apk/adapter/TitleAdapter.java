/*
 * Binds LiveZM entries as one-line rows, showing the name followed by a colon, the data text
 * beside it and the avatar drawn as a circle.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.LiveZM;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.DensityUtils;

public class TitleAdapter extends BaseQuickAdapter<LiveZM, BaseViewHolder> {
    Context context;
    public TitleAdapter(Context context, int lay ) {
        super(lay);
        this.context=context;

        }

    @Override
    protected void convert(BaseViewHolder holder, LiveZM data) {
        // The radius is 1 dp converted to pixels for the current screen density. As an optional
        // transform, it is skipped for resources that cannot be transformed as bitmaps instead of
        // failing the load.
        RequestOptions requestoption = new RequestOptions()
                .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 1.0F)));
        // setText returns the holder, so the name and data texts are set in one chain.
        holder.setText(R.id.name,data.getName()+":").setText(R.id.data,data.getData());
      // The avatar cross-fades in over 300 ms, and circleCrop crops it to a circle.
      Glide.with(context).load(data.getAvatar()).apply(requestoption).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).circleCrop().into((ImageView)holder.getView(R.id.avatar));

    }
}
