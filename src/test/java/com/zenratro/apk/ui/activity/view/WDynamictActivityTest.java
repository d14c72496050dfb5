/*
 * Drives WDynamictActivity end to end under Robolectric against StubServer. Each test reaches the
 * screen the way a user would through open(), then works the controls on the first page of the
 * video pager. page and fileOfPage find a page's view and the file its video is expected in. tap
 * clicks a control and runs the main looper, and confirm accepts the opened dialog and answers the
 * permission request that follows. Assertions check started intents, toasts, stored preferences
 * and downloaded bytes against the server's own file. MediaStore answers every insert with one
 * fixed row, so setting a ringtone can complete.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.adapter.VideoAdapter;
import com.zenratro.apk.service.VideoWallpaperService;
import com.zenratro.apk.ui.Fragment.view.DeviceHttp;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.utils.SpUtils;
import com.zenratro.apk.utils.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The live-wallpaper pager and its controls: set wallpaper, download, call show and preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WDynamictActivityTest {
    /**
     * Set only by open(), which every test calls first; page, fileOfPage, tap and confirm all read
     * it.
     */
    private WDynamictActivity activity;

    /** As a user gets there: the launcher, home (answering its start-time request), the me tab's live-wallpaper row. */
    private void open(boolean allowAtStart) throws Exception {
        // Started before any activity, so the requests made while the screens open have a server
        // to reach.
        StubServer.start();
        // the host as a device: install-time network permission, storage with free space, OkHttp's header map
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Gives the external files directory 1000 blocks in all, 1000 free and 1000 available, so
        // a check for free space before a download does not fail on a zero-sized volume.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
        DeviceHttp.install();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher ends by finishing itself, and the intent it started is read only after
        // that.
        Screens.waitFor("the splash to end", launcher::isFinishing);
        // Home is built from the launcher's own started intent, so it receives whatever extras the
        // launcher put in it.
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        HomeActivity home = start.get();
        // allowAtStart grants or refuses the permission request that home makes when it starts.
        Screens.answer(home, allowAtStart);
        home.findViewById(R.id.rv_mine).performClick();
        Screens.waitFor("the me tab", () -> home.findViewById(R.id.live_wallpaper) != null);
        home.findViewById(R.id.live_wallpaper).performClick();
        // Home is paused and stopped before the wallpaper screen is created, as when the new
        // screen covers it on a device.
        start.pause().stop();
        activity = Robolectric.buildActivity(WDynamictActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // findViewByPosition gives null until position 0 is laid out, so this waits for the first
        // page to be bound.
        Screens.waitFor("the first page of videos", () -> page(0) != null);
    }

    private View page(int position) {
        // The cast assumes the pager's layout manager is a LinearLayoutManager or a subclass of
        // it.
        return ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findViewByPosition(position);
    }

    private File fileOfPage(int position) {
        String url = ((VideoAdapter) activity.recyclerView.getAdapter()).getData().get(position).getUrl();
        // The expected location is the Download folder under the app's external files directory,
        // named with the MD5 digest of the item's URL plus ".mp4". The tests assume the app saves
        // the video under this same name.
        return new File(activity.getExternalFilesDir(null) + "/Download/", MD5Utils.digest(url) + ".mp4");
    }

    private void tap(int id) {
        page(0).findViewById(id).performClick();
        // Running the main looper lets the work posted by the click, such as showing a dialog,
        // happen before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog the tap opened; after the reward ad the user answers the storage request. */
    private void confirm(boolean allowStorage) throws Exception {
        // Kept so the wait below can tell a new request from one made earlier, since the two are
        // compared by reference.
        Object before = shadowOf(activity).getLastRequestedPermission();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor("the permission request", () -> shadowOf(activity).getLastRequestedPermission() != before);
        Screens.answer(activity, allowStorage);
    }

    @Test
    public void pagerPlaysTheServersVideosWithPlayPauseAndPaging() throws Exception {
        open(false);
        // The server's first page of the feed holds 12 videos.
        assertEquals(12, activity.recyclerView.getAdapter().getItemCount());
        ViewGroup container = page(0).findViewById(R.id.rl_container);
        // The page's video player is the first child of its rl_container.
        VideoView video = (VideoView) container.getChildAt(0);
        String first = shadowOf(video).getVideoURIString();
        // the server's address, or the video cache's copy of it once the feed has fetched it
        assertTrue(first.endsWith("files/video1.mp4?id=1") || first.startsWith("file:"));
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, activity.dy.getVisibility());
        Screens.shot(activity, "live-wallpapers");

        // A tap on likeview pauses the video and shows iv_play; a second tap resumes it.
        container.findViewById(R.id.likeview).performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, container.findViewById(R.id.iv_play).getVisibility());
        container.findViewById(R.id.likeview).performClick();
        assertTrue(video.isPlaying());

        activity.recyclerView.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the scroll, the same VideoView sits in page 1's container, so one player is moved
        // between pages. It is also given a different video URI.
        assertEquals(video, ((ViewGroup) page(1).findViewById(R.id.rl_container)).getChildAt(0));
        assertFalse(first.equals(shadowOf(video).getVideoURIString()));

        // The request count is taken before loading more, so the wait looks for a new media/video
        // request and not the first page's.
        int asked = StubServer.get().count("media/video");
        activity.smartRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.waitFor("the next page", () -> StubServer.get().count("media/video") > asked);
    }

    @Test
    public void setWallpaperWatchesTheAdThenDownloadsAndHandsTheFileToTheService() throws Exception {
        open(false);
        tap(R.id.wallpaper);
        // Accepts the dialog, which leads through the reward ad to the storage request, and then
        // grants storage.
        confirm(true);
        File file = fileOfPage(0);
        // The chooser opens only after the download has finished, so this waits for it rather than
        // reading the intent at once.
        Screens.waitFor("the live wallpaper chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The downloaded file's path is stored under WallpaperUtils.VIDEO, and its bytes must
        // equal the server's video1.mp4.
        assertEquals(file.getAbsolutePath(), SpUtils.getInstance().getString(WallpaperUtils.VIDEO));
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/video1.mp4").toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadLeavesTheFileUnlessStorageIsRefused() throws Exception {
        open(false);
        tap(R.id.download);
        // With storage refused, the app opens its own application-details settings screen and
        // writes no file.
        confirm(false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(fileOfPage(0).exists());

        // A second try on the same page, this time with storage granted, must produce a non-empty
        // file and the success toast.
        tap(R.id.download);
        confirm(true);
        Screens.waitFor("下载成功", () -> ShadowToast.showedToast("下载成功"));
        assertTrue(fileOfPage(0).length() > 0);
    }

    @Test
    public void setAsCallShowAsksStorageStoresTheVideoAndPreviewOpensTheFakeCall() throws Exception {
        open(false);
        // Registers MediaStore under the authority "media", so the ringtone insert made while
        // setting the call show returns ROW.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        tap(R.id.show);
        // The show control asks for storage directly, with no dialog first, so the request is
        // answered without confirm().
        Screens.answer(activity, true);
        File file = fileOfPage(0);
        Screens.waitFor("来电动画设置成功", () -> ShadowToast.showedToast("来电动画设置成功"));
        assertEquals(file.getAbsolutePath(), DataSaveUtils.getInstance().getMp4());
        // The default ringtone is the row that MediaStore returned for the insert.
        assertEquals(MediaStore.ROW, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        tap(R.id.preview);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewCallActivity.class.getName(), preview.getComponent().getClassName());
        // The file path reaches PreviewCallActivity in EXTRA_SPLIT_NAME.
        assertEquals(file.getAbsolutePath(), preview.getStringExtra(Intent.EXTRA_SPLIT_NAME));
    }

    @Test
    public void previewOfAClipNotOnTheDeviceDownloadsItThenOpensTheFakeCallWithIt() throws Exception {
        // Home's start-time request is granted here, and no storage answer is given after the
        // preview tap. The clip still has to be downloaded before the preview starts.
        open(true);
        File file = fileOfPage(0);
        tap(R.id.preview);
        Screens.waitFor("the preview", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewCallActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), preview.getStringExtra(Intent.EXTRA_SPLIT_NAME));
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/video1.mp4").toPath()), Files.readAllBytes(file.toPath()));
    }

    /** The device's media store, as far as setting a ringtone needs it: every insert becomes one row. */
    public static class MediaStore extends ContentProvider {
        /**
         * A single fixed row, which tests compare with the ringtone URI that the app ends up
         * setting.
         */
        static final Uri ROW = Uri.parse("content://media/external/audio/media/1");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns the same ROW whatever the values, so repeated inserts do not
            // produce new rows.
            return ROW;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any query gets no cursor at all.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
