/*
 * Shows a back button and places a ClassFragment into the frameLayout container when the activity
 * starts.
 */
package com.zenratro.apk.ui.activity.view;

import android.widget.ImageView;

import butterknife.BindView;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.ui.Fragment.view.ClassFragment;

public class CallShowActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int getLayouId() {
        return R.layout.activity_call_show;
    }

    @Override
    protected void init() {
        back.setOnClickListener(v->finish());
        // add is used instead of replace, so each call to init puts one more ClassFragment into
        // the container.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new ClassFragment()).commit();
    }
}
