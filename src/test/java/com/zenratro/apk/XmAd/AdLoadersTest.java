/*
 * Checks two paths of the ad loaders under Robolectric. In the first, a reward ad is asked for
 * while an earlier cached request is still pending, and that ad must still reach its listener's
 * dismiss callback. In the second, a draw ad asked for with slot id 0 must report failure through
 * onError. Each test records its callback in the shared heard flag. It then idles the main looper
 * so that posted callbacks run before the assertion.
 */
package com.zenratro.apk.XmAd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zenratro.apk.XmAd.KsAd.KsLoadDrawAd.KsLoadDrawAd;
import com.zenratro.apk.XmAd.KsAd.KsLoadDrawAd.LoadDrawAdListener;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.LoadVideoAdListener;
import com.zenratro.apk.utils.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The ad loaders' rules: an ad asked for while a preload is pending is shown; a failed load reaches its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * A one-element array, so the anonymous listeners can set it. JUnit makes a new instance for
     * each test, so every test starts with it false.
     */
    private final boolean[] heard = {false};

    @After
    public void stopTips() {
        // a reward ad's reminder toasts run on a thread of their own
        ReflectionHelpers.setStaticField(Tool.class, "GoOn", false);
        // Clears the loader's static singleton so the next test builds its own loader rather than
        // one left over from here.
        ReflectionHelpers.setStaticField(KsLoadRewardVideoAd.class, "mInstance", null);
    }

    @Test
    public void aRewardAskedForWhileThePreloadIsPendingIsShown() {
        // The first request caches and has no listener. It is still pending when the second
        // request below is made.
        new KsLoadRewardVideoAd.AdLoadBuilder().setCache(true).create().AdAchieve(activity, null);
        new KsLoadRewardVideoAd.AdLoadBuilder().setAdCallbackListener(new LoadVideoAdListener() {
            @Override
            public void onPageDismiss() {
                heard[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onRetry() {
            }
        }).create().AdAchieve(activity, null);
        // Runs the work posted to the main thread, so any callback the loaders queued fires before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard[0]);
    }

    @Test
    public void aDrawAdForTheBuildersSlotThatHasNoAdIsReportedAsFailed() {
        // Slot id 0 is the case under test: a builder id with no ad behind it must end in onError.
        new KsLoadDrawAd.AdLoadBuilder().setKsAdId(0L).setAdCallbackListener(new LoadDrawAdListener() {
            @Override
            public void onError() {
                heard[0] = true;
            }

            @Override
            public void onRetry() {
            }
        }).create().AdAchieve(activity, new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard[0]);
    }
}
