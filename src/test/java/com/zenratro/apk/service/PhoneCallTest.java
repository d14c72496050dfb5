/*
 * Exercises the in-call screen through PhoneCallService. Each call from Calls.newCall is listed on
 * the service's shadow and then passed to onCallAdded. The resulting started intent is used to
 * build PhoneCallActivity. The incoming test slides to answer, toggles speaker and mute, sends a
 * keypad tone and hangs up. Along the way it checks the requests recorded by the call's proxy and
 * the service's audio state. The other tests cover hang-up after a waiting call is removed, and
 * the layout for an outgoing call.
 */
package com.zenratro.apk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneCallTest {
    /**
     * The requests that the call under test sends to the system, filled in by the proxy in Calls.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Each test instance creates its own service, and tearDown destroys it.
     */
    private final ServiceController<PhoneCallService> service = Robolectric.buildService(PhoneCallService.class).create();

    @After
    public void tearDown() {
        service.destroy();
    }

    private PhoneCallActivity addCall(Call call) {
        // the call screen asks to dismiss the lock screen; Robolectric's keyguard takes that only while locked
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        shadowOf(service.get()).addCall(call);
        service.get().onCallAdded(call); // what Telecom does; the shadow only lists the call
        // onCallAdded must have started the call screen. The activity is built from that intent,
        // so it sees the extras the app sent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PhoneCallActivity.class, started).setup().get();
    }

    private String text(PhoneCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomingCallShowsTheVideoAndRoutesTheControlsToTheCall() throws Exception {
        // ButterKnife's click debounce is re-enabled by a posted task that an earlier test's looper reset may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        DataSaveUtils.getInstance().setURL("/sdcard/show.mp4");
        Call call = Calls.newCall(Call.STATE_RINGING, "13800138000", requests);
        PhoneCallActivity activity = addCall(call);
        assertEquals("来电号码", text(activity, R.id.tv_call_number_label));
        // The eleven digits are shown grouped 3-4-4.
        assertEquals("138-0013-8000", text(activity, R.id.tv_call_number));
        assertEquals("/sdcard/show.mp4", shadowOf(activity.video_view).getVideoPath());
        Screens.shot(activity, "call-incoming");

        SmoothLayout slider = activity.smoothLayout;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at the slider's middle, then MOVE and UP at its right edge: a drag across the
            // slider, which must lead to answerCall.
            float x = action == MotionEvent.ACTION_DOWN ? slider.getWidth() / 2f : slider.getWidth() - 1;
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.getHeight() / 2f, 0));
        }
        // The proxy only records answerCall, so the call stays ringing until the test moves it to
        // ACTIVE.
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        assertTrue(requests.contains("answerCall"));
        // Sleeps briefly on the real clock and then runs the posted work, so the call timer has
        // written its first value into the label.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, R.id.tv_phone_calling_time).startsWith("通话中:00:0"));

        activity.speaker.performClick();
        // A second click toggles speaker back off, so the route must end at EARPIECE.
        activity.speaker.performClick();
        assertEquals(CallAudioState.ROUTE_EARPIECE, service.get().getCallAudioState().getRoute());
        activity.Mute.performClick();
        assertTrue(service.get().getCallAudioState().isMuted());
        assertEquals("已静音", activity.txt_Mute.getText().toString());
        activity.jp.performClick();
        assertEquals(View.VISIBLE, activity.keyboard.getVisibility());
        // btn10 is the key expected to send the tone *, recorded as playDtmfTone*.
        activity.findViewById(R.id.btn10).performClick();
        Screens.shot(activity, "call-keypad");
        assertTrue(requests.contains("playDtmfTone*"));

        activity.findViewById(R.id.tv_phone_hang_up).performClick();
        assertTrue(requests.contains("disconnectCall"));
        // Hang-up only asks for a disconnect. Moving the call to DISCONNECTED is what must close
        // the screen.
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whenTheWaitingCallEndsHangUpActsOnTheCallStillThere() {
        // The active call records into its own list, so a disconnect sent to it can be told apart
        // from one sent to the waiting call.
        List<String> held = new ArrayList<>();
        Call first = Calls.newCall(Call.STATE_ACTIVE, "10086", held);
        // The first call is added without building a screen; only the waiting call's activity is
        // built.
        shadowOf(service.get()).addCall(first);
        service.get().onCallAdded(first);
        Call waiting = Calls.newCall(Call.STATE_RINGING, "13800138000", requests);
        PhoneCallActivity activity = addCall(waiting);
        // Removing the waiting call from both the shadow and the service leaves the first call as
        // the only one. Hang-up on the still-open screen must then reach that call.
        shadowOf(service.get()).removeCall(waiting);
        service.get().onCallRemoved(waiting);
        activity.findViewById(R.id.tv_phone_hang_up).performClick();
        assertTrue(held.contains("disconnectCall"));
    }

    @Test
    public void outgoingCallShowsHangUpInsteadOfTheSlider() {
        // A call in DIALING state makes the screen outgoing: a different label, the number left
        // ungrouped, and no answer slider.
        PhoneCallActivity activity = addCall(Calls.newCall(Call.STATE_DIALING, "10086", requests));
        assertEquals("呼叫号码", text(activity, R.id.tv_call_number_label));
        assertEquals("10086", text(activity, R.id.tv_call_number));
        assertEquals(View.GONE, activity.smoothLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_hang_up).getVisibility());
    }
}
