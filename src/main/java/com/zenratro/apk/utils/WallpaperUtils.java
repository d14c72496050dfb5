package com.zenratro.apk.utils;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zenratro.apk.service.VideoWallpaperService;

/**
 * Sets a video file as the live wallpaper: the file is kept for the app's VideoWallpaperService,
 * and the system's live-wallpaper screen is asked to apply that service.
 */
public class WallpaperUtils {
    public static final String VIDEO = "wallpaper_video";

    public static void setVideoWallpaper(Context context, String path) {
        SpUtils.getInstance().putString(VIDEO, path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
        context.startActivity(intent);
    }
}
