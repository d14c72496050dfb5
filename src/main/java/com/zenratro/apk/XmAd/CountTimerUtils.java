/*
 * Drives a skip label on a TextView. Each tick blocks clicks and shows the seconds left, and the
 * finish shows the plain label and allows clicks.
 */
package com.zenratro.apk.XmAd;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 2999 ms left shows as 2s.
        mTextView.setText(millisUntilFinished / 1000 + "s | 跳过");
    }

    @Override
    public void onFinish() {
        mTextView.setText("跳过");
        mTextView.setClickable(true);
    }
}
