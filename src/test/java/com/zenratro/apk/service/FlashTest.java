/*
 * Checks that the torch flashes for an incoming call, for a notification from one package, and for
 * an SMS broadcast. It also checks that the torch stays dark when the matching saved switch is off
 * or the notification comes from another package. Each scenario writes its switches into
 * DataSaveUtils first, triggers the event through a shadow or a service or broadcast entry point,
 * and then asks the shared Torch whether it flashed. The first test starts from the launcher so
 * that the CallListenerService under test is the one the app itself started.
 */
package com.zenratro.apk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.zenratro.apk.Screens;
import com.zenratro.apk.Torch;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.ui.activity.view.LauncherActivity;
import com.zenratro.apk.utils.DataSaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Incoming call, WeChat notification and SMS flash the torch only while their switch is on. */
@RunWith(RobolectricTestRunner.class)
public class FlashTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each helper passes on the InterruptedException that flashed() declares.
     */
    private final Torch torch = new Torch();

    private boolean ring() throws InterruptedException {
        // Setting the shadow's call state to RINGING notifies the call-state listeners registered
        // with the TelephonyManager, including any the service added.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        return torch.flashed();
    }

    @Test
    public void aFreshStartWithTheCallFlashSavedOnFlashesOnTheRing() throws InterruptedException {
        DataSaveUtils.getInstance().set_CallFlash(true);
        DataSaveUtils.getInstance().set_single(20);
        StubServer.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher must finish its splash on its own. The intent it started next is then used
        // to build the home screen.
        Screens.waitFor("the splash to end", launcher::isFinishing);
        Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // Home start-up must have started CallListenerService, and the test builds the service
        // from that exact intent.
        Intent listener = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CallListenerService.class.getName(), listener.getComponent().getClassName());
        Robolectric.buildService(CallListenerService.class, listener).create();
        assertTrue(ring());
    }

    @Test
    public void incomingCallDoesNotFlashWhenTheCallFlashIsOff() throws InterruptedException {
        DataSaveUtils.getInstance().set_CallFlash(false);
        Robolectric.buildService(CallListenerService.class).create();
        assertFalse(ring());
    }

    /**
     * Posts one notification straight to the listener service's onNotificationPosted. The package
     * name fills both package fields, so only the source differs between cases.
     */
    private boolean weChat(String packageName, boolean on) throws InterruptedException {
        DataSaveUtils.getInstance().set_WxFlash(on);
        DataSaveUtils.getInstance().set_Wxsingle(20);
        DataSaveUtils.getInstance().set_Wxfrequency(2);
        Notification notification = new Notification.Builder(app).setContentTitle("好友").setContentText("你好").build();
        Robolectric.buildService(GuardNotificationListenerService.class).create().get().onNotificationPosted(
                new StatusBarNotification(packageName, packageName, 1, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0));
        return torch.flashed();
    }

    @Test
    public void weChatNotificationFlashesOnlyWhenItsSwitchIsOn() throws InterruptedException {
        assertTrue(weChat("com.tencent.mm", true));
    }

    @Test
    public void otherNotificationsAndTheSwitchOffDoNotFlash() throws InterruptedException {
        // Two cases: the switch off with the matching package, then the switch on with a different
        // package.
        assertFalse(weChat("com.tencent.mm", false));
        assertFalse(weChat("com.example.other", true));
    }

    /** A GSM SMS-DELIVER from +31641600986 reading "How are you?". */
    private static final byte[] PDU = new java.math.BigInteger(
            "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07", 16).toByteArray();

    /**
     * The SMS case is switched by the same set_WxFlash setting as the notification case.
     */
    private boolean sms(boolean on) throws InterruptedException {
        DataSaveUtils.getInstance().set_WxFlash(on);
        DataSaveUtils.getInstance().set_Wxsingle(20);
        DataSaveUtils.getInstance().set_Wxdelay(500);
        // The pdus extra holds an Object[] of byte[] PDUs, the shape the platform's SMS_RECEIVED
        // broadcast uses. Idling the main looper then runs the registered receivers.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{PDU}));
        shadowOf(Looper.getMainLooper()).idle();
        return torch.flashed();
    }

    @Test
    public void smsFlashesOnlyWhenTheMessageFlashIsOn() throws InterruptedException {
        // Off first, then on, within one test. Nothing the off case leaves behind may stop the on
        // case from flashing.
        assertFalse(sms(false));
        assertTrue(sms(true));
    }
}
