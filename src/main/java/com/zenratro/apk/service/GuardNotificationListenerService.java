/*
 * Listens to the system notification stream. For notifications from package com.tencent.mm it runs
 * Tool.Preview when the saved WeChat flash switch is on, passing the delay, frequency and single
 * settings from DataSaveUtils. Posting and removal both route through flashForWeChat, while
 * connect and disconnect only log. The service keeps no state of its own, so each event reads the
 * settings again.
 */
package com.zenratro.apk.service;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.Tool;

/**
 * 通知拦截监听
 */
public class GuardNotificationListenerService extends NotificationListenerService {
    public static final String TAG = GuardNotificationListenerService.class.getSimpleName();


    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Log.d(TAG, "onListenerConnected");

    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Log.d(TAG, "onListenerDisconnected");
    }


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.d(TAG, "onNotificationPosted");

        flashForWeChat(sbn);

    }


    private void flashForWeChat(StatusBarNotification sbn) {
        Bundle bundle = sbn.getNotification().extras;
        String notificationTitle = null;
        String packageName = sbn.getPackageName();
        // Notifications without extras only log their package name and trigger nothing.
        if (bundle != null) {
            notificationTitle = bundle.getString(Notification.EXTRA_TITLE);

            // The package match is exact, so notifications from any other package fall through
            // with no action.
            if (packageName.equals("com.tencent.mm")) {
                CharSequence content = bundle.getCharSequence(Notification.EXTRA_TEXT);
                // The switch is read at every event, so turning it off in settings takes effect on
                // the next notification without restarting the service.
                if (DataSaveUtils.getInstance().get_WxFlash()) {
                    // Below API 21 the preview is skipped even when the switch is on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配安卓5.0
                        Tool.Preview(DataSaveUtils.getInstance().get_Wxdelay(), DataSaveUtils.getInstance().get_Wxfrequency(), DataSaveUtils.getInstance().get_Wxsingle(), getApplicationContext());

                    }
                }
            }

        } else {
            Log.d(TAG, "is null ...." + packageName);
        }
    }


    /**
     * Removal takes the same flashForWeChat path as posting, so a removed WeChat notification also
     * triggers the preview.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.d(TAG, "onNotificationRemoved");
        flashForWeChat(sbn);
    }


}
