/*
 * Every touch goes to a GestureDetector, which tells a single tap from a double tap. A confirmed
 * single tap goes through performClick to the click listener set in the constructor, which asks
 * OnPlayPauseListener to play or pause. A double tap adds a short-lived heart ImageView at the
 * touch point and removes it once its animation ends.
 */
package com.zenratro.apk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenratro.apk.R;
import com.zenratro.apk.utils.DensityUtils;

/**
 * Touch layer over a video page: a single tap asks for play or pause, a double tap floats a heart
 * up from the finger (red when the item is already liked, as the OnLikeListener tells).
 */
public class LikeView extends FrameLayout {
    private OnPlayPauseListener onPlayPauseListener;
    private OnLikeListener onLikeListener;
    private final GestureDetector gestureDetector;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPlayOrPause();
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // getting the rest of the gesture; returning false would lose the taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout passes with no second tap, so a
                // double tap never also toggles playback.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events go only to the detector, so the FrameLayout's own click handling never runs; the
        // click listener is reached only through performClick above.
        return gestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        ImageView heart = new ImageView(getContext());
        // With no like listener set, the heart shows as not liked.
        boolean liked = onLikeListener != null && onLikeListener.isSelected();
        heart.setImageResource(liked ? R.drawable.widget_like_on : R.drawable.widget_like_off);
        int size = DensityUtils.dp2px(getContext(), 80);
        addView(heart, new LayoutParams(size, size));
        // Offsetting by half the size centres the heart on the finger: a tap at (300, 500) with a
        // 240 px heart puts its corner at (180, 380).
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        // Over 600 ms the heart rises by its own size, grows by half and fades out; the end action
        // removes it, so repeated double taps leave no views behind.
        heart.animate().translationYBy(-size).scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(600)
                .withEndAction(() -> removeView(heart)).start();
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }

    public interface OnLikeListener {
        boolean isSelected();
    }
}
