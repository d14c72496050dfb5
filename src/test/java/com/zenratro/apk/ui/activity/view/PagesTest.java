/*
 * Checks the bundled HTML pages reached from two places: the settings screen's terms, privacy and
 * help rows, and the consent dialog shown on the home screen at first start. assertPage is the
 * shared check every path funnels its started intent into. It builds HtmlActivity from that
 * intent, matches the title, the asset URL and the asset's own heading, then taps back. The title
 * string doubles as the asset file name, so it alone decides which file is expected. The last two
 * tests cover agreeing, which is remembered across a second home launch, and declining, which
 * finishes the home screen.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.ui.Dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PagesTest {

    /** Opens the page the intent names and checks its title and bundled file. */
    private static void assertPage(Intent intent, String title) throws Exception {
        // Fails at once if the intent targets a screen other than HtmlActivity.
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals(title, page.tv_title.getText().toString());
        assertEquals("file:///android_asset/" + title + ".html", shadowOf(page.webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(title + ".html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + title + "</h3>"));
        }
        page.back.performClick();
        // The back control only finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void settingsShowsTheVersionAndOpensEachPage() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) set.findViewById(R.id.version)).getText().toString());
        // rows and titles are parallel arrays: clicking rows[i] must open the page titled
        // titles[i].
        int[] rows = {R.id.terms_of_service, R.id.privacy_policy, R.id.help_center};
        String[] titles = {"使用条款", "隐私政策", "技术支持"};
        for (int i = 0; i < rows.length; i++) {
            set.findViewById(rows[i]).performClick();
            assertPage(shadowOf(set).getNextStartedActivity(), titles[i]);
        }
    }

    @Test
    public void firstStartAsksConsentLinksOpenThePagesAndAgreeIsKept() throws Exception {
        // Started before the home screen is built; none of its requests are checked here.
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        TextView text = dialog.findViewById(R.id.Privacy_Policy);
        // The privacy text carries clickable spans in order: the first opens the privacy page, the
        // second the terms page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertPage(shadowOf(home).getNextStartedActivity(), "隐私政策");
        links[1].onClick(text);
        assertPage(shadowOf(home).getNextStartedActivity(), "使用条款");
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());

        // A second home launch after agreeing must show no new dialog, so the latest dialog is
        // still the one already dismissed.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declinedConsentClosesTheApp() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        // Tapping no finishes the home activity.
        assertTrue(home.isFinishing());
    }
}
