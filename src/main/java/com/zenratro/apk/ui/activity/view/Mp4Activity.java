/*
 * Plays an intro video full screen, then hands over to LauncherActivity. init makes the status bar
 * transparent, injects the presenter, and sends the same uid, channel and switch requests as the
 * launcher, storing the results through the SearchContacts.View callbacks. When the video reports
 * its size, the view is scaled to the parent's height, widened to at least the screen width, and
 * centred, and the placeholder image is hidden after a short delay. When playback completes, the
 * launcher is started and this activity finishes.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.R;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;
import com.zenratro.apk.ui.activity.component.DaggerSearchComponent;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MySwitch;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.widget.FullScreenVideoView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class Mp4Activity extends BaseActivity implements SearchContacts.View {

    @Inject
    SearchPresenter Presenter;

    @BindView(R.id.video_view)
    FullScreenVideoView video_view;
    @BindView(R.id.bg)
    ImageView bg;

    @Override
    protected void init() {
        //透明状态栏
        ImmersionBar.with(this).barAlpha(0.0f).keyboardEnable(false).init();
        // Presenter is null until this injection runs, and the requests below depend on it.
        DaggerSearchComponent.builder().appComponent(CallApplication.getAppComponent())
                .searchModule(new SearchModule(this)).build()
                .inject(this);

         Channel channel = new Channel
              (getResources().getString(R.string.ad_open),
                getResources().getString(R.string.ad_window),
                getResources().getString(R.string.ad_information),
                getResources().getString(R.string.ad_unlock),
                getResources().getString(R.string.ad_swindow),
                getResources().getString(R.string.ad_banner),
                getResources().getString(R.string.ad_video),
                1);

        // As in the launcher, the resource-built Channel is stored first; OnChannel replaces it
        // with the server's channel on a 200 reply.
        DataUtils.getInstance().setChannel(channel);
        DataUtils.getInstance().setControl(2);


        if(DataUtils.getInstance().getUid() == null){
            File file = new File(Constant.path);
            int is_root = 0;
            if(!file.exists()){
                is_root = 1;
            }
            Presenter.UserUid(DeviceUtils.getSystemModel(), DeviceUtils.getSystemVersion()
                    ,DeviceUtils.getUniqueSerialNumber(), is_root);
        }
        Presenter.channel(CallApplication.getChannel());
        Presenter.Switch(DeviceUtils.getAppVersionName(this));

        // The video is started both here at the end of init and again inside this prepared
        // callback.
        video_view.setOnPreparedListener(mp -> {
            mp.setOnVideoSizeChangedListener((player, width, height) -> {
                // Hides bg 300 ms after each size change, and every size change starts a new
                // timer; onTick does nothing.
                new CountDownTimer(300,300) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        bg.setVisibility(View.GONE);
                    }
                }.start();
                video_view.setVisibility(View.VISIBLE);
                                //视频的宽度和高度
                                int vWidth = player.getVideoWidth();
                                int vHeight = player.getVideoHeight();

                                // A zero width or height skips the resize, which avoids a zero or
                                // infinite scale.
                                if (vHeight > 0 && vWidth > 0) {
                                    float scale = (float) vWidth / vHeight;

                                    Log.e("scale","" + scale);
                                    ViewGroup parent = (ViewGroup) video_view.getParent();
                                    // The parent's height sets the target height and the aspect
                                    // ratio sets the width; for example, a 1920x1080 video (scale
                                    // about 1.78) in a 2000 px parent gives a width of 3555.
                                    int pHeight = parent != null ? parent.getHeight() : vHeight;
                                    int pWidth = (int) (pHeight * scale);

                                    // If that width is narrower than the screen, the width is
                                    // pinned to the screen and the height recomputed, so the video
                                    // still covers both axes; for example, a 720x1280 video (scale
                                    // 0.5625) in a 1600 px parent gives a width of 900, which on a
                                    // 1080 screen becomes 1080 by 1920.
                                    if( pWidth < DeviceUtils.getScreenWidth(this)){
                                        pWidth = DeviceUtils.getScreenWidth(this);
                                        pHeight = (int)(pWidth /scale);
                                    }
                                    // Both the surface buffer size and the view's setMeasure
                                    // values are set, and requestLayout below applies them.
                                    video_view.getHolder().setFixedSize(pWidth, pHeight);
                                    video_view.setMeasure(pWidth, pHeight);
                                    // Centres the video horizontally. Width 3555 on a 1080 screen
                                    // gives offset = -2475 and a shift of -1237 px, because of integer
                                    // division.
                                    int offset = DeviceUtils.getScreenWidth(this) - pWidth;
                                    video_view.setTranslationX(offset/2);
                                    video_view.requestLayout();
                                }

                        });
            // SCALE_TO_FIT stretches frames to the surface, whose fixed size was given the video's
            // aspect ratio above.
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            video_view.start();
        });
        video_view.start();

        // On completion the launcher starts with no transition and this activity finishes, so back
        // does not return to the video; the launcher is opened without isActive, so it goes on to
        // HomeActivity.
        video_view.setOnCompletionListener(mp -> {
            Intent intent = new Intent(this,LauncherActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
        });

    }

    @Override
    public void OnUserUid(BaseResult<Uid> result) {
        // A non-200 code shows the server message and leaves the uid null.
        if(result.getCode() == 200){
            DataUtils.getInstance().setUid(result.getBody());
        }else{
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void OnSwitch(BaseResult<List<Config>> result) {
        if(result.getCode() == 200){
            DataUtils.getInstance().setConfig(result.getBody());
            DataUtils.getInstance().setControl(MySwitch.getAd_window_number());
        }
    }

    @Override
    public void OnChannel(BaseResult<Channel> result) {
        // A 200 reply replaces the stored Channel with the server's, read through getData rather
        // than getBody.
        if(result.getCode() == 200){
            DataUtils.getInstance().setChannel(result.getData());
        }
    }

    @Override
    public void OnRandom(BaseResult<MyVideo> result) {

    }

    @Override
    public void OnStatistics(BaseResult<Object> result) {

    }

    @Override
    protected int getLayouId() {
        return R.layout.mp4;
    }
}
