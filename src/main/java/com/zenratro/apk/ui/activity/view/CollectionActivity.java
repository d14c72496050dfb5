/*
 * Shows a CollectDynamicWallpaper fragment in the shared fragment layout, passing the "type" extra
 * to it.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.ui.Fragment.view.CollectDynamicWallpaper;

public class CollectionActivity extends BaseActivity {
    int type;

    @Override
    protected void init() {
        // A missing extra falls back to 0.
        type = getIntent().getIntExtra("type", 0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, new CollectDynamicWallpaper(type))
                .commit();
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_fragment;
    }
}
