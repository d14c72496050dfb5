package com.zenratro.apk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenratro.apk.CallApplication;

public class MyUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Short toast from any thread; an empty or null message shows nothing.
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(() -> Toast.makeText(CallApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }
}
