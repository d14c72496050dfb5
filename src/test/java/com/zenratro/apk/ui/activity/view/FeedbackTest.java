/*
 * Drives the feedback screen end to end against StubServer. It checks the character counter, then
 * checks that a submit with empty text sends nothing. It then fills in text and contact, picks a
 * picture through the content picker and inspects the stored request. The server's stored count,
 * read before the first tap, is the baseline every later check compares with, so entries left by
 * earlier tests do not break the assertions. The picture is a generated PNG in a temp file, and
 * its arrival in the form is detected by the image view's drawable changing.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {

    @Test
    public void feedbackCountsRefusesEmptyTextAndSendsTextContactAndPicture() throws Exception {
        StubServer server = StubServer.start();
        // Feedback already stored by earlier tests stays in this list, so later checks are
        // relative to this count, and the new entry lands at index before.
        int before = server.stored("app/feedback").size();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText edit = screen.findViewById(R.id.edit);
        TextView amount = screen.findViewById(R.id.amount);
        // The counter shows typed length over the 200 limit, so an empty field reads 0/200.
        assertEquals("0/200", amount.getText().toString());

        screen.findViewById(R.id.comment).performClick();
        // An empty submit must show a refusal toast and leave the stored count unchanged, which
        // shows no request went out.
        Screens.waitFor("the refusal", () -> ShadowToast.showedToast("请填写反馈内容!"));
        assertEquals(before, server.stored("app/feedback").size());

        edit.getText().append("铃声很好听");
        // Five characters appended move the counter to 5/200 at once, so it counts characters, not
        // UTF-8 bytes.
        assertEquals("5/200", amount.getText().toString());
        ((EditText) screen.findViewById(R.id.contact_edit)).setText("13800000000");

        ImageView img = screen.findViewById(R.id.img);
        // The drawable shown before the pick is kept so the wait below can tell when the picked
        // picture replaced it.
        Drawable placeholder = img.getDrawable();
        img.performClick();
        // Tapping the image must start a GET_CONTENT picker for a result, and that same intent is
        // handed back below so the result reaches the right request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picture = File.createTempFile("picked", ".png");
        // A 40x30 solid red bitmap gives a known width to check after the app has re-encoded and
        // sent it.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.waitFor("the picked picture", () -> img.getDrawable() != placeholder);

        screen.findViewById(R.id.comment).performClick();
        // Sending happens off the test's thread, so the test waits for exactly one new stored
        // entry.
        Screens.waitFor("the stored feedback", () -> server.stored("app/feedback").size() == before + 1);
        Map<String, String> sent = server.stored("app/feedback").get(before);
        assertEquals("铃声很好听", sent.get("content"));
        assertEquals("13800000000", sent.get("contact"));
        // The picture travels as Base64 text in the img field, and a decoded width of 40 shows the
        // picked image itself was sent, not the placeholder.
        byte[] jpeg = Base64.decode(sent.get("img"), Base64.DEFAULT);
        Bitmap got = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, got.getWidth());
        // After a successful send the screen finishes itself.
        Screens.waitFor("the screen to close", screen::isFinishing);
    }
}
