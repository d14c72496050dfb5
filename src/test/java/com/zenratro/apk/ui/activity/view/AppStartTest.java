/*
 * Drives the app through Robolectric from the launcher's splash to the home screen, against a stub
 * server started once for the class. Each test goes through startFromLauncher. It sets up the
 * launcher, screenshots it and waits for it to finish, then builds HomeActivity from the intent
 * the launcher started, so the home gets the same extras a real start would pass. The tests check
 * the permission request and uid/config fetches on first and second start, the four bottom tabs
 * and the double back press that exits, and the promoted app's download and install flow. State
 * carries between tests in the DataUtils singleton and in the stub server's request counters.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.MySwitch;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * The app as a user starts it; run alone it is the README's start command, drawing each
 * screen it opens into target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Runs once for the class; every launcher and home screen built below sends its requests to
     * this server.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Runs before every test, so each performClick in the test reaches its listener.
     */
    @Before
    public void clicksAnswer() {
        // a click in an earlier test leaves ButterKnife's debounce off until a task Robolectric dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The shot name only labels the screenshot of the splash. The method fails unless the
     * launcher's next started activity is HomeActivity, and returns that home already set up.
     */
    private static HomeActivity startFromLauncher(String shot) throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Screens.shot(launcher.get(), shot);
        Screens.waitFor("the splash to end", () -> launcher.get().isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so the same intent
        // cannot be read again later.
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void firstStartAsksUidAndConfigThenSecondStartAsksNoUid() throws Exception {
        // Read before the start because the server and its counters outlive a single test, so only
        // the increase of one is checked.
        int before = StubServer.get().count("uid");
        HomeActivity home = startFromLauncher("launcher");
        // at start, the dangerous permissions the manifest declares; a second start asks none again
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Grants the permission request; the uid and config are awaited only after this grant.
        Screens.answer(home, true);
        Screens.waitFor("uid and config", () -> DataUtils.getInstance().getUid() != null
                && DataUtils.getInstance().getConfig() != null);
        assertEquals(before + 1, StubServer.get().count("uid"));
        // Checked once the config has arrived; the test expects 3 for both the ad window number
        // and DataUtils' control value.
        assertEquals(3, MySwitch.getAd_window_number());
        assertEquals(3, DataUtils.getInstance().getControl());

        // Second start in the same run: the uid request count stays at before + 1 while config is
        // fetched again, so its count reaches at least 2, and no permission request is made.
        HomeActivity again = startFromLauncher("launcher-again");
        Screens.waitFor("config again", () -> StubServer.get().count("config") >= 2);
        assertEquals(before + 1, StubServer.get().count("uid"));
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void homeShowsFourTabsSwitchesThemAndExitsOnSecondBack() throws Exception {
        HomeActivity home = startFromLauncher("launcher");
        String[] names = {"home", "short-video", "pictures", "me"};
        int[] tabs = {R.id.rv_checkmakeup, R.id.rv_remind, R.id.rv_featured, R.id.rv_mine};
        int[] labels = {R.id.txt_checkmakeup, R.id.txt_remind, R.id.txt_featured, R.id.txt_mine};
        // Goes from the last tab down to the first. For each tab it checks the label text is
        // non-empty, the pager index equals i, and the fragment at index i has a view.
        for (int i = tabs.length - 1; i >= 0; i--) {
            assertFalse(((TextView) home.findViewById(labels[i])).getText().toString().isEmpty());
            home.findViewById(tabs[i]).performClick();
            // The condition is true at once, so this is a single pass through Screens.waitFor
            // before the assertions.
            Screens.waitFor("tab " + i, () -> true);
            assertEquals(i, home.viewpage.getCurrentItem());
            assertNotNull(home.getSupportFragmentManager().getFragments().get(i).getView());
            Screens.shot(home, "tab-" + names[i]);
        }

        // First back press: only the exit hint toast is expected, and the activity must keep
        // running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.waitFor("the exit hint", () -> ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(home.isFinishing());
        // The second back press reaches System.exit. The security manager installed here turns
        // that into a SecurityException, and the finally block puts the previous manager back so
        // the rest of the run is unaffected.
        SecurityManager previous = System.getSecurityManager();
        ExitCaught exit = new ExitCaught();
        System.setSecurityManager(exit);
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
            // System.exit refused here so the test JVM lives on
        } finally {
            System.setSecurityManager(previous);
        }
        // finish() has run as well as the exit attempt, and the exited flag shows System.exit was
        // reached even though its exception was swallowed.
        assertTrue(home.isFinishing());
        assertTrue(exit.exited);
    }

    @Test
    public void unlockedHomeShowsThePromotedAppAndDownloadsThenInstallsIt() throws Exception {
        // Used only to get the config into DataUtils; the home this start builds is discarded.
        startFromLauncher("launcher");
        Screens.waitFor("config", () -> DataUtils.getInstance().getConfig() != null);
        // set_AD changes the singleton's state before a new HomeActivity is built. The promoted
        // app's install view is expected to be visible, with its name matching MySwitch's.
        DataUtils.getInstance().set_AD();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.install.getVisibility());
        assertEquals(MySwitch.getName_apk(), home.app_name.getText().toString());
        Screens.shot(home, "home-promoted-app");

        // waitFor peeks rather than takes, so the view intent stays queued for
        // getNextStartedActivity below.
        home.download.performClick();
        Screens.waitFor("the install screen", () -> {
            Intent started = shadowOf(home).peekNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction());
        });
        Intent install = shadowOf(home).getNextStartedActivity();
        // The download is expected to open the package installer: package-archive MIME type, a
        // content URI from the app's file provider, and the button label changed.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zenratro.apk.fileProvider", install.getData().getAuthority());
        assertEquals("安装", home.download.getText().toString());

        // Registers the promoted package and a launcher activity for it in the shadow package
        // manager. The second click can then resolve a launch intent, which must target that
        // package.
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = MySwitch.getBd_apk();
        shadowOf(home.getPackageManager()).installPackage(promoted);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(promoted.packageName);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = promoted.packageName;
        main.activityInfo.name = promoted.packageName + ".Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(launch, main);
        home.download.performClick();
        assertEquals(promoted.packageName, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Turns the app's System.exit into an exception, leaving everything else allowed. */
    private static class ExitCaught extends SecurityManager {
        /**
         * Set by checkExit so the test can see the exit was attempted after the exception has been
         * caught.
         */
        boolean exited;

        @Override
        public void checkExit(int status) {
            exited = true;
            throw new SecurityException("exit " + status);
        }

        /**
         * Overridden empty so no permission check fails here, including the one
         * System.setSecurityManager makes when the test restores the previous manager.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
