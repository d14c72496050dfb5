/*
 * setListener attaches a global layout listener to the activity's decor view. On each layout pass,
 * the visible frame height is compared with the last recorded height. A drop or rise of more than
 * 200 px is reported as the keyboard showing or hiding, with the difference as its height.
 */
package com.zenratro.apk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes: the visible height of the window's decor view
 * shrinks or grows by more than 200 px.
 */
public class SoftKeyBoardListener {
    private int visibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener().watch(activity.getWindow().getDecorView(), listener);
    }

    private void watch(View rootView, OnSoftKeyBoardChangeListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout only records a baseline. Changes of 200 px or less leave it
            // unchanged, so small shifts are measured against the last big change. For example,
            // 2000 then 1200 reports keyBoardShow(800) and records 1200.
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > 200) {
                listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }
}
