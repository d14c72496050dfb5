/*
 * Reacts to the SMS_RECEIVED broadcast by decoding the pdus extra into SmsMessage objects. Then,
 * whatever the message content, it starts Tool.Preview with the delay, frequency and single
 * settings from DataSaveUtils. This happens only when the stored flash setting is on and the
 * device runs Lollipop or later.
 */
package com.zenratro.apk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.Tool;

/**
 * SMSReceiver: 短信接收器，收到短信时按设置触发闪光提醒。
 */

public class SMSReceiver extends BroadcastReceiver {
    String receiveMsg = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Compares the action string literally; any other action delivered to this receiver does
        // nothing.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // ---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                SmsMessage[] msgs = new SmsMessage[pdus.length];

                for (int i = 0; i < pdus.length; i++) {
                    // Each pdus entry is one raw PDU, and a long message can arrive split across
                    // several of them.
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
            }
            // This check sits outside the bundle null test, so the flash can run even when the
            // broadcast carries no extras.
            if (DataSaveUtils.getInstance().get_WxFlash() &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Tool.Preview(
                        DataSaveUtils.getInstance().get_Wxdelay(),
                        DataSaveUtils.getInstance().get_Wxfrequency(),
                        DataSaveUtils.getInstance().get_Wxsingle(), context);
            }
        }
    }
}
