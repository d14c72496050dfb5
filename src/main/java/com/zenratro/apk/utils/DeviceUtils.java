/*
 * Small readers of device and app facts: model and release strings from Build, screen width in
 * pixels from the display metrics, version name from the package manager, and the OAID through
 * DevicesUtil.
 */
package com.zenratro.apk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceUtils {
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's advertising identifier (OAID), or the reason it could not be read.
     */
    public static String getUniqueSerialNumber() {
        return DevicesUtil.getOaid();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
