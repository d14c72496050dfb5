/*
 * Checks that call-flash settings persist across two SetFlashActivity instances and that the
 * preview control fires the torch. The first instance turns the switch on, which starts
 * CallListenerService, then sets delay to 300 and single flash to 20. The second instance reads
 * those back, showing 20 as 20ms. The Torch object, made first, is what reports whether the
 * preview flashed.
 */
package com.zenratro.apk.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.zenratro.apk.R;
import com.zenratro.apk.Screens;
import com.zenratro.apk.Torch;
import com.zenratro.apk.service.CallListenerService;
import com.zenratro.apk.utils.DataSaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetFlashActivityTest {

    @Test
    public void callFlashSettingsAreKeptAndPreviewFlashesTheTorch() throws Exception {
        // ButterKnife's click debounce is re-enabled by a posted task that an earlier test's looper reset may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Torch torch = new Torch();
        SetFlashActivity activity = Robolectric.setupActivity(SetFlashActivity.class);
        // The open control turns the switch on and starts the listener service checked below.
        activity.findViewById(R.id.open).performClick();
        activity.delay_seek_bar.setProgress(300);
        activity.single_seek_bar.setProgress(20);
        assertEquals(CallListenerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // the switch has its own key: the first-run flag stays untouched
        assertTrue(DataSaveUtils.getInstance().is_first());

        SetFlashActivity again = Robolectric.setupActivity(SetFlashActivity.class);
        // A fresh instance reads the stored settings, so the switch, the 300 delay and the 20
        // single value shown as 20ms all come back.
        assertTrue(again.switchcompat.isChecked());
        assertEquals(300, again.delay_seek_bar.getProgress());
        assertEquals("20ms", again.single.getText().toString());
        Screens.shot(again, "call-flash");
        again.preview.performClick();
        // The preview flashes the torch directly, without a call.
        assertTrue(torch.flashed());
    }
}
