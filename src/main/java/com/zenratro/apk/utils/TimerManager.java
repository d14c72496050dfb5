package com.zenratro.apk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one progress task on the main thread every second while started. Starting again while it
 * runs keeps the one loop.
 */
public class TimerManager {
    private static final long PERIOD = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateProgressTask;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (updateProgressTask != null) {
                updateProgressTask.run();
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.updateProgressTask = task;
    }

    public void startToUpdateProgress() {
        handler.removeCallbacks(loop);
        handler.post(loop);
    }

    public void stopToUpdateProgress() {
        handler.removeCallbacks(loop);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        updateProgressTask = null;
    }
}
