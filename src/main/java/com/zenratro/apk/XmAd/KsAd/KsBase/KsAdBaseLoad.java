package com.zenratro.apk.XmAd.KsAd.KsBase;

/**
 * Shared loader settings: Retry enables fallback IDs on errors; Cache is read by the feed loader.
 */
public class KsAdBaseLoad {
    public boolean Retry=false;
    public Long KsAdId;
    public boolean Cache=false;

    public void setRetry(boolean b) {
        Retry = b;
    }
    public void setKsAdId(Long a) {
        KsAdId = a;
    }
    public void setCache(boolean b) {
        Cache = b;
    }
}
