package com.zenratro.apk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.zenratro.apk.utils.Tool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test helper: a back camera with a flash unit, and whether its torch lit up. */
public final class Torch {
    private final CountDownLatch lit = new CountDownLatch(1);

    public Torch() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(manager).addCamera("0", characteristics);
        manager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                if (enabled) lit.countDown();
            }
        }, null);
    }

    /** False when no flash was started; else runs it, waits up to two seconds for the torch and stops it. */
    public boolean flashed() throws InterruptedException {
        if (!Tool.is_play) return false;
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        boolean on = lit.await(2, TimeUnit.SECONDS);
        Tool.is_play = false;
        Thread.sleep(100);
        return on;
    }
}
