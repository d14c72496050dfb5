package com.zenratro.apk.utils;

import com.zenratro.apk.Entity.MyVideo;

import java.io.File;

/**
 * Taps on a live-wallpaper page's ControllerView. path is where that page's video is saved.
 */
public interface OnVideoControllerListener {
    void onWallpaperClick(File path, MyVideo entity);

    void onLookClick(File path, MyVideo entity);

    void onSetringClick(File path, MyVideo entity);

    void onSetshowClick(File path, MyVideo entity);

    void onCollectClick(File path, MyVideo entity);

    void onDownload(File path, MyVideo entity);
}
