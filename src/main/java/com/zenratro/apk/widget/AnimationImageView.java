/*
 * Wraps one ImageView that fills the frame and spins it with an endless linear animator. Callers
 * load the picture through getImageView, switch the spin with setEnablePlay, and detaching from
 * the window stops it.
 */
package com.zenratro.apk.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A round avatar that turns like a record while the video plays (setEnablePlay(true)).
 */
public class AnimationImageView extends FrameLayout {
    private final ImageView imageView;
    private final ObjectAnimator rotation;

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // One full turn every 5000 ms, repeated forever at constant speed, so each loop runs
        // straight into the next.
        rotation = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        rotation.setDuration(5000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setEnablePlay(boolean enable) {
        if (enable) {
            // The isStarted check keeps repeated enable calls from restarting the turn at 0
            // degrees; cancel leaves the image at the angle it had reached.
            if (!rotation.isStarted()) rotation.start();
        } else {
            rotation.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator once the view leaves the window.
        rotation.cancel();
    }
}
