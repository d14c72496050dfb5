/*
 * Reward video callback contract, adding notice when the ad page is dismissed.
 */
package com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd;

import com.zenratro.apk.XmAd.KsAd.KsBase.BaseListener;

public interface LoadVideoAdListener extends BaseListener {
    void onPageDismiss();
}
