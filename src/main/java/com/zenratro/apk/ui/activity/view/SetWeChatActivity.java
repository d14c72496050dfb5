/*
 * Settings screen for a flash feature driven by notifications, with a third slider for the flash
 * count. Each control reads its starting value from DataSaveUtils and writes every change back
 * immediately. The switch stores its state and starts GuardNotificationListenerService when the
 * app holds notification listener access. The preview button passes the delay, count and single
 * values to Tool.Preview. It decides between starting and stopping using the screen's own is_play
 * together with the shared Tool.is_play flag, which onDestroy clears.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.service.GuardNotificationListenerService;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.Tool;

public class SetWeChatActivity extends BaseActivity {
    @BindView(R.id.single_seek_bar)
    SeekBar single_seek_bar;
    @BindView(R.id.frequency_seek_bar)
    SeekBar frequency_seek_bar;
    @BindView(R.id.delay_seek_bar)
    SeekBar delay_seek_bar;
    @BindView(R.id.delay)
    TextView delay;
    @BindView(R.id.single)
    TextView single;
    @BindView(R.id.frequency)
    TextView frequency;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.switchcompat)
    SwitchCompat switchcompat;
    boolean is_play=true;


    @Override
    protected void init() {
        // The minimum width is given in pixels.
        switchcompat.setSwitchMinWidth(40);
        switchcompat.setChecked(DataSaveUtils.getInstance().get_WxFlash());
        // Starting the service depends only on notification access being granted, not on
        // isChecked, so switching off with access granted also calls startService. The new state
        // is stored afterwards either way.
        switchcompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //启动服务
            if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
                startService(new Intent(this, GuardNotificationListenerService.class));
            }
            DataSaveUtils.getInstance().set_WxFlash(isChecked);
        });
        // Delay and single run from 0 to 1500 ms and the count from 0 to 20, so a count of 0 can
        // be saved and passed to the preview. Listeners are attached after setProgress, so
        // restoring stored values does not write them back. A stored value beyond the maximum
        // still shows in full in its label.
        delay_seek_bar .setMax(1500);
        delay .setText(DataSaveUtils.getInstance().get_Wxdelay()+"ms");
        delay_seek_bar .setProgress(DataSaveUtils.getInstance().get_Wxdelay());
        single_seek_bar .setMax(1500);
        single .setText(DataSaveUtils.getInstance().get_Wxsingle()+"ms");
        single_seek_bar .setProgress(DataSaveUtils.getInstance().get_Wxsingle());
        frequency_seek_bar .setMax(20);
        frequency .setText(DataSaveUtils.getInstance().get_Wxfrequency()+"次");
        frequency_seek_bar .setProgress(DataSaveUtils.getInstance().get_Wxfrequency());
        delay_seek_bar .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is called for every step of a drag as well, so each intermediate value is
                // stored.
                delay .setText(progress+"ms");
                DataSaveUtils.getInstance().set_Wxdelay(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        single_seek_bar .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                single .setText(progress+"ms");
                DataSaveUtils.getInstance().set_Wxsingle(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        frequency_seek_bar .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                frequency .setText(progress+"次");
                DataSaveUtils.getInstance().set_Wxfrequency(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @OnClick({R.id.back, R.id.preview,R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open:
                // This fires the switch listener only if the switch was off.
                switchcompat .setChecked(true);
                break;
            case R.id.preview:

                // This toggles the screen's own is_play, which starts true, so the first tap
                // starts a preview and the next tap clears Tool.is_play; once a preview has ended
                // by itself (Tool.is_play false) a tap starts the next one.
                if (is_play || !Tool.is_play){
                    is_play=false;
                    // Arguments go in the order delay, count, single; for example, bars at 300, 4
                    // and 200 call Tool.Preview(300, 4, 200, this).
                    Tool.Preview(delay_seek_bar.getProgress(),frequency_seek_bar.getProgress(),single_seek_bar.getProgress(),this);
                }else {
                    is_play=true;
                    Tool.is_play = false;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag on leaving, as the stopping tap does, so the next preview check
        // on any screen sees false; the screen's own is_play goes away with the activity.
        Tool.is_play = false;
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_wechat_set;
    }
}
