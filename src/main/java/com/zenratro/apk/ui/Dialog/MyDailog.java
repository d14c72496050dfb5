package com.zenratro.apk.ui.Dialog;

import android.content.Context;

/**
 * Holds only the most recent loading dialog in a static field.
 */
public class MyDailog {
    static DialogLoading dialogLoading;
    private Context context;
    public static DialogLoading showProgress(Context context, String msg) {
        dialogLoading = new DialogLoading(context);
        dialogLoading.setMessage(msg);
        dialogLoading.show();

        return dialogLoading;
    }

    /**
     * A second showProgress replaces the reference, so only the last dialog shown can be hidden
     * here; hiding lets go of it.
     */
    public static void hideProgress() {
        if (dialogLoading!=null && dialogLoading.isShowing()) {
            if (dialogLoading != null) {
                dialogLoading.dismiss();
            }
        }
        dialogLoading = null;
    }
}
