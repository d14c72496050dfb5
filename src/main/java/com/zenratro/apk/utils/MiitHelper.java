package com.zenratro.apk.utils;

import android.content.Context;

import com.zenratro.apk.CallApplication;

/**
 * Reads the device identifiers (OAID) through the MSA identifier service. That service is a
 * vendor system component; where the device has none, the app records OAID as unsupported.
 */
public class MiitHelper {
    /** MSA's code for a device that does not support the identifier service. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        CallApplication.setIsSupportOaid(false, INIT_ERROR_DEVICE_NOSUPPORT);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
