package com.zenratro.apk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.TelecomManager;

import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.utils.EventUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DefaultPhoneAppTest {

    @Test
    public void eventSixAsksToBecomeTheDefaultPhoneAppWhichTheDialScreenAllows() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventUtil.post(new BaseMessage<>(home, EventUtil.Update5, ""));
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, request.getAction());
        assertEquals(home.getPackageName(), request.getStringExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME));

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Intent dial : new Intent[]{new Intent(Intent.ACTION_DIAL), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"))}) {
            assertEquals(PhoneCallActivity.class.getName(), pm.resolveActivity(dial, 0).activityInfo.name);
        }
    }
}
