package com.zenratro.apk.ui.activity.view;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;

/**
 * Shows a page bundled in assets: "title" is the heading, "url" the page's file name.
 */
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayouId() {
        return R.layout.activity_html;
    }

    @Override
    protected void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        back.setOnClickListener(v -> finish());
        // A missing "url" extra is joined in as "null", so the WebView then asks for an asset of
        // that name.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("url"));
    }
}
