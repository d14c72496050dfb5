package com.zenratro.apk.XmAd.KsAd.KsLoadFeedAd;

import com.zenratro.apk.XmAd.KsAd.KsBase.BaseListener;

/**
 * Listener for feed ads; onError redeclares the method inherited from BaseListener.
 */
public interface FeedAdListener extends BaseListener {
    void onError();
}
