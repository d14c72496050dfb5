package com.zenratro.apk.api;

import android.os.Environment;

/**
 * Server addresses, request constants and the app's folders on external storage.
 */
public class Constant {
    // The app's API server and the wallpaper server; each ends with "/"
    public static final String BaseUrl1 = "http://api.callshow.example/";
    public static final String BaseUrl4 = "http://wallpaper.callshow.example/";

    // Sent as "appid" with every request; KEY is signed under the name api_key but never sent
    public static final String APPID = "callshow";
    public static final String api_key = "key";
    public static final String KEY = "callshow-sign-key";

    // The channel is read from the apk entry META-INF/<channelKey>_<channel>
    public static final String channelKey = "channel";

    // First fields of the media requests
    public static final String is_version = "1";
    public static final String is_platform = "android";
    public static final String is_system = "1";

    // Common fields of the wallpaper server's requests (Tool.Common)
    public static final String vestId = "1";
    public static final String productId = "1";
    public static final String osType = "android";
    public static final String version = "1.0";
    public static final String channel = "official";

    public static boolean is_pause = false;

    // The app's folders; the My_* ones end with "/"
    public static final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CallShow";
    public static final String My_Music = path + "/music/";
    public static final String My_Photo = path + "/image/";
    public static final String My_Video = path + "/video/";
}
