/*
 * Abstract fluent setters for retry, ad ID, cache and listener, each returning the reward-video
 * builder, plus create, which yields a configured KsAdBaseLoad.
 */
package com.zenratro.apk.XmAd.KsAd.KsBase;

import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;

public abstract  class Builder {
    public abstract KsLoadRewardVideoAd.AdLoadBuilder  setRetry(boolean retry);
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setKsAdId(Long ksAdId);
    public abstract KsAdBaseLoad create();
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setCache(boolean cache);
    public abstract KsLoadRewardVideoAd.AdLoadBuilder setAdCallbackListener(BaseListener listener);
}
