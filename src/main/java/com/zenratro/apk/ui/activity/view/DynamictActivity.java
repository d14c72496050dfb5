package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.ui.Fragment.view.StaticDynamictFragment;

public class DynamictActivity extends BaseActivity {

    @Override
    protected void init() {
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout,new StaticDynamictFragment()).commit();
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_dynamic;
    }
}
