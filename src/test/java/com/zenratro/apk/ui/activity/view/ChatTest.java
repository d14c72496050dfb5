/*
 * Exercises the chat feature on a Robolectric main looper whose clock the tests move by hand. Each
 * ExecuteTaskManager period delivers one scripted message to an anchor stored with LitePal and
 * pops up a MsgDialog banner. startFromLauncher runs the splash, waits for the config and grants
 * the permission request. unlock clicks the unlock gate's ad button until DataUtils no longer
 * reports is_AD. The tests cover banner and conversation-row clicks before and after unlocking,
 * the reward-ad gate in front of sending, the script running to its end, an empty message being
 * dropped, and a video message opening its player. The stub server counts the statistics the ad
 * reports.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.XmAd.ExecuteTaskManager;
import com.zenratro.apk.adapter.ChatAdapter;
import com.zenratro.apk.adapter.HoneyChatAdapter;
import com.zenratro.apk.ui.Dialog.IsDialog;
import com.zenratro.apk.ui.Dialog.MsgDialog;
import com.zenratro.apk.ui.Dialog.UnlockingDialog;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.Tool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** Chat: scripted messages, the banner, the conversation and the chat video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /**
     * Runs once for the class; the splash, config and ad statistics requests all go to this
     * server.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** The app's clock goes on by the given number of message periods. */
    private static void periods(int n) {
        // n * PERIOD milliseconds; for example, periods(3) runs three periods' worth of scheduled
        // work, so three more scripted messages arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * ExecuteTaskManager.PERIOD));
    }

    /**
     * Runs everything the main looper has scheduled within the next millis milliseconds of its
     * clock.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns a home whose config is already loaded and whose permission request has been granted,
     * with no screenshots taken.
     */
    private static HomeActivity startFromLauncher() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.waitFor("the splash to end and the config", () -> launcher.isFinishing()
                && DataUtils.getInstance().getConfig() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Screens.answer(home, true);
        return home;
    }

    /** In the open unlock gate, every ad watched counts until "开始体验" unlocks the app. */
    private static void unlock() {
        // At most five ad watches, stopping as soon as is_AD turns false; each 3100 ms idle lets
        // the ad's timed steps finish before the next click. The assert fails if five are not
        // enough.
        for (int i = 0; i < 5 && DataUtils.getInstance().is_AD(); i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.Unlock).performClick();
            idle(3100);
        }
        assertFalse(DataUtils.getInstance().is_AD());
    }

    /**
     * Passes the anchor under the "anchor" extra, the same key the banner's chat intent carries.
     */
    private static ChatActivity openChat(Anchor anchor) {
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("anchor", anchor)).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.ed_chat)).setText(text);
        chat.findViewById(R.id.send).performClick();
        // 100 ms lets the work posted by the send click run before the caller checks the result.
        idle(100);
    }

    @Test
    public void messagesArriveOverTimeAndTheBannerOpensTheChatBehindTheUnlock() throws Exception {
        HomeActivity home = startFromLauncher();
        // After one period there is one anchor with one message, and the banner shows that
        // anchor's name.
        periods(1);
        List<Anchor> anchors = LitePal.findAll(Anchor.class, true);
        assertEquals(1, anchors.size());
        assertEquals(1, anchors.get(0).getCurrentMgs().size());
        MsgDialog banner = (MsgDialog) ShadowDialog.getLatestDialog();
        assertEquals(anchors.get(0).getName(), ((TextView) banner.findViewById(R.id.name)).getText().toString());
        // The banner is expected to close by itself within 4000 ms.
        idle(4000);
        assertFalse(banner.isShowing());

        // Locked: the banner opens the unlock gate; every ad watched counts until "开始体验".
        periods(1);
        // While locked, a click on the banner item opens the unlock gate instead of a chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.item).performClick();
        unlock();
        // Unlocking does not open the chat the locked click asked for; only a click on a later
        // banner does.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        periods(1);
        // Three periods have passed in total (1 + 1 + 1), so the anchor holds three messages.
        assertEquals(3, LitePal.find(Anchor.class, anchors.get(0).getId(), true).getCurrentMgs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.item).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(anchors.get(0).getId(), ((Anchor) chat.getSerializableExtra("anchor")).getId());
    }

    @Test
    public void chatShowsHistoryMarksItReadAndSendsAfterOneRewardAd() throws Exception {
        HomeActivity home = startFromLauncher();
        periods(2);
        Anchor anchor = LitePal.findAll(Anchor.class).get(0);
        ChatActivity chat = openChat(anchor);
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(2, messages.getData().size());
        for (ChatMgs m : LitePal.find(Anchor.class, anchor.getId(), true).getCurrentMgs()) {
            assertTrue(m.isRead());
        }

        // Statistics count before sending; exactly one new report, of type "7", is expected from
        // the reward ad.
        int shown = StubServer.get().count("statistics");
        send(chat, "你好");
        // The first send opens the IsDialog gate. Its yes button plays the reward ad, and 1000 ms
        // later the message is the third item after the two from periods(2).
        IsDialog gate = (IsDialog) ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.yes).performClick();
        idle(1000);
        assertEquals(3, messages.getData().size());
        assertEquals("你好", messages.getData().get(2).getContent());
        Screens.waitFor("the ad statistics", () -> StubServer.get().count("statistics") == shown + 1);
        assertEquals("7", StubServer.get().stored("statistics").get(shown).get("type"));

        // The second send goes straight in: it becomes the fourth item and no new dialog appears,
        // as the latest dialog is still the first gate.
        send(chat, "在吗");
        assertEquals(4, messages.getData().size());
        assertEquals(gate, ShadowDialog.getLatestDialog());

        // The conversation list in the me tab shows the last message and its time.
        home.findViewById(R.id.rv_mine).performClick();
        idle(100);
        RecyclerView list = home.findViewById(R.id.chat_list);
        assertEquals(1, ((HoneyChatAdapter) list.getAdapter()).getData().size());
        // Works because idle(100) has let the list lay out row 0; its type view shows the last
        // message sent.
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type);
        assertEquals("在吗", row.getText().toString());
    }

    @Test
    public void theScriptGoesOnToItsEndAfterTheUserWritesFourLines() throws Exception {
        startFromLauncher();
        periods(1);
        Anchor anchor = LitePal.findAll(Anchor.class).get(0);
        // Length of the script for this anchor's data source; one line of it has already arrived
        // before the chat opens.
        int script = Tool.getScripts().get(anchor.getDataSource()).size();
        ChatActivity chat = openChat(anchor);
        send(chat, "你好");
        // Only the first send passes through the ad gate, so the other three lines need no dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle(1000);
        for (String line : new String[]{"在吗", "你是谁", "晚安"}) send(chat, line);

        // That many periods is enough for the rest of the script to arrive. The count leaves out
        // type 3 messages and must equal the script length.
        periods(script);
        long scripted = LitePal.find(Anchor.class, anchor.getId(), true).getCurrentMgs().stream().filter(m -> m.getType() != 3).count();
        assertEquals(script, scripted);
    }

    @Test
    public void aConversationRowOpensTheUnlockGateWhileLockedAndTheChatOnceUnlocked() throws Exception {
        HomeActivity home = startFromLauncher();
        periods(1);
        home.findViewById(R.id.rv_mine).performClick();
        idle(100);
        RecyclerView list = home.findViewById(R.id.chat_list);
        // While locked, a row click shows an UnlockingDialog and starts no activity; after unlock
        // the same row opens ChatActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockingDialog);
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        unlock();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyMessageAfterTheAdIsDroppedWithAHint() throws Exception {
        startFromLauncher();
        periods(1);
        ChatActivity chat = openChat(LitePal.findAll(Anchor.class).get(0));
        // An empty send still goes through the ad gate. It is then dropped with the "空消息" toast,
        // leaving only the one message from periods(1), and DataUtils still reports is_msg.
        send(chat, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle(1000);
        assertTrue(ShadowToast.showedToast("空消息"));
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(DataUtils.getInstance().is_msg());
    }

    @Test
    public void videoMessagePlaysAfterARewardAdAndItsScreenClosesAtTheEnd() throws Exception {
        startFromLauncher();
        // Four periods of history are expected to include a type 1 message; the loop stops at the
        // first one and runs off the list if there is none.
        periods(4);
        ChatActivity chat = openChat(LitePal.findAll(Anchor.class).get(0));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        List<ChatMgs> data = ((ChatAdapter) list.getAdapter()).getData();
        int video = 0;
        while (data.get(video).getType() != 1) video++;
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out.
        list.scrollToPosition(video);
        idle(100);
        list.findViewHolderForAdapterPosition(video).itemView.findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle(1000);
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), next.getComponent().getClassName());

        VideoChatActivity player = Robolectric.buildActivity(VideoChatActivity.class, next).setup().get();
        ShadowVideoView view = shadowOf(player.videoView);
        assertEquals(data.get(video).getContent(), view.getVideoURIString());
        // The shadow video view never prepares or completes by itself, so the test calls its
        // listeners. After prepare and 300 ms, playback must have started; completion must finish
        // the activity.
        view.getOnPreparedListener().onPrepared(new MediaPlayer());
        idle(300);
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        view.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertTrue(player.isFinishing());
    }
}
