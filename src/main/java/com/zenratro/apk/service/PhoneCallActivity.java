/*
 * Shows the in-call screen. actionStart packs the number and call direction into an intent, init
 * reads them back, and initView sets labels, a silent looping background video and all listeners.
 * Incoming calls show a slide control whose answer and hang-up go to PhoneCallManager, while
 * outgoing calls show a hang-up button instead. Speaker, mute and keypad digits are not applied
 * here but posted as EventUtil messages. Two separate second counters, one started on answer and
 * one by PhoneCallManager's state callback, run on one Timer that stopTimer cancels.
 */
package com.zenratro.apk.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通话界面显示逻辑
 */
public class PhoneCallActivity extends BaseActivity implements View.OnClickListener {
    private String phoneNumber;
    private PhoneCallService.CallType callType;
    /**
     * Created in initData and destroyed in onDestroy; answer, disconnect and the call-state
     * callback all go through it.
     */
    private PhoneCallManager phoneCallManager;
    /**
     * Both per-second tasks are scheduled on this one Timer, so cancelling it stops every counter
     * at once.
     */
    private Timer onGoingCallTimer;

    /**
     * Seconds since the user answered from the slide control, formatted by getCallingTime and
     * changed only on the UI thread.
     */
    private int callingTime;

    private TextView tvCallNumber;
    private TextView tvCallNumberLabel;
    private TextView tvHangUp;
    @BindView(R.id.smoothLayout)
    SmoothLayout smoothLayout;
    TextView tvCallingTime;
    /**
     * Seconds counted from PhoneCallManager's state callback, formatted by getTime and kept apart
     * from callingTime.
     */
    int Time;
    @BindView(R.id.speaker)
    ImageView speaker;


    @BindView(R.id.ImgMute)
    ImageView ImgMute;
    @BindView(R.id.txt_Mute)
    TextView txt_Mute;

