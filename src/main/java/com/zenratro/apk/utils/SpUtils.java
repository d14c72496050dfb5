/*
 * One process-wide wrapper over the private "call_show" preferences file. init must run before any
 * get or put; otherwise sp is still null and the call throws NullPointerException. Writes use
 * apply, so they reach disk asynchronously while reads see the new value at once.
 */
package com.zenratro.apk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; a missing string reads as "" and a missing int as 0.
 */
public class SpUtils {
    private static final SpUtils instance = new SpUtils();
    private SharedPreferences sp;

    public static SpUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("call_show", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
