/*
 * Acts as the app's in-call service. The telecom framework hands it each added or removed call,
 * and it routes audio, publishes the call through PhoneCallManager.call, and starts
 * PhoneCallActivity with the number and direction. A Call.Callback registered on each call
 * forwards the active state to PhoneCallManager.listen() and finishes the call screen on
 * disconnect. Actions from the call screen arrive as EventBus messages on the main thread and
 * change the audio route, mute state or keypad tones of the last added call. Event bus
 * registration happens in the constructor and is undone in onDestroy.
 */
package com.zenratro.apk.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.text.TextUtils;
import android.util.Log;

import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneCallService extends InCallService {

    /**
     * The last call passed to onCallAdded. Keypad tones go to it, and it is not cleared when that
     * call is removed.
     */
    Call call;

    public PhoneCallService() {
        EventUtil.register(this);
    }

    //电话呼入、呼出时调用
    @Override
    public void onCallAdded(Call call) {
        this.call = call;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Audio goes to a plugged-in wired headset if there is one, otherwise to the loudspeaker.
        // The earpiece is chosen only later, by a CLOSE message.
        if (audioManager.isWiredHeadsetOn()) {// 有线耳机
            Log.d("onCallAdded", "isWiredHeadsetOn");
            setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET);
        } else {
            setAudioRoute(CallAudioState.ROUTE_SPEAKER);
        }
        super.onCallAdded(call);
        // The same callback object serves every call, so state changes from all calls reach one
        // switch.
        call.registerCallback(callback);

        // 通过onCallAdded方法区分呼叫和被叫显示不同的界面
        CallType type = null;
        // Published before the state check, so even a call whose state matches no branch becomes
        // the one PhoneCallManager acts on.
        PhoneCallManager.call = call;
        // Only ringing counts as incoming. Connecting, account selection and dialing all count as
        // outgoing. Any other state returns without opening the call screen.
        if (call.getState() == Call.STATE_RINGING) {//来电
            type = CallType.CALL_IN;
        } else if (call.getState() == Call.STATE_CONNECTING) {//去电
            type = CallType.CALL_OUT;
        } else if (call.getState() == Call.STATE_SELECT_PHONE_ACCOUNT) {//选择电话帐户
            type = CallType.CALL_OUT;
        } else if (call.getState() == Call.STATE_DIALING) {//呼出
            type = CallType.CALL_OUT;
        }
        if (type == null) {
            return;
        }

        Call.Details details = call.getDetails();
        // The handle URI's scheme-specific part is the bare number, e.g. tel:555 gives 555.
        String callerNumber = details.getHandle().getSchemeSpecificPart();
        // The name is looked up only to be shown through MyUtils.show; the activity receives the
        // number, not the name.
        String callerName = getContactName(callerNumber);
        MyUtils.show(callerName);
        details.getHandle().getUserInfo();
        PhoneCallActivity.actionStart(this, callerNumber, type);
    }


    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callback);
        // Another call (call waiting) stays the shared one when this one ends.
        if (PhoneCallManager.call == call) {
            // Falls back to the first call still listed, or to null when none remain, in which
            // case answer() and disconnect() do nothing.
            PhoneCallManager.call = getCalls().isEmpty() ? null : getCalls().get(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor, so the destroyed service stops receiving
        // messages.
        EventUtil.unregister(this);

    }

    /**
     * Codes: OPEN speaker, CLOSE earpiece, 50000 mute, 60000 unmute, PHONE keypad digit carried in the data.
     * Handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBase(BaseMessage<String> message) {
        if (message.getCode() == EventUtil.OPEN) {// 扬声器  使用扬声器播放
            setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            Log.e("threadMode", "OPEN");

        } else if (message.getCode() == EventUtil.CLOSE) {//听筒 使用听筒播放
            Log.e("threadMode", "CLOSE");

            setAudioRoute(CallAudioState.ROUTE_EARPIECE);//听筒
        } else if (message.getCode() == 50000) {
            setMuted(true);

        } else if (message.getCode() == 60000) {
            setMuted(false);
        } else if (message.getCode() == EventUtil.PHONE) {
            Log.e("PHONE", message.getData());

            // Data that is a single 0-9, * or # character is sent as a DTMF tone; anything else is
            // ignored.
            if (message.getData().equals("1")) {
                call.playDtmfTone('1');
            } else if (message.getData().equals("2")) {
                call.playDtmfTone('2');
            } else if (message.getData().equals("3")) {
                call.playDtmfTone('3');
            } else if (message.getData().equals("4")) {
                call.playDtmfTone('4');
            } else if (message.getData().equals("5")) {
                call.playDtmfTone('5');
            } else if (message.getData().equals("6")) {
                call.playDtmfTone('6');
            } else if (message.getData().equals("7")) {
                call.playDtmfTone('7');
            } else if (message.getData().equals("8")) {
                call.playDtmfTone('8');
            } else if (message.getData().equals("9")) {
                call.playDtmfTone('9');
            } else if (message.getData().equals("0")) {
                call.playDtmfTone('0');
            } else if (message.getData().equals("*")) {
                call.playDtmfTone('*');
            } else if (message.getData().equals("#")) {
                call.playDtmfTone('#');
            }

        }
    }

    public enum CallType {
        CALL_IN, CALL_OUT
    }


    /**
     * 监听电话的变化
     */
    private Call.Callback callback = new Call.Callback() {

        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            // Only ACTIVE and DISCONNECTED change behaviour; the other listed states just log, and
            // unlisted states such as holding are ignored.
            switch (state) {
                case Call.STATE_ACTIVE://接听
                    // Notifies the listener last set on PhoneCallManager, if there is one.
                    PhoneCallManager.listen();
                    break;
                case Call.STATE_DISCONNECTED://电话挂断
                    // Asks ActivityStack to finish the call screen whenever any registered call
                    // disconnects, even if another call remains.
                    ActivityStack.getInstance().finishActivity(PhoneCallActivity.class);
                    Log.e("CallState", "STATE_DISCONNECTED");
                    break;
                case Call.STATE_DIALING://呼出
                    Log.e("CallState", "STATE_DIALING");
                    break;
                case Call.STATE_NEW://刚刚创建还未呼出
                    Log.e("CallState", "STATE_NEW");
                    break;
                case Call.STATE_RINGING://响铃
                    Log.e("CallState", "STATE_RINGING");
                    break;
                case Call.STATE_SELECT_PHONE_ACCOUNT://状态选择电话帐户
                    Log.e("CallState", "状态选择电话帐户");
                    break;
            }
        }
    };


    /**
     * 通过呼出的电话号码回查出电话号码所对应的联系人姓名
     */
    private String getContactName(String number) {
        // Returns null for a null or empty number, and also when no row matches or both queries
        // fail.
        if (TextUtils.isEmpty(number))
            return null;
        String contactName = null;
        ContentResolver cr = getContentResolver();
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor pCur = null;
        try {
            // PhoneLookup's filter URI matches the number against stored numbers. The number is
            // URI-encoded so characters such as + or # survive as a path segment.
            pCur = cr.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                //改用旧版联系人接口查询
                pCur = cr.query(
                        Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(number)), projection, null, null, null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Index 1 of the projection is DISPLAY_NAME, and only the first matching row's name is
        // returned.
        if (pCur != null && pCur.getCount() > 0 && pCur.moveToFirst()) {
            contactName = pCur.getString(1);
        }
        if (pCur != null) {
            // Closes the cursor whenever one of the queries returned one.
            pCur.close();
        }
        return contactName;
    }
}
