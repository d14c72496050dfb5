package com.zenratro.apk.utils;

import android.content.Context;
import android.media.RingtoneManager;

import java.io.File;

public class RingtoneHelper {
    /**
     * Makes the file at path the phone's default ringtone.
     */
    public static void setRing(Context context, String path) {
        Tool.setRingtone(context, RingtoneManager.TYPE_RINGTONE, new File(path), null);
    }
}
