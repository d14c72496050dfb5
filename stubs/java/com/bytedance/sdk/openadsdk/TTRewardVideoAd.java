// Stand-in for the Pangle reward video ad (the SDK is not served; see TTAdSdk). Showing it plays no
// video: it fires, each on the main looper after the one before, onAdShow, onRewardVerify,
// onVideoComplete and onAdClose, as a video watched to the end and then closed does.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.post(() -> {
            if (listener != null) listener.onAdShow();
            TTAdSdk.post(() -> {
                if (listener != null) listener.onRewardVerify(true, 1, "reward");
                TTAdSdk.post(() -> {
                    if (listener != null) listener.onVideoComplete();
                    TTAdSdk.post(() -> {
                        if (listener != null) listener.onAdClose();
                    });
                });
            });
        });
    }
}
