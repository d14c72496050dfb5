/*
 * Binds video list rows: the name, and a thumbnail loaded into the thumb view inside a PrepareView
 * with a placeholder, center crop, 12-pixel rounded corners and a 300 ms cross-fade. Clicking the
 * PrepareView asks the optional Callback to play the row at its current adapter position, so
 * playback is handled outside this adapter.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.widget.tiktok.component.PrepareView;

public class HotAdapter extends BaseQuickAdapter<MVideo, BaseViewHolder> {

    Context context;
    Callback callback;

    public HotAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MVideo item) {

        helper.setText(R.id.name, item.getName());

        PrepareView prepareView = helper.getView(R.id.prepare_view);

        // A new listener is set on every bind, replacing the one from any item bound to this row
        // before.
        prepareView.setOnClickListener(
                view -> {
                    // The position is read at click time, not at bind time, so it stays right
                    // after items move; it can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    if (callback != null)
                        callback.play(helper.getAdapterPosition());
                });

        // The placeholder shows until the thumbnail finishes loading, and the cross-fade then
        // blends from it to the thumbnail.
        Glide.with(context)
                .load(item.getThumb())
                .placeholder(R.drawable.bg5)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12))))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into((ImageView) prepareView.findViewById(R.id.thumb));


    }

    public interface Callback {
        void play(int adapterPosition);
    }
}
