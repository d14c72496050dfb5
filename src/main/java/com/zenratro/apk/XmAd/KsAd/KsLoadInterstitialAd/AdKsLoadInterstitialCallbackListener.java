/*
 * Callback type the interstitial loader uses to report that loading finally failed.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadInterstitialAd;

import com.zenratro.apk.XmAd.KsAd.KsBase.BaseListener;

public interface AdKsLoadInterstitialCallbackListener extends BaseListener {
    @Override
    void onError();
}
