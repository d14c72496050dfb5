/*
 * Holds the request settings that subclasses read when building a request: a retry flag, an
 * optional ad ID and a cache flag.
 */
package com.zenratro.apk.XmAd.KsAd.KsBase;

public class KsAdBaseLoad {
    public boolean Retry=false;
    public Long KsAdId;
    public boolean Cache=false;

    public void setRetry(boolean retry) {
        Retry = retry;
    }
    public void setKsAdId(Long ksAdId) {
        KsAdId = ksAdId;
    }
    public void setCache(boolean cache) {
        Cache = cache;
    }
}
