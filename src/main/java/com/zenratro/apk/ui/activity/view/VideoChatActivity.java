/*
 * Plays a chat video taken from the ChatMgs passed under "chat", with a cover image and a loading
 * view shown until the player is prepared. On preparation the surface is sized from the parent
 * height, widened to the screen if needed and centred; after 300 ms the cover is hidden and
 * playback starts. When playback completes the activity finishes, and the video URL goes through
 * the application proxy before it is set.
 */
package com.zenratro.apk.ui.activity.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.widget.DYLoadingView;
import com.zenratro.apk.widget.FullScreenVideoView;

public class VideoChatActivity extends BaseActivity {
    @BindView(R.id.videoView)
    FullScreenVideoView videoView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.dy)
    DYLoadingView dy;

    ChatMgs chat;
    boolean is_pause = false;

    @Override
    protected void init() {

        chat = (ChatMgs) getIntent().getSerializableExtra("chat");
        // The cover URL swaps every "mp4" in the content for "jpg", e.g. a.mp4 becomes a.jpg;
        // since replaceAll changes every occurrence, an "mp4" elsewhere in the path changes too.
        Glide.with(this).load(chat.getContent().replaceAll("mp4", "jpg"))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(iv_cover);
        dy.start();
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setOnVideoSizeChangedListener((player, newWidth, newHeight) -> {
                int width = player.getVideoWidth();
                int height = player.getVideoHeight();
                if (height > 0 && width > 0) {
                    /** 计算实际视频比例 */
                    float ratio = (float) width / height;

                    int playWidth;
                    int playHeight = height;

                    /** 以父容器高度为准计算画面宽度 */
                    ViewGroup parent = (ViewGroup) videoView.getParent();
                    if (parent != null) {
                        playHeight = parent.getHeight();
                    }
                    // Width follows the parent height, e.g. a 720x1280 video in a parent 1920 high
                    // gives 1080, which on a 1080-wide screen needs no widening and gets an offset
                    // of 0.
                    playWidth = (int) (playHeight * ratio);
                    /**宽度小雨屏幕宽度，采用等比例放大宽度*/
                    if (playWidth < DeviceUtils.getScreenWidth(this)) {
                        playWidth = DeviceUtils.getScreenWidth(this);
                        playHeight = (int) (playWidth / ratio);
                    }
                    videoView.getHolder().setFixedSize(playWidth, playHeight);
                    videoView.setMeasure(playWidth, playHeight);
                    /** 画面水平居中 */
                    float x = (DeviceUtils.getScreenWidth(this) - playWidth) / 2;

                    videoView.setTranslationX(x);
                    this.videoView.requestLayout();
                }
            });
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            if (!is_pause) {//不是暂停
                // A single 300 ms countdown whose finish hides the cover and starts playback.
                new CountDownTimer(300, 300) {
                    @Override
                    public void onTick(long l) { }

                    @Override
                    public void onFinish() {
                        iv_cover.setVisibility(View.GONE);
                        videoView.start();
                    }
                }.start();
            } else {//是暂停
                iv_cover.setVisibility(View.VISIBLE);
            }
            dy.setVisibility(View.GONE);

        });
        // Completion closes the activity instead of replaying.
        videoView.setOnCompletionListener(mediaPlayer -> {
            finish();
        });


        // The content string goes to the proxy as is, without URL decoding.
        String proxyUrl = CallApplication.getProxy(this).getProxyUrl(chat.getContent());
        videoView.setVideoURI(Uri.parse(proxyUrl));
        videoView.start();
    }

    /**
     * The lifecycle overrides below only call the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_video_chat;
    }
}
