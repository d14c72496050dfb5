package com.zenratro.apk.XmAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountTimerUtilsTest {

    @Test
    public void splashSkipLabelCountsDownThenBecomesClickable() {
        TextView skip = new TextView(RuntimeEnvironment.getApplication());
        new CountTimerUtils(skip, 3000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3s | 跳过", skip.getText().toString());
        assertFalse(skip.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("跳过", skip.getText().toString());
        assertTrue(skip.isClickable());
    }
}
