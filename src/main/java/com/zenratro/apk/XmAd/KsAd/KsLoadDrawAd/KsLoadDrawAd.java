/*
 * Loads one draw ad per request through the com.kwad SDK load manager and puts its view into a
 * given FrameLayout, replacing what was there. AdLoadBuilder makes a new instance and sets retry,
 * ad ID and listener on it before create hands it out. When a load fails and Retry is set, the
 * next entry of fallbackIds is written to both KsAdId and AdCode, and AdAchieve calls itself
 * again. Once the list runs out, Position goes back to zero and the listener gets onError. Without
 * Retry, a failure goes straight to the listener.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadDrawAd;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.KsAd.KsBase.AdLoad;
import com.zenratro.apk.XmAd.KsAd.KsBase.KsAdBaseLoad;

import java.util.List;

public class KsLoadDrawAd extends KsAdBaseLoad implements AdLoad {
    LoadDrawAdListener listener;
    /**
     * IDs tried in order after failures when Retry is set.
     */
    String[] fallbackIds = new String[]{"6916000034", "6916000028", "6916000024", "6916000019", "6916000014", "6916000009"};
    /**
     * Index into fallbackIds of the next ID to try; it only returns to 0 once every entry has been
     * used.
     */
    int Position = 0;
    /**
     * Requests one ad with the builder's ID, else the one held by AdCode; each retry overwrites
     * both before calling back in.
     */
    public void AdAchieve(Activity mActivity, FrameLayout adFrameLayout) {
        KsScene scene = new KsScene.Builder(KsAdId != null ? KsAdId : AdCode.getKsDrawId())
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int error, String msg) {
                     if (Retry) {
                         // With six fallback IDs, a request can run seven times: the first ID,
                         // then indices 0 to 5. The failure that finds Position at 6 ends the
                         // chain.
                         if (Position >= fallbackIds.length) {
                             Position = 0;
                             if (listener != null) listener.onError();
                             return;
                         }
                         // Store the fallback here and in AdCode so the recursive call requests it.
                         AdCode.setKsDrawId(fallbackIds[Position]);
                         KsAdId = Long.valueOf(fallbackIds[Position]);
                         Log.e("重试ID getKsDrawId", KsAdId + "--" + Position);
                         Position++;
                         AdAchieve(mActivity, adFrameLayout);
                     } else if (listener != null) {
                         listener.onError();
                     }

            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> adList) {
                // Only the first ad is used, matching the adNum(1) request.
                if (adList != null && !adList.isEmpty()) {
                        View view = adList.get(0).getDrawView(mActivity);
                        // Android's addView throws if the view already has a parent, so an
                        // attached view is skipped. removeAllViews keeps a single draw view in the
                        // frame.
                        if (view != null && view.getParent() == null) {
                            adFrameLayout.removeAllViews();
                            adFrameLayout.addView(view);
                        }
                }
            }
        });
    }
    public void setLoadDrawAdListener(LoadDrawAdListener loadDrawAdListener) {
        this.listener=loadDrawAdListener;
    }
    /**
     * Draw-ad builder contract: it has no cache setter, and its create returns this type.
     */
    public static abstract class Builder {
        public abstract AdLoadBuilder setRetry(boolean retry);
        public abstract AdLoadBuilder setKsAdId(Long ksAdId);
        public abstract KsLoadDrawAd create();
        public abstract AdLoadBuilder setAdCallbackListener(LoadDrawAdListener listener);
    }
    public static class AdLoadBuilder extends Builder {
        /**
         * Each builder makes its own loader, so retry position and listener are per builder.
         */
        private KsLoadDrawAd ksLoadDrawAd = new KsLoadDrawAd();

        @Override
        public AdLoadBuilder setRetry(boolean retry) {
            ksLoadDrawAd.setRetry(retry);
            return this;
        }
        @Override
        public AdLoadBuilder setKsAdId(Long ksAdId) {
            ksLoadDrawAd.setKsAdId(ksAdId);
            return this;
        }
        @Override
        public AdLoadBuilder setAdCallbackListener(LoadDrawAdListener listener) {
            ksLoadDrawAd.setLoadDrawAdListener(listener);
            return this;
        }
        @Override
        public KsLoadDrawAd create() {
            return ksLoadDrawAd;
        }
    }
}
