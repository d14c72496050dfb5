/*
 * A value animator sweeps a fraction from 0 to 1 and back, each update stores it and redraws, and
 * onDraw places the two dots from that fraction so they cross and trade sides.
 */
package com.zenratro.apk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Buffering indicator: two dots, red and cyan, that swap places while it runs. start() shows it and
 * starts the animation; stop() stops the animation. Callers hide it with setVisibility.
 */
public class DYLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(700);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes every other repeat run from 1 back to 0, so the dots glide back instead of
        // jumping to their starting places.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 20 dp; resolveSize takes the parent's exact size instead, or caps the
        // request at an at-most limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    public void start() {
        setVisibility(VISIBLE);
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 48 by 20 px view the radius is min(12, 10) * 0.8 = 8, left is 24 - 9.6 = 14.4 and
        // right 33.6; at fraction 0.25 the red dot sits at 19.2 and the cyan one at 28.8, mirrored
        // about the centre.
        float radius = Math.min(getWidth() / 4f, getHeight() / 2f) * 0.8f;
        float cy = getHeight() / 2f;
        float left = getWidth() / 2f - radius * 1.2f;
        float right = getWidth() / 2f + radius * 1.2f;
        float x = left + (right - left) * fraction;
        paint.setColor(0xFF00F0FF);
        canvas.drawCircle(right + left - x, cy, radius, paint);
        // Red is drawn last, so it lies over the cyan dot while they overlap mid-swap.
        paint.setColor(0xFFFF2D55);
        canvas.drawCircle(x, cy, radius, paint);
    }
}
