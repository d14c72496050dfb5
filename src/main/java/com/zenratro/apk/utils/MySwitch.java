package com.zenratro.apk.utils;

import com.zenratro.apk.Entity.Config;

/**
 * The server's switches, read from the config list that the launcher stores. Until one arrives
 * each switch keeps the value the app starts with.
 */
public class MySwitch {

    private static String value(String id, String def) {
        Config config = Tool.Config(id);
        return config == null || config.getValue() == null ? def : config.getValue();
    }

    private static int number(String id, int def) {
        try {
            return Integer.parseInt(value(id, def + ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** How many reward ads unlock the app. */
    public static int getAd_window_number() {
        return number("ad_window_number", 2);
    }

    /** Package name of the promoted app. */
    public static String getBd_apk() {
        return value("bd_apk", "");
    }

    public static String getUrl_apk() {
        return value("url_apk", "");
    }

    public static String getLogo_apk() {
        return value("logo_apk", "");
    }

    public static String getAdname_apk() {
        return value("adname_apk", "");
    }

    public static String getName_apk() {
        return value("name_apk", "");
    }

    /** 0 shows the unlock dialog's close button. */
    public static int get_close_window() {
        return number("close_window", 0);
    }

    public static int get_tips_times() {
        return number("tips_times", 0);
    }
}
