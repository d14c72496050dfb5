package com.zenratro.apk.widget.tiktok.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list row's cover before its video plays (thumb R.id.thumb, start icon, loading), as DKPlayer's
 * own prepare view shows it for each play state.
 */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {
    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
