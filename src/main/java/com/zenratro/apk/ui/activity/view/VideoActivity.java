/*
 * Plays one video handed over in the launching Intent under "Video", keeping a cover image and a
 * loading view up until the player is prepared. A 300 ms timer then hides the cover, starts
 * playback and, on the first play only, prepares the scrolling comment overlay. When the overlay
 * reports it is prepared, a background thread keeps adding random texts from Tool.barrage while
 * showDanmaku is true; show, completion and onDestroy clear that flag. Taps on the video and on
 * three buttons, as well as completion, go through onClickS, which pauses and may open an unlock
 * dialog driven by DataUtils counters. The presenter sends statistics and delivers a replacement
 * video to OnRandom.
 */
package com.zenratro.apk.ui.activity.view;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Dialog.UnlockingDialog;
import com.zenratro.apk.ui.activity.Module.VideoModule;
import com.zenratro.apk.ui.activity.Presenter.VideoPresenter;
import com.zenratro.apk.ui.activity.component.DaggerVideoComponent;
import com.zenratro.apk.ui.activity.contacts.VideoContacts;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;
import com.zenratro.apk.widget.AnimationImageView;
import com.zenratro.apk.widget.DYLoadingView;
import com.zenratro.apk.widget.FullScreenVideoView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoActivity extends BaseActivity implements VideoContacts.View {

    /**
     * Set by the Dagger component built at the start of init and null before that, so nothing may
     * call the presenter earlier.
     */
    @Inject
    VideoPresenter presenter;
    @BindView(R.id.video_view)
    FullScreenVideoView video_view;
    @BindView(R.id.AnimationImageView)
    AnimationImageView AnimationImageView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.look)
    RelativeLayout look;
    @BindView(R.id.dy)
    DYLoadingView dy;
    @BindView(R.id.controller)
    LinearLayout controller;
    @BindView(R.id.live)
    LinearLayout live;
    @BindView(R.id.Honey_chat)
    LinearLayout Honey_chat;
    @BindView(R.id.danmaku_view)
    DanmakuView danmakuView;

    /**
     * Created at the end of init and shared by addDanmaku and by the overlay prepare call in the
     * start timer.
     */
    DanmakuContext danmakuContext;
    /**
     * Written on the main thread and read as the loop condition of the generator thread, hence
     * volatile; turning it false ends that loop after its current sleep.
     */
    private volatile boolean showDanmaku;
    /**
     * Kept in a field so onDestroy can cancel a start that is still counting down.
     */
    private CountDownTimer startTimer;

    /**
     * Set by onClickS; while it is true, a new preparation keeps the cover visible instead of
     * scheduling playback.
     */
    boolean is_pause = false;

    UnlockingDialog unlockingDialog;

    MyVideo myVideo;
    /**
     * Lets only the first timer finish prepare the overlay, so later preparations neither prepare
     * it again nor start a second generator thread.
     */
    boolean firstPlay = true;

    @Override
    protected void init() {
        // Injection runs first so presenter exists before any listener or callback set up below
        // can reach it.
        DaggerVideoComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
        // The Intent must carry a MyVideo under "Video"; without it the getCover call below throws
        // NullPointerException.
        myVideo = (MyVideo) getIntent().getSerializableExtra("Video");
        Glide.with(this).load(myVideo.getCover())
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(iv_cover);
        // The loading view keeps running until the prepared listener hides it.
        dy.start();
        look.setOnClickListener(view -> {
            onClickS();
        });

        live.setOnClickListener(view -> {
            onClickS();
        });

        Honey_chat.setOnClickListener(view -> {
            onClickS();
        });
        // The cast requires R.anim.rotate to define a scale animation; any other root animation
        // type throws ClassCastException.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.rotate);
        look.startAnimation(animation);
        // Runs each time a URI finishes preparing: it sizes the surface to cover the screen, then
        // either schedules the start or shows the cover, depending on is_pause.
        video_view.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setOnVideoSizeChangedListener((player, newWidth, newHeight) -> {
                int width = player.getVideoWidth();
                int height = player.getVideoHeight();
                // Zero sizes are skipped, which also keeps the ratio below from dividing by zero.
                if (height > 0 && width > 0) {
                    /** 计算实际视频比例 */
                    float ratio = (float) width / height;

                    int playWidth;
                    int playHeight = height;

                    /** 以父容器高度为准计算画面宽度 */
                    ViewGroup parent = (ViewGroup) video_view.getParent();
                    if (parent != null) {
                        playHeight = parent.getHeight();
                    }
                    // Width follows the parent height, e.g. a 1920x1080 video has ratio 1.78, so a
                    // parent 1920 high gives 3413 wide; that is wider than a 1080 screen, so the
                    // sides are cropped.
                    playWidth = (int) (playHeight * ratio);
                    /**宽度小雨屏幕宽度，采用等比例放大宽度*/
                    if (playWidth < DeviceUtils.getScreenWidth(this)) {
                        // A result narrower than the screen is widened to the screen and the
                        // height is recomputed, e.g. ratio 0.5 with parent height 1000 gives 500,
                        // which is raised to 1080 by 2160.
                        playWidth = DeviceUtils.getScreenWidth(this);
                        playHeight = (int) (playWidth / ratio);
                    }
                    video_view.getHolder().setFixedSize(playWidth, playHeight);
                    video_view.setMeasure(playWidth, playHeight);
                    /** 画面水平居中 */
                    float x = (DeviceUtils.getScreenWidth(this) - playWidth) / 2;

                    // The offset is half the overflow, computed in int before the float
                    // conversion, e.g. (1080 - 3413) / 2 = -1166, so a wide picture shifts left
                    // and stays centred.
                    video_view.setTranslationX(x);
                    this.video_view.requestLayout();
                }
            });
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            // A single 300 ms countdown; only onFinish does any work.
            if (!is_pause) {//不是暂停
                startTimer = new CountDownTimer(300, 300) {
                    @Override
                    public void onTick(long l) { }

                    @Override
                    public void onFinish() {
                        iv_cover.setVisibility(View.GONE);
                        video_view.start();
                        if (firstPlay) {
                            danmakuView.prepare(parser, danmakuContext);
                            firstPlay = false;
                        }
                    }
                }.start();
            } else {//是暂停
                iv_cover.setVisibility(View.VISIBLE);
            }
            // Hidden on both branches once preparation ends.
            dy.setVisibility(View.GONE);

        });
        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickS();
            }
        });
        // On completion the same pause-and-unlock path as a tap runs, and the generator loop is
        // told to stop.
        video_view.setOnCompletionListener(mediaPlayer -> {
            onClickS();
            showDanmaku = false;
        });


        // UTF-8 is always supported, so the catch is not reached in practice; the decoded URL is
        // used directly, without the proxy that OnRandom goes through.
        String url = null;
        try {
            url = URLDecoder.decode(myVideo.getUrl(), "UTF-8");
            Log.e("hjw", url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        video_view.setVideoURI(Uri.parse(url));
        video_view.start();

        //动画
        Glide.with(this).load(myVideo.getHead())
                .optionalTransform(new RoundedCorners(DensityUtils.dp2px(this, 1)))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .circleCrop().into(AnimationImageView.getImageView());
        AnimationImageView.setEnablePlay(true);

        // The callback below fires once the overlay has been prepared with the empty parser; it
        // turns the flag on, starts drawing and launches the generator thread.
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                showDanmaku = true;
                danmakuView.start();
                generateSomeDanmaku();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        danmakuContext = DanmakuContext.create();
        // The scroll speed factor of 1.5 applies to every scrolling entry.
        danmakuContext.setScrollSpeedFactor(1.5f);
    }

    /**
     * Returns an empty collection, so the overlay starts blank and every entry comes from
     * addDanmaku.
     */
    BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            // 这里也可以不解析
            return new Danmakus();
        }
    };

    /**
     * Builds one right-to-left scrolling entry stamped with the overlay's current time so it
     * enters at once; the only caller passes withBorder false.
     */
    private void addDanmaku(String content, boolean withBorder) {
        DanmakuView danmakuView = this.danmakuView;// onDestroy may clear it while the loop adds
        if (danmakuView == null) return;
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.padding = 5;
        // 20 sp converted to pixels for this screen's density.
        danmaku.textSize = Tool.sp2px(this, 20);
        danmaku.textColor = Color.WHITE;
        danmaku.setTime(danmakuView.getCurrentTime());
        if (withBorder) {
            danmaku.borderColor = Color.GREEN;
        }
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * 循环生成随机弹幕
     */
    private void generateSomeDanmaku() {
        // Each pass adds one random text and sleeps 0 to 999 ms, giving about two entries per
        // second on average; Tool.barrage must not be empty, as nextInt(0) throws
        // IllegalArgumentException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (showDanmaku) {
                    int index = new Random().nextInt(Tool.barrage.length);
                    int time = new Random().nextInt(1000);
                    addDanmaku(Tool.barrage[index], false);
                    try {
                        // An interrupt is only logged; the loop goes on while showDanmaku is true.
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 同步显示弹幕
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            // Only an overlay that is prepared and paused is resumed, so resuming before the first
            // play does nothing.
            danmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 同步暂停弹幕
        if (danmakuView != null && danmakuView.isPrepared()) {
            // Only a prepared overlay is paused; before the first timer finish there is nothing to
            // pause.
            danmakuView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag first ends the generator loop, cancelling the timer keeps a pending
        // start from touching views, and nulling the field makes addDanmaku return early.
        showDanmaku = false;
        if (startTimer != null) startTimer.cancel();
        // 同步销毁弹幕
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    /**
     * Always pauses and marks is_pause; the dialog opens only when DataUtils has a positive
     * control count and is_AD is true.
     */
    public void onClickS() {
        is_pause = true;
        video_view.pause();
        if (DataUtils.getInstance().getControl() > 0 && DataUtils.getInstance().is_AD()) {
            show();
        }
    }

    private KsRewardVideoAd mRewardVideoAd;
    private boolean GoOn = true;

    /**
     * Stops the generator loop, then compares the watched count with control, e.g. with control 3:
     * amount 0 shows the plain unlock title, amount 1 asks for 2 more, amount 3 opens the start
     * dialog with play false, and an amount above 3 shows nothing.
     */
    public void show() {
        showDanmaku = false;
        int amount = DataUtils.getInstance().getAmount();
        int control = DataUtils.getInstance().getControl();
        if (amount < control) {
            if (amount == 0) {
                Dialog("立即解锁", true);
            } else {
                Dialog("再看" + (control - amount) + "次，即可解锁", true);
            }
        } else if (amount == control) {
            Dialog("开始体验", false);
        }


    }

    /**
     * Each call builds a new dialog; its Unlock callback only sets GoOn when play is true, and
     * otherwise reports statistics with the literal codes shown and calls DataUtils.set_AD.
     */
    public void Dialog(String title, boolean play) {
        unlockingDialog = new UnlockingDialog(this, this, title);
        unlockingDialog.setCallback(new UnlockingDialog.Callback() {
            @Override
            public void dismiss() { }

            @Override
            public void Unlock() {
                if (play) {
                    GoOn = true;
                } else {
                    presenter.statistics("6", "1");
                    DataUtils.getInstance().set_AD();
                }
            }
        });
        unlockingDialog.show();
    }


    /**
     * Returns after a toast when there is no ad object or it is not enabled; otherwise the
     * listener reports a click and a play start to the presenter and only logs the other events
     * before the ad is shown.
     */
    private void showRewardVideoAd(KsVideoPlayConfig config) {

        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {


            @Override
            public void onAdClicked() {
                presenter.statistics("8", "0");
                Log.e("hjw", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("hjw", "激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.e("hjw", "激励视频广告播放出错");

            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("hjw", "激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("hjw", "激励视频广告播放开始");
                presenter.statistics("7", "0");
            }

            @Override
            public void onRewardVerify() {
                Log.e("hjw", "激励视频广告获取激励");
            }
        });
        mRewardVideoAd.showRewardVideoAd(this, config);
    }


    /**
     * On code 200 this replaces the current video with the returned one; any other code shows the
     * server message. Here the URL goes through the app proxy, and the cover loads without a
     * cross-fade. Because firstPlay is already false, the overlay is not prepared again.
     */
    @Override
    public void OnRandom(BaseResult<MyVideo> baseResult) {
        if (baseResult.getCode() == 200) {
            // myVideo is replaced before the URL is decoded, so it holds the new video even if the
            // steps below fail.
            myVideo = baseResult.getBody();
            String url = null;
            try {
                url = URLDecoder.decode(baseResult.getBody().getUrl().toString(), "UTF-8");
                Log.e("hjw", url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String proxyUrl = CallApplication.getProxy(this).getProxyUrl(url);
            video_view.setVideoURI(Uri.parse(proxyUrl));
            // The new URI runs the prepared listener again, where is_pause decides whether the
            // cover is hidden after 300 ms or kept visible.
            video_view.start();


            //动画
            Glide.with(this).load(baseResult.getBody().getHead())
                    .optionalTransform(new RoundedCorners(DensityUtils.dp2px(this, 1)))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .circleCrop().into(AnimationImageView.getImageView());
            AnimationImageView.setEnablePlay(true);

            Glide.with(this).load(baseResult.getBody().getCover()).into(iv_cover);
        } else {
            MyUtils.show(baseResult.getMsg());
        }
    }

    /**
     * Statistics results are ignored.
     */
    @Override
    public void OnStatistics(BaseResult<Object> baseResult) { }

    @Override
    protected int getLayouId() {
        return R.layout.activity_video;
    }

}
