/*
 * Loads and shows KsAdSDK reward video ads through one shared instance, keeping a preloaded ad
 * ready for the next request. AdAchieve either shows the held ad or requests a new one. A normal
 * request shows the ad as soon as it loads, while a request made with the inherited Cache flag set
 * only stores it. When playback starts, the interaction listener clears the held ad, sets Cache
 * and calls AdAchieve to preload the next ad, so callers see a cycle of show, preload, show. With
 * Retry set, errors walk a fallback ID list, and the LoadVideoAdListener hears about final
 * failures and page dismissals.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsBase.BaseListener;
import com.zenratro.apk.XmAd.KsAd.KsBase.Builder;
import com.zenratro.apk.XmAd.KsAd.KsBase.KsAdBaseLoad;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励视频
 */
public class KsLoadRewardVideoAd extends KsAdBaseLoad implements AdLoad {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile KsLoadRewardVideoAd mInstance;
    /**
     * The ad waiting to be shown; when it is non-null, the next AdAchieve shows it without sending
     * a request.
     */
    KsRewardVideoAd mRewardVideoAd;
    LoadVideoAdListener listener;
    /**
     * Fallback placement IDs, tried in order when Retry is set; each must parse as a Long.
     */
    String[] fallbackIds = {"6916000030", "6916000023", "6916000018", "6916000013", "6916000008", "6916000004"};
    /**
     * Defaults to 0; it is the index of the next fallback ID and is shared by every user of the
     * singleton.
     */
    int Position;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    public static KsLoadRewardVideoAd getInstance() {
        if (mInstance == null) {
            synchronized (KsLoadRewardVideoAd.class) {
                if (mInstance == null) {
                    mInstance = new KsLoadRewardVideoAd();
                }
            }
        }
        return mInstance;
    }


    @Override
    public void AdAchieve(Activity activity, FrameLayout adLay) {
        if (mRewardVideoAd == null) {
            // Uses KsAdId when it is set, otherwise the video ID stored in AdCode, and passes
            // orientation 0 to screenOrientation.
            KsScene.Builder builder = new KsScene.Builder(KsAdId != null ? KsAdId : AdCode.getKsVideoId()).screenOrientation(0);
            // These key-value pairs reach the scene through rewardCallbackExtraData.
            Map<String, String> map = new HashMap<>();
            map.put("thirdUserId", "test-uerid-jia");
            map.put("extraData", "testExtraData");
            //添加额外参数
            builder.rewardCallbackExtraData(map);
            KsScene scene = builder.build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                @Override
                public void onError(int code, String msg) {
                    Log.e("hjw", "激励视频广告请求失败" + code + msg);
                    // Retries work as in the interstitial loader: starting from Position 0 with
                    // six IDs, the seventh failure in a row resets Position and ends the run.
                    // During a preload the final failure is not reported, and Cache is cleared
                    // either way so the next call shows its ad.
                    if (Retry) {
                        mRewardVideoAd = null;
                        if (Position >= fallbackIds.length) {
                            Position = 0;
                            if (!Cache && listener != null) listener.onError();
                            setCache(false);
                            return;
                        }
                        AdCode.setKsVideoId(fallbackIds[Position]);
                        KsAdId = Long.valueOf(fallbackIds[Position]);
                        Log.e("重试ID getKsVideoId", KsAdId + "--" + Position);
                        Position++;
                        // Retries pass null for adLay; only the activity is carried forward.
                        AdAchieve(activity, null);
                    } else {
                        // A failed request is reported unless it was a preload; nothing is held
                        // now, so the next call shows its ad.
                        if (!Cache && listener != null) listener.onError();
                        setCache(false);
                    }
                }

                @Override
                public void onRequestResult(int adNumber) {
                    Log.e("hjw", "激励视频广告请求结果返回" + adNumber);
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    // A null or empty list leaves Cache unchanged and triggers nothing.
                    if (list != null && list.size() > 0) {
                        mRewardVideoAd = list.get(0);
                        // A normal request shows the ad at once. A preload keeps it in
                        // mRewardVideoAd and clears Cache, so the next AdAchieve shows it
                        // immediately.
                        if (!Cache) {
                            showRewardVideoAd(activity);
                        } else {
                            Log.e("hjw", "激励视频预加载");
                            setCache(false);
                        }
                    }
                }
            });
        } else {
            showRewardVideoAd(activity);
        }
    }

    private void showRewardVideoAd(Activity activity) {
        // isAdEnable is also checked, so a held ad the SDK reports as not usable is not shown;
        // only a toast appears and no new request is sent.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.e("hjw", "激励视频广告点击");
                }

                @Override
                public void onPageDismiss() {
                    Log.e("hjw", "激励视频广告关闭");
                    // Dismissal is the only interaction event forwarded to the listener.
                    if (listener != null) {
                        listener.onPageDismiss();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.e("hjw", "激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.e("hjw", "激励视频广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.e("hjw", "激励视频广告播放开始");
                    Tool.tips();
                    // Once playback starts, Cache is on until the next ad is preloaded, so a
                    // later AdAchieve can show it without waiting. mRewardVideoAd must be cleared
                    // first, or AdAchieve would show the playing ad again.
                    setCache(true);
                    mRewardVideoAd = null;
                    AdAchieve(activity, null);
                }

                @Override
                public void onRewardVerify() {
                    Log.e("hjw", "激励视频广告获取激励");
                }
            });
            mRewardVideoAd.showRewardVideoAd(activity, null);
        } else {
            MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }


    public void setLoadVideoAdListener(LoadVideoAdListener listener) {
        this.listener = listener;
    }


    /**
     * Every builder configures the one singleton, so settings from one builder carry over to all
     * later users, including objects returned by earlier create calls.
     */
    public static class AdLoadBuilder extends Builder {
        private KsLoadRewardVideoAd ksLoadRewardVideoAd = KsLoadRewardVideoAd.getInstance();

        @Override
        public AdLoadBuilder setRetry(boolean val) {
            ksLoadRewardVideoAd.setRetry(val);
            return this;
        }

        @Override
        public AdLoadBuilder setCache(boolean val) {
            ksLoadRewardVideoAd.setCache(val);
            return this;
        }

        @Override
        public AdLoadBuilder setKsAdId(Long val) {
            ksLoadRewardVideoAd.setKsAdId(val);
            return this;
        }

        /**
         * val must be a LoadVideoAdListener or null; any other BaseListener throws
         * ClassCastException here.
         */
        @Override
        public AdLoadBuilder setAdCallbackListener(BaseListener val) {
            ksLoadRewardVideoAd.setLoadVideoAdListener((LoadVideoAdListener) val);
            return this;
        }

        @Override
        public KsLoadRewardVideoAd create() {
            return ksLoadRewardVideoAd;
        }

    }
}
