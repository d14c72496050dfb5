/*
 * Serves two roles: the shared instance forwards AdAchieve to whichever AdLoad was last set, using
 * the activity that get() last stored. Other instances load Pangle ads. A reward video is passed
 * to OnVideoCallback.Show for the caller to display, and its close reports whether the reward was
 * earned. A native express ad is passed to OnFullScreenCallback.onAdShow, and once it renders its
 * view is laid over the activity. The callbacks are read when the SDK answers, not when the load
 * starts.
 */
package com.zenratro.apk.XmAd;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;

import java.util.List;

/**
 * Two roles: the shared instance runs one of the Kuaishou loaders (splash, interstitial, feed, draw,
 * reward) for the current activity; an instance made for one screen loads a Pangle reward video or
 * full-screen ad and reports it to the callback set after the load.
 */
public class XDreamAdUtil {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile XDreamAdUtil mInstance;
    private Activity activity;
    private AdLoad adLoad;
    private OnVideoCallback videoCallback;
    private OnFullScreenCallback fullScreenCallback;

    public static XDreamAdUtil getInstance() {
        if (mInstance == null) {
            synchronized (XDreamAdUtil.class) {
                if (mInstance == null) {
                    // The shared instance starts with no activity, so get(activity) must run
                    // before AdAchieve or init on it.
                    mInstance = new XDreamAdUtil(null);
                }
            }
        }
        return mInstance;
    }

    public XDreamAdUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Overwrites this instance's activity and returns this for chaining, e.g.
     * getInstance().get(a).setAdLoad(l).AdAchieve().
     */
    public XDreamAdUtil get(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * setAdLoad must be called before AdAchieve, since both AdAchieve overloads dereference
     * adLoad.
     */
    public XDreamAdUtil setAdLoad(AdLoad adLoad) {
        this.adLoad = adLoad;
        return this;
    }

    public void AdAchieve() {
        adLoad.AdAchieve(activity, null);
    }

    public void AdAchieve(FrameLayout frameLayout) {
        adLoad.AdAchieve(activity, frameLayout);
    }

    /**
     * Starts caching a reward video, so the first unlock can show one without waiting.
     */
    public void init() {
        // Uses this instance's stored activity; on the shared instance, that is whatever get()
        // stored last.
        new KsLoadRewardVideoAd.AdLoadBuilder().setCache(true).create().AdAchieve(activity, null);
    }

    public void loadRewardVideoAd(Activity activity) {
        loadRewardVideoAd(activity, AdCode.getRewardVideoId());
    }

    public void loadRewardVideoAd(Activity activity, String codeId) {
        // Requests a single ad for the given code id.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).build();
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is only logged; videoCallback is not told, so a caller waiting
                // for Show hears nothing.
                Log.e("XDreamAdUtil", "激励视频加载失败" + code + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Belongs to one listener, and so to one loaded ad. It turns true once the
                    // video completes or the SDK verifies the reward.
                    private boolean complete;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (videoCallback != null) videoCallback.ClickOn();
                    }

                    @Override
                    public void onAdClose() {
                        if (videoCallback != null) videoCallback.OnAdClose(complete);
                    }

                    @Override
                    public void onVideoComplete() {
                        complete = true;
                        if (videoCallback != null) videoCallback.Complete();
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // OR keeps a finished video counted even when verification reports false.
                        complete |= rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Handing the loaded ad to Show lets the caller decide when to display it. Because
                // the callback is read here, setOnVideoComplete may be called after
                // loadRewardVideoAd as long as the load is still pending.
                if (videoCallback != null) videoCallback.Show(ad);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    public void setOnVideoComplete(OnVideoCallback callback) {
        this.videoCallback = callback;
    }

    public void loadFullScreenVideoAd(Activity activity) {
        // Despite the method name, this loads a native express ad with the screen code id, one per
        // request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdCode.getScreenId()).setAdCount(1).build();
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // An error is reported as onAdShow(null), the same as an empty result, so callers
                // treat null as "no ad".
                if (fullScreenCallback != null) fullScreenCallback.onAdShow(null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used; a null or empty list gives null.
                TTNativeExpressAd ad = ads == null || ads.isEmpty() ? null : ads.get(0);
                if (ad != null) {
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // a tap leaves the full-screen ad and goes back to the page beneath
                            ((ViewGroup) view.getParent()).removeView(view);
                            if (fullScreenCallback != null) {
                                fullScreenCallback.onAdClicked();
                                fullScreenCallback.onClose();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            if (fullScreenCallback != null) fullScreenCallback.onClose();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Adds the view to this.activity, not to the activity passed to
                            // loadFullScreenVideoAd, so the instance must hold the same activity.
                            activity.addContentView(view, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                    });
                }
                // Called right after the listener is attached and before any render result, so
                // onAdShow can arrive before the view is on screen.
                if (fullScreenCallback != null) fullScreenCallback.onAdShow(ad);
            }
        });
    }

    public void setFullScreenCallback(OnFullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    /**
     * Show delivers the loaded reward ad, Complete fires when playback ends, and OnAdClose carries
     * the earned flag described above.
     */
    public interface OnVideoCallback {
        void ClickOn();

        void Show(TTRewardVideoAd ad);

        void OnAdClose(boolean isComplete);

        void Complete();
    }

    /**
     * onAdShow receives the ad, or null if nothing loaded; a tap triggers onAdClicked and then
     * onClose, and a render failure triggers onClose only.
     */
    public interface OnFullScreenCallback {
        void onAdShow(TTNativeExpressAd ad);

        void onAdClicked();

        void onClose();
    }
}
