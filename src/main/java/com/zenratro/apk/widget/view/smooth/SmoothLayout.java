/*
 * Draws a translucent track, a red and a green end circle and a white knob; touch events move the
 * knob, and on lifting the finger its place picks hang-up, answer or neither. knobX of -1 means
 * the knob rests in the middle, and dragging records whether the current gesture began on the
 * knob.
 */
package com.zenratro.apk.widget.view.smooth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide control of the call screen: the white knob in the middle is dragged to the red end on the
 * left to hang up or to the green end on the right to answer. Let go anywhere else, it goes back.
 */
public class SmoothLayout extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCallOperateListener onCallOperateListener;
    private float knobX = -1;
    private boolean dragging;

    public SmoothLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCallOperateListener(OnCallOperateListener onCallOperateListener) {
        this.onCallOperateListener = onCallOperateListener;
    }

    private float radius() {
        // The radius is bounded by half the height and an eighth of the width, so the ends and the
        // knob fit: an 800 by 160 px view gives min(80, 100) = 80.
        return Math.min(getHeight() / 2f, getWidth() / 8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only within 1.5 radii of the centre line, on or near the knob;
                // returning false for any other press makes the view get none of that gesture's
                // later events.
                dragging = Math.abs(event.getX() - getWidth() / 2f) <= r * 1.5f;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The knob follows the finger but is clamped between r and width - r, so its
                    // circle stays inside the view.
                    knobX = Math.max(r, Math.min(getWidth() - r, event.getX()));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // The release point is read before knobX is reset, since the reset is what puts
                // the knob back in the middle.
                float x = knobX;
                knobX = -1;
                invalidate();
                // x >= 0 holds only if a move happened after the press; a press and lift with no
                // move leaves knobX at -1 and triggers nothing, and CANCEL only resets the knob.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && onCallOperateListener != null && x >= 0) {
                    // The hang-up zone is the left 2r and the answer zone the right 2r: with width
                    // 800 and r 80, a release at x <= 160 hangs up and one at x >= 640 answers.
                    if (x <= r * 2) {
                        onCallOperateListener.onHangup();
                    } else if (x >= getWidth() - r * 2) {
                        onCallOperateListener.onAnswer();
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        paint.setColor(0x66FFFFFF);
        canvas.drawRoundRect(0, cy - r, getWidth(), cy + r, r, r, paint);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(r, cy, r, paint);
        paint.setColor(0xFF43A047);
        canvas.drawCircle(getWidth() - r, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(r * 0.6f);
        canvas.drawText("挂断", r, cy + r * 0.2f, paint);
        canvas.drawText("接听", getWidth() - r, cy + r * 0.2f, paint);
        // Drawn last, so the knob covers the end circles and their labels as it passes over them.
        canvas.drawCircle(knobX < 0 ? getWidth() / 2f : knobX, cy, r * 0.9f, paint);
    }

    public interface OnCallOperateListener {
        void onHangup();

        void onAnswer();
    }
}
