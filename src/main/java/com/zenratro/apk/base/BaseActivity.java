/*
 * Shared base for the app's screens. onCreate sets the layout, binds the views, registers with
 * EventBus and then calls init, in that order. onDestroy undoes the registration and the binding.
 */
package com.zenratro.apk.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Every screen: its layout from getLayouId(), views bound by ButterKnife, then init(); it hears the
 * app's EventBus messages through onEventBase while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int getLayouId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the views up in the content just set.
        setContentView(getLayouId());
        unbinder = ButterKnife.bind(this);
        // Registered before init, so events posted during init already reach this screen.
        EventUtil.register(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBase(BaseMessage<String> message) {
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before unbinding, so no event handler runs against views that are already
        // unbound.
        EventUtil.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
