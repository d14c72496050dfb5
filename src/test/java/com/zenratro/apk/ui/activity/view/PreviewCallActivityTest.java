/*
 * Checks the call preview screen for an incoming and an outgoing call.
 * PreviewCallActivity.actionStart is called with the application context, so each started intent
 * is read from the application's shadow and built by hand. The incoming case must show the number
 * label, the number and the given video path, and its back control must finish it. The outgoing
 * case must finish through its hang-up text.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.service.PhoneCallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviewCallActivityTest {

    @Test
    public void previewShowsAFakeIncomingCallWithTheChosenVideo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the call screens ask to dismiss the lock screen; Robolectric's keyguard takes that only while locked
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // Started from the application, not an activity, so the intent is queued on the
        // application's started list read below.
        PreviewCallActivity.actionStart(app, "188-8888-8888", PhoneCallService.CallType.CALL_IN, "/sdcard/show.mp4");
        PreviewCallActivity activity = Robolectric.buildActivity(PreviewCallActivity.class,
                shadowOf((android.app.Application) app).getNextStartedActivity()).setup().get();
        assertEquals("来电号码", ((TextView) activity.findViewById(R.id.tv_call_number_label)).getText().toString());
        assertEquals("188-8888-8888", ((TextView) activity.findViewById(R.id.tv_call_number)).getText().toString());
        // The video path passed at start reaches the VideoView unchanged.
        assertEquals("/sdcard/show.mp4", shadowOf(activity.video_view).getVideoPath());
        Screens.shot(activity, "call-preview");
        activity.back.performClick();
        // Back only finishes the preview.
        assertTrue(activity.isFinishing());

        // an outgoing preview has only the hang-up text, which closes it
        PreviewCallActivity.actionStart(app, "10086", PhoneCallService.CallType.CALL_OUT, "/sdcard/show.mp4");
        PreviewCallActivity out = Robolectric.buildActivity(PreviewCallActivity.class,
                shadowOf((android.app.Application) app).getNextStartedActivity()).setup().get();
        out.findViewById(R.id.tv_phone_hang_up).performClick();
        assertTrue(out.isFinishing());
    }
}
