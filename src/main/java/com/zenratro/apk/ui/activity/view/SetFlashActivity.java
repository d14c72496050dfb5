/*
 * Settings screen for the call flash feature. A switch, two millisecond sliders and a preview
 * button read their starting values from DataSaveUtils and write each change straight back, so
 * there is no separate save step. Turning the switch on also starts CallListenerService. The
 * preview button either calls Tool.Preview with the current slider values or clears the shared
 * Tool.is_play flag, and onDestroy clears that flag as well.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.service.CallListenerService;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.Tool;

public class SetFlashActivity extends BaseActivity {
    @BindView(R.id.delay_seek_bar)
    SeekBar delay_seek_bar;
    @BindView(R.id.single_seek_bar)
    SeekBar single_seek_bar;
    @BindView(R.id.delay)
    TextView delay;
    @BindView(R.id.single)
    TextView single;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.switchcompat)
    SwitchCompat switchcompat;

    boolean is_play=true;

    @Override
    protected void init() {
        switchcompat.setChecked(DataSaveUtils.getInstance().get_CallFlash());
        // The listener is attached after setChecked, so restoring the stored state neither writes
        // it back nor starts the service. Only a change to on starts CallListenerService; a change
        // to off only stores false.
        switchcompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DataSaveUtils.getInstance().set_CallFlash(isChecked);
            if (isChecked) {
                startService(new Intent(this, CallListenerService.class));
            }
        });
        // Both sliders run from 0 to 1500. Their listeners are set after setProgress, so restoring
        // stored values does not write them back. A stored value above 1500 still shows in full in
        // the label: for example, 2000 shows "2000ms" while the bar sits at its 1500 maximum.
        delay_seek_bar .setMax(1500);
        delay .setText(DataSaveUtils.getInstance().get_delay()+"ms");
        delay_seek_bar .setProgress(DataSaveUtils.getInstance().get_delay());
        single_seek_bar .setMax(1500);
        single .setText(DataSaveUtils.getInstance().get_single()+"ms");
        single_seek_bar .setProgress(DataSaveUtils.getInstance().get_single());
        delay_seek_bar .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for every step of a drag, not only the final position, so each
                // intermediate value is saved.
                delay .setText(progress+"ms");
                DataSaveUtils.getInstance().set_delay(progress);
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
                DataSaveUtils.getInstance().set_single(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @OnClick({R.id.back, R.id.preview, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open:
                // Setting the switch fires its listener only if the switch was off, so tapping
                // open when it is already on does not start the service again.
                switchcompat .setChecked(true);
                break;
            case R.id.preview:
                // The choice rests only on the shared Tool.is_play flag. When the flag is false, a
                // preview starts with the current delay, a fixed count of 5 and the single value;
                // for example, bars at 300 and 200 give Tool.Preview(300, 5, 200, this). When the
                // flag is true, the tap only clears it.
                if (!Tool.is_play){
                    Tool.Preview(delay_seek_bar.getProgress(),5,single_seek_bar.getProgress(),this);
                }else {
                    Tool.is_play = false;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag on leaving, the same step a second preview tap takes, so the next
        // preview check on any screen sees false.
        Tool.is_play = false;
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_phone_set;
    }
}
