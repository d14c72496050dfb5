package com.zenratro.apk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.Tool;

/**
 * Listens to the phone's call state: a ringing call flashes the torch by the call-flash settings
 * while their switch is on; answering or ending the call stops the flashing.
 */
public class CallListenerService extends Service {

    private TelephonyManager telephonyManager;
    private boolean ringing;

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (DataSaveUtils.getInstance().get_CallFlash()) {
                    Tool.Preview(DataSaveUtils.getInstance().get_delay(), DataSaveUtils.getInstance().get_single(), CallListenerService.this);
                }
            } else if (ringing) {
                Tool.is_play = false;
            }
            ringing = state == TelephonyManager.CALL_STATE_RINGING;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An 11-digit number shows as 3-4-4 ("188-8888-8888"); any other text as it is, null as "".
     */
    public static String formatPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        if (number.matches("\\d{11}")) {
            return number.substring(0, 3) + "-" + number.substring(3, 7) + "-" + number.substring(7);
        }
        return number;
    }
}
