package com.zenratro.apk.utils;

import io.reactivex.disposables.Disposable;

/**
 * The one shared timer of the dialogs.
 */
public class RxTimerUtil {
    private static Disposable disposable;

    public static void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
