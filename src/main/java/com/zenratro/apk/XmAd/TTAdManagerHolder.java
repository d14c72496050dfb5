/*
 * Starts the Pangle SDK at most once per process, using the ad app id from AdCode and the package
 * name as app name. get() returns the SDK's ad manager.
 */
package com.zenratro.apk.XmAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(AdCode.getAdAppId())
                    .appName(context.getPackageName())
                    .build());
            // Set only after TTAdSdk.init returns, so a failed init is tried again on the next
            // call.
            sInit = true;
        }
    }
}
