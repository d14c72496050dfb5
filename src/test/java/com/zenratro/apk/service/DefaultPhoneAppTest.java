/*
 * Checks the app's path to the dialer role. A click on the me tab's default-phone row must launch
 * RoleManager's role request for ROLE_DIALER with request code 30000. The package manager must
 * also resolve both a bare ACTION_DIAL and one with a tel: number to PhoneCallActivity.
 */
package com.zenratro.apk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.zenratro.apk.R;
import com.zenratro.apk.ui.activity.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DefaultPhoneAppTest {

    @Test
    public void theMeTabAsksForTheDialerRoleWhichTheDialScreenAllows() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switches to the me tab. Idling the looper afterwards lets its fragment attach before the
        // default_phone row is looked up.
        home.findViewById(R.id.rv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.default_phone).performClick();
        // getNextStartedActivityForResult returns the launch that startActivityForResult recorded,
        // together with its request code.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertEquals(30000, request.requestCode);

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Both dial forms are resolved, one with no data and one with a tel: number.
        for (Intent dial : new Intent[]{new Intent(Intent.ACTION_DIAL), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"))}) {
            assertEquals(PhoneCallActivity.class.getName(), pm.resolveActivity(dial, 0).activityInfo.name);
        }
    }
}
