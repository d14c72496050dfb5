/*
 * Common entry point through which a loader puts an ad into a container.
 */
package com.zenratro.apk.XmAd.KsAd.KsBase;

import android.app.Activity;
import android.widget.FrameLayout;

public interface AdLoad{
   void AdAchieve(Activity mActivity, FrameLayout adFrameLayout);
}
