package com.zenratro.apk.XmAd.KsAd.KsLoadDrawAd;

import com.zenratro.apk.XmAd.KsAd.KsBase.BaseListener;

/**
 * Listener for draw ads; onError redeclares the method inherited from BaseListener.
 */
public interface LoadDrawAdListener extends BaseListener {
    void onError();

}
