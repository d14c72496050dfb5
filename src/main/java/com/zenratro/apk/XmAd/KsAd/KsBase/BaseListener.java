/*
 * Callbacks a loader can use to report failure or retry to its caller.
 */
package com.zenratro.apk.XmAd.KsAd.KsBase;

public interface BaseListener {
    void onError();
    void onRetry();
}
