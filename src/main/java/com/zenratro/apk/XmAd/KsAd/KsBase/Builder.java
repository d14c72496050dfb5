package com.zenratro.apk.XmAd.KsAd.KsBase;

import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;

/**
 * Setters return KsLoadRewardVideoAd.AdLoadBuilder so calls chain; create returns the configured
 * loader.
 */
public abstract  class Builder {
    public abstract KsLoadRewardVideoAd.AdLoadBuilder  setRetry(boolean b);
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setKsAdId(Long ksAid);
    public abstract KsAdBaseLoad create();
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setCache(boolean b);
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setAdCallbackListener(BaseListener Listener);
}
