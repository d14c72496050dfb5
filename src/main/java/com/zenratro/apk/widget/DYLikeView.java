package com.zenratro.apk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenratro.apk.R;

/**
 * Heart button: a tap flips it between liked (red) and not liked (grey) and tells the listener.
 * setLiked sets the state without telling it.
 */
public class DYLikeView extends AppCompatImageView {
    private boolean liked;
    private OnLikeListener onLikeListener;

    public DYLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.widget_like_on : R.drawable.widget_like_off);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }
}
