package com.zenratro.apk.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to the album (Glide is the app's loader); one shared instance.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
