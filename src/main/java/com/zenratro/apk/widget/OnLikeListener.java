package com.zenratro.apk.widget;

/**
 * Told when a DYLikeView is tapped into the liked or the unliked state.
 */
public interface OnLikeListener {
    void liked(DYLikeView likeButton);

    void unLiked(DYLikeView likeButton);
}
