// Stand-in for the Kuaishou interstitial ad (the SDK is not served; see KsAdSDK). Showing it opens a
// dialog with the placeholder: onAdShow and onVideoPlayStart, then onVideoPlayEnd on the main looper;
// tapping the placeholder (its close button) or going back closes it with onAdClosed and onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        View view = KsAdSDK.placeholder(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }
        KsAdSDK.post(() -> {
            if (listener != null) listener.onVideoPlayEnd();
        });
    }
}
