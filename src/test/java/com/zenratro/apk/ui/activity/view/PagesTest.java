package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.ui.Dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PagesTest {

    @Test
    public void privacyLinksOpenTheBundledPages() throws Exception {
        HtmlActivity host = Robolectric.buildActivity(HtmlActivity.class,
                new Intent().putExtra("title", "x").putExtra("url", "x.html")).setup().get();
        PrivacyDialog dialog = new PrivacyDialog(host);
        boolean[] agreed = new boolean[1];
        dialog.setNewListener(new PrivacyDialog.NewSubmit() {
            public void no() { }
            public void yes() { agreed[0] = true; }
        });
        dialog.show();
        TextView text = dialog.findViewById(R.id.Privacy_Policy);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals("隐私政策", page.getStringExtra("title"));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        assertEquals("隐私政策", html.tv_title.getText().toString());
        assertEquals("file:///android_asset/隐私政策.html", shadowOf(html.webView).getLastLoadedUrl());
        try (InputStream in = html.getAssets().open("隐私政策.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed[0]);
        assertTrue(!dialog.isShowing());
    }
}
