// Stand-in for the Kuaishou ad SDK's entry point (the SDK is not served by Maven Central; ads are not
// rebuilt). Every load answers on the main looper with placeholder ads (a grey view with the word
// "广告") whose callbacks fire in the order the SDK's do, so the app's flows that wait on an ad go on.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
