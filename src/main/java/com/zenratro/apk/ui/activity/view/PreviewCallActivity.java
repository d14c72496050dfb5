/*
 * Shows a full-screen, looping video as a preview of a call screen, with the phone number and a
 * label chosen by call type. actionStart packs the number, call type and video path into standard
 * Intent extra keys, and initData reads them back from the same keys, so the two must change
 * together. init registers the activity with ActivityStack and reads the extras, then builds the
 * views, wakes and unlocks the screen and starts the video. The slider and the hang-up text pause
 * the video before finishing; back only finishes. stopTimer clears the timer and both second
 * counters on hang-up and again in onDestroy.
 */
package com.zenratro.apk.ui.activity.view;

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
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.service.ActivityStack;
import com.zenratro.apk.service.CallListenerService;
import com.zenratro.apk.service.PhoneCallService;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;

import java.util.Timer;

public class PreviewCallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from EXTRA_PHONE_NUMBER; it stays null when the intent lacks that extra and is passed
     * to formatPhoneNumber as it is.
     */
    private String phoneNumber;

    /**
     * CALL_IN and CALL_OUT pick the label and controls; any other value, null included, leaves
     * them as the layout defines.
     */
    private PhoneCallService.CallType callType;
    private String videoPath;

    private TextView tvCallNumberLabel;
    private TextView tvCallNumber;
    private TextView tvCallingTime;
    private TextView tvHangUp;

    /**
     * Seconds counters that getCallingTime and getTime format as mm:ss; stopTimer resets both to
     * 0.
     */
    private int callingTime;
    private int Time;
    /**
     * Created in initData and cancelled in stopTimer; a cancelled java.util.Timer can schedule no
     * further tasks.
     */
    private Timer onGoingCallTimer;

    @BindView(R.id.smoothLayout)
    SmoothLayout smoothLayout;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.video_view)
    FullScreenVideoView video_view;


    @Override
    protected void init() {
        // Makes the status bar fully transparent and turns off ImmersionBar's keyboard adjustment.
        ImmersionBar.with(this)
                .barAlpha(0f)
                .keyboardEnable(false)
                .init();
        ActivityStack.getInstance().addActivity(this);
        // Must run before initView, which reads phoneNumber, callType and videoPath.
        initData();
        initView();

        Log.e("hjw", "PhoneCallActivity");
    }

    private void initData() {
        onGoingCallTimer = new Timer();
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // The call type travels as a Serializable under the EXTRA_MIME_TYPES key; these
            // standard keys serve only as names here and must match actionStart.
            callType = (PhoneCallService.CallType) getIntent().getSerializableExtra(Intent.EXTRA_MIME_TYPES);
            videoPath = getIntent().getStringExtra(Intent.EXTRA_SPLIT_NAME);
        }
    }

    private void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        tvCallNumberLabel = findViewById(R.id.tv_call_number_label);
        tvCallNumber = findViewById(R.id.tv_call_number);
        tvCallingTime = findViewById(R.id.tv_phone_calling_time);
        tvHangUp = findViewById(R.id.tv_phone_hang_up);
        tvCallNumber.setText(CallListenerService.formatPhoneNumber(phoneNumber));
        tvHangUp.setOnClickListener(this);
        if (callType == PhoneCallService.CallType.CALL_IN) {
            tvCallNumberLabel.setText("来电号码");
            tvHangUp.setVisibility(View.GONE);
        } else if (callType == PhoneCallService.CallType.CALL_OUT) {
            tvCallNumberLabel.setText("呼叫号码");
            tvHangUp.setVisibility(View.VISIBLE);
            // For an outgoing call the slider is hidden, leaving the hang-up text as the only
            // close control besides back.
            smoothLayout.setVisibility(View.GONE);
        }
        wakeUpAndUnlock();
        // Once prepared, the player gets a size listener that fits the view to the video, then
        // starts and loops.
        video_view.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setOnVideoSizeChangedListener((player, newWidth, newHeight) -> {
                int width = player.getVideoWidth();
                int height = player.getVideoHeight();
                // Example: a 720x1280 video gives scale 0.5625; a 2000 px tall parent makes width
                // 1125, which is at least a 1080 px screen, so it is kept. A 540x1920 video (scale
                // 0.28125) gives width 562, below 1080, so width becomes 1080 and height 3840.
                if (height > 0 && width > 0) {
                    float scale = (float) width / height;
                    Log.e("scale", scale+"");
                    ViewGroup parent = (ViewGroup) video_view.getParent();
                    // With no parent the video's own height is the target height.
                    height = parent == null? height:parent.getHeight();
                    width = (int) (height * scale);
                    //判断比例调整，过小则取最小值
                    if (width < DeviceUtils.getScreenWidth(this)) {
                        width = DeviceUtils.getScreenWidth(this);
                        height = (int) (width / scale);
                    }
                    video_view.getHolder().setFixedSize(width, height);
                    video_view.setMeasure(width, height);
                    int offset = DeviceUtils.getScreenWidth(this) - width;
                    // A wider-than-screen view gets a negative offset and shifts left by half the
                    // overflow to stay centred; integer division truncates, so -45 gives -22.
                    video_view.setTranslationX(offset / 2);
                    video_view.requestLayout();

                }
            });
            // SCALE_TO_FIT stretches each frame to the surface size set above.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        });
        // Playback is also started in the prepared listener, once the player is ready.
        video_view.setVideoPath(videoPath);
        video_view.start();
        // Answer and hang-up (the slider, or the hang-up text below) both just stop the preview and
        // close it. Neither acts on a real call.
        smoothLayout.setOnCallOperateListener(new SmoothLayout.OnCallOperateListener() {
            @Override
            public void onHangup() {
                video_view.pause();
                finish();
            }

            @Override
            public void onAnswer() {
                video_view.pause();
                finish();
            }
        });

        // Back finishes without pausing the video.
        back.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * If the screen is off, briefly takes a bright wake lock to light it. Then, on API 27 and
     * later, it uses setShowWhenLocked and setTurnScreenOn and asks for keyguard dismissal; on
     * older versions it uses the equivalent window flags. It returns early if PowerManager is
     * missing.
     */
    public void wakeUpAndUnlock() {
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        if (!pm.isScreenOn()) {
            // ON_AFTER_RELEASE keeps the screen lit for a short time after release; the tag is the
            // package name plus "TAG".
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getPackageName() + "TAG");
            wl.acquire();  //点亮屏幕
            wl.acquire(10 * 1000L); //10秒钟
            wl.release();  //任务结束后释放
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager == null) {
                // Show-when-locked and turn-screen-on are already set when this early return skips
                // only the keyguard request.
                return;
            }
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        }
    }

    public static void actionStart(Context context, String phoneNumber, PhoneCallService.CallType callType, String videoPath) {
        Intent intent = new Intent(context, PreviewCallActivity.class);
        // 启动的时候总是在新的任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys and types must match what initData reads.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, callType);
        intent.putExtra(Intent.EXTRA_SPLIT_NAME, videoPath);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
    }


    @Override
    protected int getLayouId() {
        return R.layout.activity_phone_call;
    }

    @Override
    public void onClick(View view) {
        // Only the hang-up text is registered with this listener.
        switch (view.getId()) {
            case R.id.tv_phone_hang_up:
                stopTimer();
                video_view.pause();
                finish();
                break;
        }
    }

    /**
     * Example: 75 gives "01:15"; minutes are not capped at 59, so 3600 gives "60:00".
     */
    private String getCallingTime() {
        int minute = callingTime / 60;
        int second = callingTime % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    private String getTime() {
        int minute = Time / 60;
        int second = Time % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * Runs on hang-up and again in onDestroy; the null check and Timer.cancel tolerate a second
     * call.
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
        stopTimer();
    }
}
