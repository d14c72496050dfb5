/*
 * Inflates view_controller into itself, binds its children with ButterKnife, and wires each button
 * to one OnVideoControllerListener callback. setVideoData supplies what the taps pass on: it
 * stores the video, derives the file, and fills the like count, avatar and heart state. The
 * listener, video and file are read at tap time, so any of them can be set or replaced after
 * construction.
 */
package com.zenratro.apk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.utils.OnVideoControllerListener;

import java.io.File;

/**
 * Controls over one live-wallpaper page: set as wallpaper, preview as call show, set as ringtone,
 * set as call show, like and download. Each tap hands the page's video and its file to the
 * listener. The file lies in the app's Download folder, which WDynamictActivity.initFile makes.
 */
public class ControllerView extends RelativeLayout {
    @BindView(R.id.wallpaper)
    ImageView wallpaper;
    @BindView(R.id.setring)
    ImageView setring;
    @BindView(R.id.download)
    ImageView download;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.dy_like_button)
    DYLikeView like_button;

    private OnVideoControllerListener listener;
    private MyVideo myVideo;
    private File file;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_controller, this);
        // Binding has to follow the inflate, since the bound fields stay null until the layout's
        // views exist, and the click setup below uses them.
        ButterKnife.bind(this, v);
        wallpaper.setOnClickListener(v2 -> {
            // Each handler checks the listener at tap time; file and myVideo are still null if
            // setVideoData has not run yet.
            if (listener != null) listener.onWallpaperClick(file, myVideo);
        });
        preview.setOnClickListener(v2 -> {
            if (listener != null) listener.onLookClick(file, myVideo);
        });
        setring.setOnClickListener(v2 -> {
            if (listener != null) listener.onSetringClick(file, myVideo);
        });
        show.setOnClickListener(v2 -> {
            if (listener != null) listener.onSetshowClick(file, myVideo);
        });
        download.setOnClickListener(v2 -> {
            if (listener != null) listener.onDownload(file, myVideo);
        });
        collect.setOnClickListener(v2 -> {
            // The count text and the heart both end in onCollectClick; the heart sends it for
            // liked and unliked alike, so the callback itself carries no direction.
            if (listener != null) listener.onCollectClick(file, myVideo);
        });
        like_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DYLikeView likeButton) {
                if (listener != null) listener.onCollectClick(file, myVideo);
            }

            @Override
            public void unLiked(DYLikeView likeButton) {
                if (listener != null) listener.onCollectClick(file, myVideo);
            }
        });
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    public void setVideoData(MyVideo v) {
        this.myVideo = v;
        // The file is named from MD5Utils.digest of the video URL plus .mp4, under Download in the
        // app's external files folder.
        file = new File(getContext().getExternalFilesDir(null) + "/Download/", MD5Utils.digest(v.getUrl()) + ".mp4");
        collect.setText(v.getLikes());
        Glide.with(this).load(v.getHead()).circleCrop().into(avatar);
        // DYLikeView.setLiked changes only the picture and state, so showing the stored like here
        // fires no onCollectClick.
        like(v.isIs());
    }

    public void like(boolean liked) {
        // Goes through setLiked, which tells no listener, so the heart can be brought in line
        // without a collect callback.
        like_button.setLiked(liked);
    }
}
