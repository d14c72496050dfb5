package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseFragment;

/**
 * The "me" tab: one row for each screen or action that nothing else in the app opens.
 */
public class MyFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.my_fragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }
}
