package com.zenratro.apk.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultPhoneAppTest {

    @Test
    public void dialIntentsReachTheCallScreenSoThePhoneRoleCanBeGranted() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Intent dial : new Intent[]{new Intent(Intent.ACTION_DIAL), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"))}) {
            assertEquals(PhoneCallActivity.class.getName(), pm.resolveActivity(dial, 0).activityInfo.name);
        }
    }
}
