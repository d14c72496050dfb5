/*
 * Draws one overlay for a short-video page: a cover thumbnail, a play button, an avatar with a
 * likes count, and a download button. The player drives it through IControlComponent: attach hands
 * over the ControlWrapper used to toggle play, and onPlayStateChanged shows or hides the thumbnail
 * and play button. setVideoData stores the current MyVideo. The download click turns it into a
 * target file and passes both to the OnController set by setOnController. onTouchEvent turns a
 * short tap into performClick, which reaches the play toggle.
 */
package com.zenratro.apk.widget.tiktok;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MD5Utils;

import java.io.File;

public class TikTokView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private ImageView mPlayBtn;
    private ImageView thumb, avatar;
    private TextView collect;
    /**
     * Touch slop in pixels from ViewConfiguration. A tap must move less than this on both axes to
     * count as a click.
     */
    private int mScaledTouchSlop;
    /**
     * Position where the finger went down, written on ACTION_DOWN and compared on ACTION_UP.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Set only by setVideoData. The download click and the STATE_ERROR log both read it, so setVideoData
     * must run before either.
     */
    MyVideo Video;
    /**
     * Target of the most recent download click; each click overwrites it.
     */
    File file;
    /**
     * Null until setOnController runs. While it is null, the download click still builds the path
     * but passes it nowhere.
     */
    private OnController onController;

    public void setOnController(OnController onController) {
        this.onController = onController;
    }

    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play is toggled only when DataUtils reports is_AD as false. mControlWrapper is
                // set by attach, so attach must run before the first tap.
                if (!DataUtils.getInstance().is_AD()) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        ((LinearLayout) findViewById(R.id.download)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder depends on DeviceUtils.getSystemVersion being exactly the string 11:
                // that gives DCIM/Camera, and any other value gives Download. The file name is the
                // MD5Utils digest of the video URL plus .mp4, so the same URL always maps to the
                // same file.
                if(DeviceUtils.getSystemVersion().equals("11")){
                    file= new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }else {
                    file= new File(Environment.getExternalStorageDirectory() + "/Download/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }
                if(onController!=null){
                    onController.download(file,Video);
                }

            }
        });
        avatar = findViewById(R.id.avatar);
        collect = findViewById(R.id.collect);
        // Read once here; onTouchEvent compares finger movement against this slop.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public TikTokView(Context context, AttributeSet attrs) {
        // Same setup as the one-argument constructor, with attrs passed on to FrameLayout.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataUtils.getInstance().is_AD()) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        ((LinearLayout) findViewById(R.id.download)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DeviceUtils.getSystemVersion().equals("11")){
                    file= new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }else {
                    file= new File(Environment.getExternalStorageDirectory() + "/Download/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }
                if(onController!=null){
                    onController.download(file,Video);
                }

            }
        });
        avatar = findViewById(R.id.avatar);
        collect = findViewById(R.id.collect);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();


    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same setup as the one-argument constructor, with attrs and defStyleAttr passed on to
        // FrameLayout.
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataUtils.getInstance().is_AD()) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        ((LinearLayout) findViewById(R.id.download)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DeviceUtils.getSystemVersion().equals("11")){
                    file= new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }else {
                    file= new File(Environment.getExternalStorageDirectory() + "/Download/"+ MD5Utils.digest(Video.getUrl())+".mp4");
                }
                if(onController!=null){
                    onController.download(file,Video);
                }

            }
        });
        avatar = findViewById(R.id.avatar);
        collect = findViewById(R.id.collect);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    /**
     * Likes go into collect. Glide loads the cover into the avatar cropped to a circle, with a 300
     * ms cross-fade and 1 dp rounded corners as an optional transform.
     */
    public void setVideoData(MyVideo myVideo) {
        this.Video = myVideo;
        collect.setText(myVideo.getLikes());
        Glide.with(this).load(myVideo.getCover()).optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 1.0F))).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).circleCrop().into(avatar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down keeps this view receiving the rest of the gesture; without
            // it, ACTION_UP would not arrive here.
            case MotionEvent.ACTION_DOWN: {
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // For example, with a slop of 24, a finger going down at (100,200) and up at
                // (110,215) moves 10 and 15, both under 24, so it counts as a click. A move of 30
                // on either axis is treated as a swipe and triggers no click.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
            }
        }
        // Every action other than down, including the up that led to a click, reports the event as
        // not consumed.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only the thumbnail and play button change here. PREPARED and ERROR only log, and states
        // not listed change nothing.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());

                Log.e("hjw", "STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                Log.e("hjw", "STATE_PREPARED");
                break;
            // Playing hides both the cover and the play button. Paused keeps the cover hidden but
            // brings the play button back, so the user can see that playback has stopped.
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                Log.e("hjw", "STATE_PLAYING");
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                Log.e("hjw", "STATE_PAUSED");
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                Log.e("hjw", "STATE_ERROR");
                Log.e("STATE_ERROR", Video.getUrl() + "-----------" + Video.getId());
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * These callbacks are left empty, so lock, player-state, progress and visibility changes do
     * not touch this overlay.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Implemented by whoever owns the view to carry out the download. The view only chooses the
     * target File and passes the current MyVideo along with it.
     */
    public interface OnController {
        void download(File file, MyVideo video);
    }
}
