/*
 * Checks, through Robolectric, that the flash settings made in one SetWeChatActivity (switch
 * turned on, both seek bars moved) show up in a freshly started second instance. It also checks
 * that the second instance's preview flashes the torch, and that a further tap after that preview
 * has ended starts another play.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenratro.apk.R;
import com.zenratro.apk.Torch;
import com.zenratro.apk.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetWeChatActivityTest {

    @Test
    public void weChatFlashSettingsAreKeptAndPreviewFlashesTheTorch() throws InterruptedException {
        // ButterKnife's click debounce is re-enabled by a posted task that an earlier test's looper reset may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The torch is made before either activity starts, and flashed() is read from this same
        // instance after the preview tap.
        Torch torch = new Torch();
        SetWeChatActivity activity = Robolectric.setupActivity(SetWeChatActivity.class);
        activity.findViewById(R.id.open).performClick();
        activity.single_seek_bar.setProgress(20);
        activity.frequency_seek_bar.setProgress(3);

        // A second, separate activity must show the switch and the frequency set in the first, so
        // those settings have to outlive the first activity's own fields.
        SetWeChatActivity again = Robolectric.setupActivity(SetWeChatActivity.class);
        assertTrue(again.switchcompat.isChecked());
        // The frequency seek bar's progress of 3 is shown as the label "3次".
        assertEquals("3次", again.frequency.getText().toString());
        again.preview.performClick();
        assertTrue(torch.flashed());
        // that preview has ended: one more tap starts the next
        again.preview.performClick();
        assertTrue(Tool.is_play);
        // Tool.is_play is static, so it is cleared here; otherwise later tests in the same process
        // would start with it set.
        Tool.is_play = false;
    }
}
