package com.zenratro.apk.utils;

import android.content.Context;
import android.media.RingtoneManager;

import java.io.File;

/**
 * Sets a file as the phone's default ringtone, through Tool.setRingtone.
 */
public class RingtoneHelper {
    public static void setRing(Context context, String path) {
        Tool.setRingtone(context, RingtoneManager.TYPE_RINGTONE, new File(path), null);
    }
}
