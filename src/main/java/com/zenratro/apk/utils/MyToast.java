/*
 * Forwards to MyUtils.show, so the same rules for empty messages and threads apply.
 */
package com.zenratro.apk.utils;

public class MyToast {
    public static void show(String msg) {
        MyUtils.show(msg);
    }
}
