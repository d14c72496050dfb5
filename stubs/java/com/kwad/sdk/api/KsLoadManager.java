// Stand-in for the Kuaishou ad SDK's loader (the SDK is not served; see KsAdSDK). Each load answers
// on the main looper: onRequestResult and the loaded placeholder ads, or onError for a scene whose
// position id names no slot.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public static final int ERROR_NO_AD = 40003;

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsAdSDK.post(() -> {
            // Only the sign of the position id is checked, so every positive id gets an ad; the
            // SDK itself asks its servers, which can also answer a valid id with an error when
            // they have no ad to give.
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, noAd(scene));
                return;
            }
            listener.onRequestResult(1);
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsAdSDK.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, noAd(scene));
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsAdSDK.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, noAd(scene));
                return;
            }
            listener.onRequestResult(1);
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        KsAdSDK.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, noAd(scene));
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsFeedAd());
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsAdSDK.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, noAd(scene));
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsDrawAd());
            listener.onDrawAdLoad(ads);
        });
    }

    private static String noAd(KsScene scene) {
        return "no ad for position " + scene.posId;
    }
}
