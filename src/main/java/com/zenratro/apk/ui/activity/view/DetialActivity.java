/*
 * Shows HTML text passed under the "url" extra in a WebView and loads a full-screen ad. The text
 * is rewritten (newlines become <br>), cleaned with the jsoup relaxed whitelist, and getNewContent
 * then stretches every image to full width. Link taps are swallowed, so the page never navigates.
 */
package com.zenratro.apk.ui.activity.view;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.utils.MyUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class DetialActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView webView;
    String html;

    @Override
    protected int getLayouId() {
        return R.layout.activity_detial;
    }

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        // Despite the key name, the value is handled as HTML markup; a null extra makes the
        // replaceAll below throw.
        html = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        // Every & is removed before cleaning, so entities such as &amp; lose their ampersand.
        html = html.replaceAll("&", "");
        // The regex "\\n" matches a newline character, so line breaks survive as HTML breaks.
        html = html.replaceAll("\\n", "<br>");
        // The relaxed whitelist drops script tags and any tags or attributes outside its list, so
        // the enabled JavaScript has no inline scripts to run.
        html = Jsoup.clean(html, Whitelist.relaxed());
        // With a null base URL, relative links and image paths in the content have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the tapped URL.
                return true;
            }
        });
        XDreamAdUtil xDreamAdUtil = new XDreamAdUtil(this);
        xDreamAdUtil.loadFullScreenVideoAd(this);
        xDreamAdUtil.setFullScreenCallback(new XDreamAdUtil.OnFullScreenCallback() {
            @Override
            public void onAdShow(TTNativeExpressAd ad) {
                // render is only called for a non-null ad; a null ad shows a toast.
                if (ad != null) {
                    ad.render();
                } else {
                    MyUtils.show("请先加载广告");
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    // Makes every image fill the page width
    private String getNewContent(String htmltext) {
        // Parsing wraps the fragment in html and body tags, so the returned string is a full
        // document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }
}
