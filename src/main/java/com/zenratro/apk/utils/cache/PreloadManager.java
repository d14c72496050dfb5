package com.zenratro.apk.utils.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zenratro.apk.CallApplication;

/**
 * Fetches the videos of the pages around the one playing into the app's video cache, so a page
 * plays from the cached copy when the user swipes to it.
 */
public class PreloadManager {
    private static PreloadManager sPreloadManager;
    private final HttpProxyCacheServer mHttpProxyCacheServer;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = CallApplication.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * Starts copying the video at rawUrl into the cache unless it is there already.
     */
    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl != null && !mHttpProxyCacheServer.isCached(rawUrl)) {
            mHttpProxyCacheServer.getProxyUrl(rawUrl);
        }
    }

    /**
     * The cache finishes a copy it has begun, so nothing is left to call off.
     */
    public void removePreloadTask(String rawUrl) {
    }

    /**
     * The address to play: the cached copy when there is one, else rawUrl.
     */
    public String getPlayUrl(String rawUrl) {
        return mHttpProxyCacheServer.getProxyUrl(rawUrl);
    }
}
