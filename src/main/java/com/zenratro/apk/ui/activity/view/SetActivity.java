/*
 * Settings screen that shows the app version and, for terms, privacy and support, opens
 * HtmlActivity with a title and an html file name; back finishes. Clicks arrive through the
 * debouncing listeners set up in SetActivity_ViewBinding.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.utils.DeviceUtils;

public class SetActivity extends BaseActivity {
    @BindView(R.id.version)
   TextView version;

    @Override
    protected void init() {
        // Prefixes the version name with "v", e.g. "1.2.0" shows as "v1.2.0".
        version.setText("v" + DeviceUtils.getAppVersionName(this));
    }

    @OnClick({R.id.back, R.id.privacy_policy, R.id.terms_of_service, R.id.help_center, R.id.update})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.terms_of_service:
                // The url extra holds a bare .html file name, not a full address.
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", "使用条款");
                intent.putExtra("url", "使用条款.html");
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "隐私政策.html");
                startActivity(intent);
                break;
            case R.id.help_center:
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", "技术支持");
                intent.putExtra("url", "技术支持.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_set;
    }
}
