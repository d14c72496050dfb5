/*
 * Shows feed ads from the com.kwad SDK in a FrameLayout and keeps one ad preloaded for the next
 * display. A single shared instance, returned by getInstance and configured by every
 * AdLoadBuilder, holds the settings, the listener, pendingAd and the retry Position. AdAchieve
 * either shows pendingAd if one is held or requests a new ad, and Cache decides whether a loaded
 * ad is shown at once or only held. Each onAdShow callback sets Cache and calls AdAchieve again,
 * so showing one ad starts loading the next. Failures walk fallbackIds as the draw loader does
 * and, once the list is exhausted, clear Cache and call onError.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadFeedAd;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsBase.KsAdBaseLoad;

import java.util.List;

public class KsLoadFeedAd extends KsAdBaseLoad implements AdLoad{
    /**
     * Shared instance; volatile so the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile KsLoadFeedAd mInstance = null;
    FeedAdListener listener;
    /**
     * When non-null, AdAchieve shows this ad instead of requesting one; the onAdShow callbacks
     * clear it.
     */
    KsFeedAd pendingAd;
    /**
     * IDs tried in order after failures when Retry is set.
     */
    String[] fallbackIds = new String[]{"6916000032", "6916000025", "6916000020", "6916000015", "6916000010", "6916000006"};
    /**
     * Next fallback index; it is shared by every user of the single instance and only returns to 0
     * when the list runs out.
     */
    int Position = 0;
    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static KsLoadFeedAd getInstance() {
        if (mInstance == null) {
            synchronized (KsLoadFeedAd.class) {
                if (mInstance == null) {
                    mInstance = new KsLoadFeedAd();
                }
            }
        }
        return mInstance;
    }
    /**
     * Example with Cache false and nothing held: the first call loads and shows ad A. A's onAdShow
     * clears pendingAd, sets Cache and loads B, which is only held. The caller's next call finds B
     * in pendingAd and shows it, and B's onAdShow starts loading C.
     */
    public void AdAchieve(Activity mActivity, FrameLayout adFrameLayout) {
        if (pendingAd == null) {
            // A set KsAdId takes precedence over AdCode's feed ID; after a retry both hold the
            // same fallback.
            KsScene scene = new KsScene.Builder(KsAdId != null ? KsAdId : AdCode.getKsMessageId()).adNum(1).build();
            KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int error, String msg) {
                    if (Retry) {
                        // With six fallback IDs, the failure that finds Position at 6 resets it,
                        // clears Cache so a later load displays, and reports onError.
                        if (Position >= fallbackIds.length) {
                            Position = 0;
                            Cache = false;
                            if (listener != null) listener.onError();
                            return;
                        }
                        // The fallback ID is kept here and in AdCode so the recursive request
                        // uses it.
                        AdCode.setKsMessageId(fallbackIds[Position]);
                        KsAdId = Long.valueOf(fallbackIds[Position]);
                        Log.e("重试ID getKsMessageId", KsAdId + "--" + Position);
                        Position++;
                        AdAchieve(mActivity, adFrameLayout);
                    } else {
                        // A failed preload leaves nothing held, so the next call shows its ad.
                        Cache = false;
                        if (listener != null) listener.onError();
                    }
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    // A null or empty list is only logged; the listener is not called.
                    if (list != null && !list.isEmpty()) {
                        for (KsFeedAd ksFeedAd : list) {
                            if (ksFeedAd == null) {
                                continue;
                            }
                            // Each non-null ad gets sound enabled and dataFlowAutoStart turned off
                            // before it is shown or held.
                            ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                    .videoSoundEnable(true)
                                    .dataFlowAutoStart(false)
                                    .build());
                            // pendingAd is always the list's first entry, even while the loop is on a
                            // later element.
                            pendingAd = list.get(0);
                            // With Cache false the ad is shown now; with Cache true it is only
                            // kept for the next AdAchieve call, which shows it.
                            if (!Cache) {
                                adFrameLayout.addView(pendingAd.getFeedView(mActivity));
                                // Adds 5 pixels of padding on every side of the frame around the
                                // ad view.
                                adFrameLayout.setPadding(5, 5, 5, 5);
                                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        Log.e("hjw", "广告点击回调");
                                    }

                                    @Override
                                    public void onAdShow() {
                                        Log.e("hjw", "信息流展示");
                                        // After display, clearing pendingAd and setting Cache makes the
                                        // recursive call fetch and hold the next ad without
                                        // showing it.
                                        pendingAd = null;
                                        Cache = true;
                                        AdAchieve(mActivity, adFrameLayout);
                                    }

                                    @Override
                                    public void onDislikeClicked() {
                                        Log.e("hjw", "广告不喜欢回调");
                                        list.remove(ksFeedAd);
                                    }
                                });
                            } else {
                                Log.e("hjw", "+++++信息流广告预加载+++++++++" + pendingAd.toString());
                                // The held ad is shown by the caller's next AdAchieve call through
                                // the pendingAd branch. Cache returns to false so that a later
                                // load with nothing held displays its ad.
                                Cache = false;
                            }
                        }
                    } else {
                        Log.e("hjw", "广告数据为空");
                    }
                }
            });
        } else {
            // Preloaded-ad branch: the held ad is added to the frame without a new request.
            Log.e("hjw", "显示缓存" + pendingAd.toString());
            adFrameLayout.addView(pendingAd.getFeedView(mActivity));
            adFrameLayout.setPadding(5, 5, 5, 5);
            pendingAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.e("hjw", "广告点击回调");
                }
                @Override
                public void onAdShow() {
                    Log.e("hjw", "显示回调" + pendingAd.toString()+"成功");
                    // Cache is set before pendingAd is cleared so the recursive call only preloads and
                    // does not add a second view.
                    setCache(true);
                    pendingAd=null;
                    AdAchieve(mActivity, adFrameLayout);
                }
                @Override
                public void onDislikeClicked() {
                    Log.e("hjw", "广告不喜欢回调");
                }
            });

        }

    }

    /**
     * The listener receives onError from both the retry-exhausted path and the no-retry path.
     */
    public void setFeedAdListener(FeedAdListener feedAdListener) {
        this.listener = feedAdListener;
    }
    /**
     * Feed-ad builder contract: it adds setCache, and its create is declared to return the base
     * type.
     */
    public static abstract class Builder {
        public abstract AdLoadBuilder setRetry(boolean retry);
        public abstract AdLoadBuilder setKsAdId(Long ksAdId);
        public abstract KsAdBaseLoad create();
        public abstract AdLoadBuilder setCache(boolean cache);
        public abstract AdLoadBuilder setAdCallbackListener(FeedAdListener listener);
    }
    public static class AdLoadBuilder extends Builder {
        /**
         * Every builder configures the one shared instance, so settings made through one builder
         * carry over to all others.
         */
        KsLoadFeedAd ksLoadFeedAd = getInstance();
        @Override
        public AdLoadBuilder setRetry(boolean retry) {
            ksLoadFeedAd.setRetry(retry);
            return this;
        }

        @Override
        public AdLoadBuilder setKsAdId(Long ksAdId) {
            ksLoadFeedAd.setKsAdId(ksAdId);
            return this;
        }

        @Override
        public AdLoadBuilder setCache(boolean cache) {
            ksLoadFeedAd.setCache(cache);
            return this;
        }
        @Override
        public AdLoadBuilder setAdCallbackListener(FeedAdListener listener) {
            ksLoadFeedAd.setFeedAdListener(listener);
            return this;
        }
        @Override
        public KsLoadFeedAd create() {
            return ksLoadFeedAd;
        }

    }
}
