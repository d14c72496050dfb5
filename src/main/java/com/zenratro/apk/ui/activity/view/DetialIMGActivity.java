/*
 * Shows one image from the "url" extra full screen and starts an interstitial ad. Glide loads the
 * image into img with centerCrop and a 300 ms crossfade, and the back button finishes the screen.
 * The ad is built through KsLoadInterstitialAd.AdLoadBuilder and started by AdAchieve, with empty
 * error and retry callbacks.
 */
package com.zenratro.apk.ui.activity.view;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.KsAd.KsLoadInterstitialAd.AdKsLoadInterstitialCallbackListener;
import com.zenratro.apk.XmAd.KsAd.KsLoadInterstitialAd.KsLoadInterstitialAd;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.base.BaseActivity;

public class DetialIMGActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    String url;

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        url = getIntent().getStringExtra("url");
        // The image is tied to this activity's lifecycle through Glide.with(this).
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300)
                        .setCrossFadeEnabled(true)
                        .build()))
                .into(img);
        // The builder chain has to end with create() before setAdLoad, and AdAchieve starts the
        // load.
        XDreamAdUtil.getInstance().get(this)
                .setAdLoad(new KsLoadInterstitialAd.AdLoadBuilder()
                        .setAdCallbackListener(new AdKsLoadInterstitialCallbackListener() {
                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onRetry() {
                            }
                        })
                        .create())
                .AdAchieve();
    }

    @Override
    protected int getLayouId() {
        // The layout resource has to hold ImageViews with ids back and img, because the binding
        // requires both.
        return R.layout.layout;
    }
}
