/*
 * Each wallpaper instance gets its own engine and its own player. The player lives from surface
 * creation to surface destruction, and visibility changes only pause and resume it.
 */
package com.zenratro.apk.service;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.zenratro.apk.utils.SpUtils;
import com.zenratro.apk.utils.WallpaperUtils;

import java.io.IOException;

/**
 * The app's live wallpaper: plays, muted and looping, the video file that
 * WallpaperUtils.setVideoWallpaper kept, while the wallpaper is visible.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                // The path is read again on every surface creation, so a newly saved video takes
                // effect the next time the surface is built.
                player.setDataSource(SpUtils.getInstance().getString(WallpaperUtils.VIDEO));
                player.setLooping(true);
                player.setVolume(0, 0);
                // prepare() blocks until the file is ready, and start is only valid once it has
                // succeeded.
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The player is null when preparing failed or after the surface has gone, so
            // visibility changes then do nothing.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
