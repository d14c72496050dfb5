/*
 * of() stores a fragment's class name in the intent, and init rebuilds that fragment through the
 * FragmentFactory and adds it to the frameLayout container. It reuses the call-show layout for its
 * back bar and container.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;

/**
 * Shows one page (a fragment that no screen hosts) under a back bar.
 */
public class PageActivity extends BaseActivity {

    /**
     * Only the class name travels in the intent, so the page is created through its no-argument
     * constructor and gets no arguments.
     */
    public static Intent of(Context context, Class<? extends Fragment> page) {
        return new Intent(context, PageActivity.class).putExtra("page", page.getName());
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_call_show;
    }

    @Override
    protected void init() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Fragment page = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("page"));
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, page).commit();
    }
}
