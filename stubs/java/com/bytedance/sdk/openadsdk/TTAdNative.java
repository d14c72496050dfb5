// Stand-in for the Pangle ad loader (the SDK is not served; see TTAdSdk). Each load answers on the
// main looper with placeholder ads, or onError for a slot whose code id is not a number.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NO_AD = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        TTAdSdk.post(() -> {
            if (!adSlot.hasSlot()) {
                listener.onError(ERROR_NO_AD, noAd(adSlot));
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.adCount; i++) ads.add(new TTNativeExpressAd(context, adSlot.expressWidth));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            if (!adSlot.hasSlot()) {
                listener.onError(ERROR_NO_AD, noAd(adSlot));
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    private static String noAd(AdSlot adSlot) {
        return "no ad for code id " + adSlot.codeId;
    }
}
