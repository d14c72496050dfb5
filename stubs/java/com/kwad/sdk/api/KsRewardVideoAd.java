// Stand-in for the Kuaishou reward video ad (the SDK is not served; see KsAdSDK). Showing it plays no
// video: it fires, each on the main looper after the one before, onVideoPlayStart, onRewardVerify,
// onVideoPlayEnd and onPageDismiss, as a video watched to the end and then closed does. An ad shows once.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsAdSDK.post(() -> {
            if (listener != null) listener.onVideoPlayStart();
            KsAdSDK.post(() -> {
                if (listener != null) listener.onRewardVerify();
                KsAdSDK.post(() -> {
                    if (listener != null) listener.onVideoPlayEnd();
                    KsAdSDK.post(() -> {
                        if (listener != null) listener.onPageDismiss();
                    });
                });
            });
        });
    }
}