    @BindView(R.id.Mute)
    LinearLayout Mute;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.jp)
    ImageView jp;

    @BindView(R.id.video_view)
    FullScreenVideoView video_view;
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
    @BindView(R.id.function)
    LinearLayout function;

    /**
     * All three flags start false, matching the icons drawn by the showSpeaker and showMute calls
     * at the end of initView.
     */
    boolean iskeyboard = false;
    boolean isspeaker = false;
    boolean isMute = false;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as a service start this screen. The
     * enum call type travels under the EXTRA_MIME_TYPES key as a Serializable, which is how
     * initData reads it back.
     */
    public static void actionStart(Context context, String phoneNumber, PhoneCallService.CallType callType) {
        Intent intent = new Intent(context, PhoneCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, callType);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
    }


    /**
     * Each keypad button posts EventUtil.PHONE with its key; btn10 sends "*", btn11 "#" and btn12
     * "0".
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "1"));

                break;
            case R.id.btn2:


                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "2"));

                break;
            case R.id.btn3:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "3"));
                break;
            case R.id.btn4:
                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "4"));
                break;
            case R.id.btn5:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "5"));
                break;
            case R.id.btn6:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "6"));
                break;
            case R.id.btn7:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "7"));
                break;
            case R.id.btn8:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "8"));
                break;
            case R.id.btn9:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "9"));
                break;
            case R.id.btn10:
                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "*"));

                break;
            case R.id.btn11:
                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "#"));
                break;
            case R.id.btn12:

                EventUtil.post(new BaseMessage<>(false, EventUtil.PHONE, "0"));
                break;
        }
    }

    @Override
    protected void init() {
        ImmersionBar.with(PhoneCallActivity.this).barAlpha(0f)
                .keyboardEnable(false).init();
        ActivityStack.getInstance().addActivity(this);
        // initData must run first: initView reads phoneNumber and callType and uses
        // phoneCallManager and onGoingCallTimer, which initData creates.
        initData();
        initView();
        Log.e("hjw", "PhoneCallActivity");
    }

    private void initData() {
        back.setVisibility(View.GONE);

        phoneCallManager = new PhoneCallManager(this);
        onGoingCallTimer = new Timer();
        // If the extras are absent, phoneNumber and callType stay null, so initView matches
        // neither call type and leaves the slide control and hang-up button as the layout sets
        // them.
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            callType = (PhoneCallService.CallType) getIntent().getSerializableExtra(Intent.EXTRA_MIME_TYPES);
        }
    }

    private void initView() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again; the layout
        // flags keep content laid out as if the navigation bar were absent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//隐藏导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);  //点亮屏幕
        tvCallNumberLabel = findViewById(R.id.tv_call_number_label);
        tvCallNumber = findViewById(R.id.tv_call_number);
        tvCallingTime = findViewById(R.id.tv_phone_calling_time);
        tvHangUp = findViewById(R.id.tv_phone_hang_up);

        tvCallNumber.setText(CallListenerService.formatPhoneNumber(phoneNumber));
        tvHangUp.setOnClickListener(this);
        // Incoming calls hide the hang-up button and keep the slide control; outgoing calls do the
        // reverse, since the call is already placed.
        if (callType == PhoneCallService.CallType.CALL_IN) {
            tvCallNumberLabel.setText("来电号码");
            tvHangUp.setVisibility(View.GONE);
        } else if (callType == PhoneCallService.CallType.CALL_OUT) {
            tvCallNumberLabel.setText("呼叫号码");
            tvHangUp.setVisibility(View.VISIBLE);
            smoothLayout.setVisibility(View.GONE);
        }
        wakeUpAndUnlock();

        //全屏拉伸
        video_view.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setOnVideoSizeChangedListener((player, width, height) -> {
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                // Zero sizes are skipped so scale is computed only from a real video size.
                if (videoHeight > 0 && videoWidth > 0) {
                    //视频缩放比例
                    float scale = (float) videoWidth / videoHeight;
                    Log.e("scale", scale + "");
                    //矫正视频宽高，等比例放大
                    ViewGroup viewGroup = (ViewGroup) video_view.getParent();
                    if (viewGroup != null) {
                        // The video is fitted to the parent's height; without a parent, its own
                        // height is kept.
                        videoHeight = viewGroup.getHeight();
                    }
                    videoWidth = (int) (videoHeight * scale);

//                如果算得的宽度小于屏幕宽度，则应该按照宽度缩放高度
                    if (videoWidth < DeviceUtils.getScreenWidth(this)) {
                        videoWidth = DeviceUtils.getScreenWidth(this);
                        videoHeight = (int) (videoWidth / scale);
                    }
                    Log.e("Width", videoWidth + "");
                    Log.e("Height", videoHeight + "");
                    video_view.getHolder().setFixedSize(videoWidth, videoHeight);
                    video_view.setMeasure(videoWidth, videoHeight);
                    // Shifting by half the difference centres the video. A 1280x720 video in a
                    // 1920-high parent gets width 3413, so on a 1080 screen the margin is -2333
                    // and the shift -1166, cropping both sides equally.
                    int margen = DeviceUtils.getScreenWidth(this) - videoWidth;
                    video_view.setTranslationX(margen / 2);
                    video_view.requestLayout();
                }
            });

            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //设置视频等比例缩放，监听设置事件里面，开始播放，并设置是否轮询播放
            mediaPlayer.setVolume(0f, 0f);
            // The background video plays with zero volume on both channels and loops until answer
            // or hang-up pauses it.
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        });
        video_view.setVideoPath(DataSaveUtils.getInstance().getMp4());
        video_view.start();
        // Hang-up from the slide control disconnects and pauses the video but leaves the counters
        // to stopTimer, which runs from the hang-up button or onDestroy.
        smoothLayout.setOnCallOperateListener(new SmoothLayout.OnCallOperateListener() {
            @Override
            public void onHangup() {
                phoneCallManager.disconnect();
                video_view.pause();
            }

            @Override
            public void onAnswer() {
                phoneCallManager.answer();//接听
                tvHangUp.setVisibility(View.VISIBLE);
                smoothLayout.setVisibility(View.GONE);
                tvCallingTime.setVisibility(View.VISIBLE);
                jp.setVisibility(View.VISIBLE);
                speaker.setVisibility(View.VISIBLE);
                // Timer tasks run off the UI thread, so each tick hops to runOnUiThread before
                // touching views; the zero delay makes the first tick fire at once.
                onGoingCallTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Incrementing before formatting makes the first tick show 00:01
                                // rather than 00:00.
                                callingTime++;
                                tvCallingTime.setText("通话中:" + getCallingTime());
                            }
                        });
                    }
                }, 0, 1000);//通话计时
                video_view.pause();//视频暂停
                function.setVisibility(View.VISIBLE);

            }
        });
        // Turning the speaker on posts EventUtil.OPEN and turning it off posts CLOSE. The flag flips before
        // the icon is refreshed.
        speaker.setOnClickListener(view -> {
            if (isspeaker) {//免提
                isspeaker = false;
                EventUtil.post(new BaseMessage<>(false, EventUtil.CLOSE, ""));
                showSpeaker(isspeaker);
            } else {
                isspeaker = true;
                EventUtil.post(new BaseMessage<>(false, EventUtil.OPEN, ""));
                showSpeaker(isspeaker);
            }
        });
        // Mirrors the speaker toggle: turning mute on posts a message with code 50000, turning it
        // off posts 60000, and the flag flips before showMute redraws the icon and label.
        Mute.setOnClickListener(view -> {
            if (isMute) {//静音
                isMute = false;
                EventUtil.post(new BaseMessage<>(false, 60000, ""));
                showMute(isMute);
            } else {
                isMute = true;
                EventUtil.post(new BaseMessage<>(false, 50000, ""));
                showMute(isMute);
            }
        });

        // Only one of the keypad and the function panel is visible at a time; each tap swaps them
        // and flips iskeyboard.
        jp.setOnClickListener(view -> {
            if (iskeyboard) {
                keyboard.setVisibility(View.GONE);
                function.setVisibility(View.VISIBLE);
                iskeyboard = false;
            } else {
                keyboard.setVisibility(View.VISIBLE);
                function.setVisibility(View.GONE);
                iskeyboard = true;
            }
        });


        // PhoneCallManager calls this back to reveal the in-call controls without a tap on the
        // slide control. Unlike onAnswer, it does not call answer() or show the function panel, it
        // counts into Time, and it pauses the video on every tick instead of once.
        phoneCallManager.setCall_STATE(() -> {
            tvHangUp.setVisibility(View.VISIBLE);
            smoothLayout.setVisibility(View.GONE);
            tvCallingTime.setVisibility(View.VISIBLE);
            jp.setVisibility(View.VISIBLE);
            speaker.setVisibility(View.VISIBLE);
            onGoingCallTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        Time++;
                        tvCallingTime.setText("通话中:" + getTime());
                        video_view.pause();

                    });

                }
            }, 0, 1000);//通话计时
        });

        // Draws the initial icons from the false flags so the views match the state before any
        // tap.
        showSpeaker(isspeaker);
        showMute(isMute);

    }

    /**
     * Only the icon changes; the audio route is requested separately through the EventUtil message
     * in the click listener.
     */
    public void showSpeaker(boolean on) {
        if (on){
            speaker.setBackgroundResource(R.mipmap.yangshengqi_icon_normal);// 免提

        }else {
            speaker.setBackgroundResource(R.mipmap.icon_bofang);// 免提

        }
    }

    /**
     * Redraws both the icon and the label; the mute itself is requested through the EventUtil
     * message posted by the click listener.
     */
    public void showMute(boolean muted) {
        if (muted){
            ImgMute.setBackgroundResource(R.mipmap.jingyin_icon_no);
            txt_Mute.setText("已静音");

        }else {
            ImgMute.setBackgroundResource(R.mipmap.jingyin_icon);
            txt_Mute.setText("静音");

        }
    }

    /**
     * A missing PowerManager returns early, which skips the lock-screen handling below as well.
     */
    public void wakeUpAndUnlock() {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm == null)
            return;
        if (pm.isScreenOn() == false) {
            @SuppressLint("InvalidWakeLockTag")
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getPackageName() + "TAG");
            //点亮屏幕
            wl.acquire();
            //释放
            wl.acquire(10 * 1000L);
            // Wake locks are reference-counted by default, so after two acquires and this one
            // release the lock stays held until the timed acquire expires about ten seconds later.
            wl.release();
        }

        // API 27 and later use the activity methods and ask the keyguard to dismiss; older
        // versions set the window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (km == null)
                return;
            km.requestDismissKeyguard(PhoneCallActivity.this, null);
        } else {
            //锁屏，解锁
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            );
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The hang-up button is the only view wired to this listener; it disconnects and then
        // cancels both counters.
        if (id == R.id.tv_phone_hang_up) {
            phoneCallManager.disconnect();
            stopTimer();
        }
    }

    /**
     * h holds whole minutes despite its name: 75 seconds gives 1 and 15, shown as 01:15. Minutes
     * are not capped, so 6000 seconds shows 100:00.
     */
    private String getCallingTime() {
        int h = callingTime / 60;
        int s = callingTime % 60;
        String hs = h < 10 ? 0 + "" + h : h + "";
        String ss = s < 10 ? 0 + "" + s : s + "";
        return hs + ":" + ss;
    }

    /**
     * Same formatting as getCallingTime applied to Time: 125 gives 02:05.
     */
    final String getTime() {
        int h = Time / 60;
        int s = Time % 60;
        String hs = h < 10 ? 0 + "" + h : h + "";
        String ss = s < 10 ? 0 + "" + s : s + "";
        return hs + ":" + ss;
    }

    /**
     * Cancelling discards every task on the shared Timer, and both counters reset to zero.
     */
    private void stopTimer() {
        if (onGoingCallTimer != null) {
            onGoingCallTimer.cancel();
        }
        callingTime = 0;
        Time = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the Timer here keeps ticks from updating views after the activity is gone,
        // before the manager is released.
        stopTimer();
        phoneCallManager.destroy();
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_phone_call;
    }
}
