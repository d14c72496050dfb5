package com.zenratro.apk.XmAd;

import android.os.Handler;
import android.os.Looper;

import com.zenratro.apk.utils.Tool;

/**
 * The app's timed task: every minute the next scripted chat message is sent.
 */
public class ExecuteTaskManager {
    /** Time between two scripted messages. */
    public static final long PERIOD = 60 * 1000;
    private static final ExecuteTaskManager instance = new ExecuteTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            Tool.SendLastMsg();
            handler.postDelayed(this, PERIOD);
        }
    };

    public static ExecuteTaskManager getInstance() {
        return instance;
    }

    public void init() {
        handler.postDelayed(task, PERIOD);
    }
}
