/*
 * Shared base for the app's pages. onCreateView inflates the layout, binds the views, registers
 * with EventBus and calls init. The loaded flag splits onResume into a first lazyLoad and later
 * refreshLoad calls. onDestroyView clears the flag, so a page whose view is rebuilt loads from
 * scratch again.
 */
package com.zenratro.apk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Every page: its layout from getLayoutId(), views bound by ButterKnife, then init(). lazyLoad()
 * runs the first time the page is shown, refreshLoad() each time it is shown again.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void lazyLoad();

    protected void refreshLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        EventUtil.register(this);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after the view is created runs lazyLoad; each later resume runs
        // refreshLoad.
        if (loaded) {
            refreshLoad();
        } else {
            // The flag is set before lazyLoad, so a resume triggered from inside lazyLoad goes to
            // refreshLoad.
            loaded = true;
            lazyLoad();
        }
    }

    /**
     * Same empty handler as in BaseActivity, so EventBus accepts pages that declare no handler of
     * their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBase(BaseMessage<String> message) {
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    public void onDestroyView() {
        EventUtil.unregister(this);
        unbinder.unbind();
        // Cleared so that a page brought back with a new view, for example in a pager, runs
        // lazyLoad again.
        loaded = false;
        super.onDestroyView();
    }
}
