// Stand-in for the Kuaishou splash ad (the SDK is not served; see KsAdSDK). Its view is the
// placeholder with a "跳过" (skip) button: once on screen it reports onAdShowStart, then onAdShowEnd
// on the main looper, unless skip was tapped first (onSkippedAd).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout view = new FrameLayout(context);
        TextView ad = KsAdSDK.placeholder(context);
        ad.setOnClickListener(v -> listener.onAdClicked());
        view.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setPadding(24, 12, 24, 12);
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        boolean[] over = new boolean[1];
        skip.setOnClickListener(v -> {
            if (!over[0]) {
                over[0] = true;
                listener.onSkippedAd();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                listener.onAdShowStart();
                // The show ends on the next turn of the main looper, with no countdown, where the
                // SDK's splash view stays on screen for some seconds before onAdShowEnd.
                KsAdSDK.post(() -> {
                    if (!over[0]) {
                        over[0] = true;
                        listener.onAdShowEnd();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
