/*
 * Binds BaseMedia entries into photo rows and hands each user action to an OnControllerListener.
 * Each bind loads the image blurred into the cover and syncs both like widgets with the item's
 * isIs flag. It also computes the local file the photo maps to, so the listener gets the same file
 * for wallpaper, download and favourite actions. The listener must be set through
 * setOnControllerListener before a row's buttons are tapped, because the click handlers read the
 * field only when clicked.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.R;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.widget.ControllerView2;
import com.zenratro.apk.widget.DYLikeView;
import com.zenratro.apk.widget.LikeView;
import com.zenratro.apk.widget.OnLikeListener;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PhotoAdapter extends BaseQuickAdapter<BaseMedia, BaseViewHolder> {
    Context context;

    public PhotoAdapter(Context context, int lay) {
        super(lay);
        this.context=context;
    }

    public void setOnControllerListener(OnControllerListener onControllerListener) {
        this.onControllerListener = onControllerListener;
    }

    OnControllerListener onControllerListener;

    @Override
    protected void convert(BaseViewHolder helper, BaseMedia item) {
        ControllerView2 controller = helper.getView(R.id.controller);
        ImageView cover = helper.getView(R.id.iv_cover);
         // The blur uses radius 15 with downsampling 3 as the only bitmap transform.
         Glide.with(context).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3))).into(cover);

        LikeView likeview = helper.getView(R.id.likeview);
        likeview.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public boolean isSelected() {
                return item.isIs();
            }
        });
        // The path is Constant.My_Photo, then the MD5 digest of the image URL, then .jpg, so one
        // URL always maps to the same file. Building the File does not check whether it exists
        // yet.
        File file=new File(Constant.My_Photo + MD5Utils.digest(item.getImgUrl())+".jpg");
        helper.getView(R.id.wallpaper).setOnClickListener(v -> onControllerListener.onShowClick(file, item));
        helper.getView(R.id.download).setOnClickListener(v -> onControllerListener.onDownload(file, item));
        // The heart keeps or removes the picture among the favourites.
        DYLikeView like = helper.getView(R.id.dy_like_button);
        like.setLiked(item.isIs());
        // Liking and unliking both call the same onCollectClick with no direction flag, so the
        // listener must work out from the item's own state whether to add or remove it.
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DYLikeView likeButton) {
                onControllerListener.onCollectClick(file, item, controller);
            }

            @Override
            public void unLiked(DYLikeView likeButton) {
                onControllerListener.onCollectClick(file, item, controller);
            }
        });
    }
    public interface OnControllerListener {
        void onDownload(File file,BaseMedia data);
        void onShowClick(File file,BaseMedia data);
        void onCollectClick(File file,BaseMedia data,ControllerView2 controller);

    }

}
