/*
 * Returns the OAID from CallApplication when supported, otherwise a failure text with its error
 * code.
 */
package com.zenratro.apk.utils;

import com.zenratro.apk.CallApplication;

public class DevicesUtil {
    /**
     * 获取唯一设备号
     */
    public static String getOaid() {
        return CallApplication.isSupportOaid() ? CallApplication.getOaid() : "获取失败，ErrorCode: " + CallApplication.getErrorCode();


    }
}
