/*
 * Loads one KsAdSDK interstitial ad and shows it as soon as it arrives, optionally retrying with a
 * fixed list of fallback placement IDs. AdAchieve picks the ID and sends the request through the
 * SDK load manager. It then either displays the first returned ad or, on error, moves to the next
 * fallback ID and calls itself again. The inherited Retry flag and KsAdId, plus Position, are the
 * state carried across those recursive calls. The listener hears only about final failure.
 * Instances come from AdLoadBuilder, which sets that state before AdAchieve is called.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadInterstitialAd;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsBase.KsAdBaseLoad;
import com.zenratro.apk.utils.MyUtils;

import java.util.List;

/**
 * 插屏广告
 */
public class KsLoadInterstitialAd extends KsAdBaseLoad implements AdLoad {
    /**
     * Receives onError once the request has finally failed; when null, failures are silent.
     */
    AdKsLoadInterstitialCallbackListener listener;
    /**
     * Holds the ad from the latest successful load; it is cleared before each request and on every
     * retried error.
     */
    KsInterstitialAd mKsInterstitialAd;
    /**
     * Placement IDs tried in order after failures; each is parsed with Long.valueOf, so each must
     * be a decimal number.
     */
    String[] fallbackIds = {"6916000033", "6916000029", "6916000027", "6916000022", "6916000017", "6916000012"};
    /**
     * Index of the next fallback ID; it advances on each retried error and returns to 0 once the
     * list is used up.
     */
    int Position = 0;

    @Override
    public void AdAchieve(Activity activity, FrameLayout adLay) {
        mKsInterstitialAd = null;
        // An explicitly set KsAdId wins; otherwise the ID stored in AdCode is used, and retries
        // overwrite that stored ID.
        KsScene scene = new KsScene.Builder(KsAdId != null ? KsAdId : AdCode.getKsScreenId()).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                // With Retry set, a failure walks the fallback list. Starting from Position 0 with
                // six IDs, the first failure uses index 0, the next index 1, and so on up to 5.
                // When the sixth fallback also fails, Position is 6, so it is reset and the
                // listener told, giving at most seven requests per run.
                if (Retry) {
                    mKsInterstitialAd = null;
                    if (Position >= fallbackIds.length) {
                        Position = 0;
                        if (listener != null) listener.onError();
                        return;
                    }
                    // The chosen ID is kept here and written to AdCode globally, so later loads
                    // start from the last ID tried, not the first one.
                    AdCode.setKsScreenId(fallbackIds[Position]);
                    KsAdId = Long.valueOf(fallbackIds[Position]);
                    Log.e("重试ID KsScreenId", KsAdId + "--" + Position);
                    Position++;
                    // The recursive call replays the whole request with the new KsAdId and reuses
                    // the same activity for showing.
                    AdAchieve(activity, adLay);
                } else if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.e("hjw", "告请求填充个数");
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // A null or empty list does nothing: no ad is shown and the listener is not
                // called. Only the first ad in the list is used.
                if (list != null && list.size() > 0) {
                    mKsInterstitialAd = list.get(0);
                    Log.e("hjw", "插屏⼴告请求成功");
                    // 设置播放配置
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
                    if (mKsInterstitialAd != null) {
                        // 设置交互监听
                        mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                Log.e("hjw", "插屏⼴插屏广告点击");
                            }

                            @Override
                            public void onAdShow() {
                                Log.e("hjw", "插屏广告曝光");
                            }

                            @Override
                            public void onAdClosed() {
                                Log.e("hjw", "用户点击插屏关闭按钮");
                            }

                            @Override
                            public void onPageDismiss() {
                                Log.e("hjw", "插屏广告关闭");
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                Log.e("hjw", "插屏广告播放出错");
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Log.e("hjw", "插屏广告播放完成");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Log.e("hjw", "插屏⼴插屏广告播放开始");
                            }

                            @Override
                            public void onSkippedAd() {
                                Log.e("hjw", "插屏⼴插屏广告播放跳过");
                            }
                        });
                        // The ad is shown the moment it loads, so each AdAchieve run displays at
                        // most one ad.
                        mKsInterstitialAd.showInterstitialAd(activity, playConfig);
                    } else {
                        MyUtils.show("暂无可用插屏广告，请等待缓存加载或者重新刷新");
                    }
                }

            }
        });
    }


    public void setAdKsLoadInterstitialCallbackListener(AdKsLoadInterstitialCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Declares the fluent setters, each returning the concrete AdLoadBuilder so calls can be
     * chained.
     */
    public static abstract class Builder {
        public abstract AdLoadBuilder setRetry(boolean val);

        public abstract AdLoadBuilder setKsAdId(Long val);

        public abstract AdLoadBuilder setAdCallbackListener(AdKsLoadInterstitialCallbackListener val);

        public abstract KsLoadInterstitialAd create();
    }

    public static class AdLoadBuilder extends Builder {
        /**
         * Each builder wraps a new loader, and create returns that same object every time, so
         * setter calls made after create still change it.
         */
        private KsLoadInterstitialAd ksLoadInterstitialAd = new KsLoadInterstitialAd();

        @Override
        public AdLoadBuilder setRetry(boolean val) {
            ksLoadInterstitialAd.setRetry(val);
            return this;
        }

        @Override
        public AdLoadBuilder setKsAdId(Long val) {
            ksLoadInterstitialAd.setKsAdId(val);
            return this;
        }

        @Override
        public AdLoadBuilder setAdCallbackListener(AdKsLoadInterstitialCallbackListener val) {
            ksLoadInterstitialAd.setAdKsLoadInterstitialCallbackListener(val);
            return this;
        }

        @Override
        public KsLoadInterstitialAd create() {
            return ksLoadInterstitialAd;
        }

    }
}
