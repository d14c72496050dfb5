/*
 * Requests a splash-screen ad through the KsAdSDK load manager, attaches its view full-size in the
 * activity and turns each outcome into a code on the listener. AdAchieve builds a scene from
 * KsAdId, or the AdCode default when KsAdId is null, and its error handler may call AdAchieve
 * again. A loaded ad is stored in SplashAd.ksSplashScreenAd and handed to addView, whose
 * interaction listener reports show end, skip and show errors. Failed loads, clicks and show
 * errors clear that shared field. AdLoadBuilder configures one instance, so the listener must be
 * set before AdAchieve runs.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadSplashScreenAd;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsBase.KsAdBaseLoad;
import com.zenratro.apk.utils.SplashAd;

/**
 * Loads a splash ad into the activity. When Retry is set, each load error moves to the next slot
 * ID in fallbackIds, and 404 is reported only after all of them fail.
 */
public class KsLoadSplashScreenAd extends KsAdBaseLoad implements AdLoad {
    /**
     * Receives every outcome code and retry notice; it is called without a null check, so set it
     * first, for example through AdLoadBuilder.setAdCallbackListener.
     */
    public AdSplashScreenLoadCallbackListener listener;
    /**
     * Index of the next fallback ID in fallbackIds. It goes back to 0 once the list is used up.
     */
    int Position;
    /**
     * Tried in array order, one entry per failed request; with six entries and Position starting
     * at 0, a chain makes at most seven requests (the first plus six retries) before reporting
     * 404.
     */
    private String[] fallbackIds = {"6916000031", "6916000026","6916000021","6916000016", "6916000011","6916000005"};


    public void setAdSplashScreenLoadCallbackListener(AdSplashScreenLoadCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void AdAchieve(final Activity activity, final FrameLayout adFrameLayout) {

        // Once a retry has set KsAdId, it takes precedence over the AdCode default, so later calls
        // on this instance keep using the last fallback slot tried.
        KsScene scene = new KsScene.Builder(KsAdId != null ? KsAdId : AdCode.getKsSplashId())
                .needShowMiniWindow(true)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                if (Retry) {
                    // Clears the shared ad before either retrying or giving up, so no ad from an
                    // earlier success stays stored while this chain is failing.
                    SplashAd.ksSplashScreenAd=null;
                    // List exhausted: Position goes back to 0 so a later AdAchieve on this
                    // instance starts from the first fallback entry again, then 404 is reported.
                    if (Position >= fallbackIds.length) {
                        Position = 0;
                        listener.onJump(404);
                    } else {
                        // 依次换用备用广告位重试
                        AdCode.setKsSplashId(fallbackIds[Position]);
                        // The fallback ID is written both to AdCode, the shared default, and to
                        // KsAdId, which AdAchieve reads first when it builds the next scene.
                        KsAdId = Long.valueOf(fallbackIds[Position]);
                        Log.e("重试ID getKsSplashId", KsAdId + "--" + Position);
                        // Incremented before the recursive call so that the next error picks the
                        // following entry.
                        Position++;
                        // The new request starts before onRetry fires, and each error comes back
                        // to this same handler, so the chain runs until a load succeeds or the
                        // list is used up.
                        AdAchieve(activity, adFrameLayout);
                        listener.onRetry();
                    }
                } else {
                    listener.onJump(404);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // addView returns early without attaching the view when the activity is finishing,
                // but the ad is still stored on the next line in that case.
                addView(ksSplashScreenAd, activity);
                SplashAd.ksSplashScreenAd=ksSplashScreenAd;
            }

        });
    }

    /**
     * Builds the ad view with an interaction listener that maps show end to 200, skip to 400 and
     * show error to 404, then attaches it to the view with id frameLayout in the activity, not to
     * the adFrameLayout passed to AdAchieve.
     */
    public void addView(KsSplashScreenAd ksSplashScreenAd, Activity activity) {
        View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // A click clears the stored ad but reports no code to the listener.
                SplashAd.ksSplashScreenAd=null;
            }

            @Override
            public void onAdShowEnd() {
                listener.onJump(200);
            }

            @Override
            public void onAdShowError(int code, String extra) {
                SplashAd.ksSplashScreenAd=null;
                listener.onJump(404);

            }

            @Override
            public void onAdShowStart() {
            }

            @Override
            public void onSkippedAd() {
                listener.onJump(400);
            }

        });
        // The view is built before this check, so its interaction listener is registered even when
        // nothing gets attached.
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup container = activity.findViewById(R.id.frameLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        container.addView(view);
    }


    public static abstract class Builder {
        public abstract AdLoadBuilder setRetry(boolean Retry);

        public abstract AdLoadBuilder setKsAdId(Long KsAdId);

        public abstract AdLoadBuilder setAdCallbackListener(AdSplashScreenLoadCallbackListener listener);

        public abstract KsLoadSplashScreenAd create();
    }

    /**
     * Holds one instance created with the builder, so create returns that same object each time
     * and any later setter call changes it.
     */
    public static class AdLoadBuilder extends Builder {
        private KsLoadSplashScreenAd ksLoadSplashScreenAd = new KsLoadSplashScreenAd();

        @Override
        public AdLoadBuilder setRetry(boolean Retry) {
            ksLoadSplashScreenAd.setRetry(Retry);
            return this;
        }

        @Override
        public AdLoadBuilder setKsAdId(Long KsAdId) {
            ksLoadSplashScreenAd.setKsAdId(KsAdId);
            return this;
        }

        @Override
        public AdLoadBuilder setAdCallbackListener(AdSplashScreenLoadCallbackListener listener) {
            ksLoadSplashScreenAd.setAdSplashScreenLoadCallbackListener(listener);
            return this;
        }

        @Override
        public KsLoadSplashScreenAd create() {
            return ksLoadSplashScreenAd;
        }
    }
}
