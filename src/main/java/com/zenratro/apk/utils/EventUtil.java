/*
 * Thin helpers over the default EventBus, plus a set of int constants. register and unregister
 * first ask isRegistered, so repeated or unmatched calls do nothing instead of reaching EventBus,
 * and each real change is logged.
 */
package com.zenratro.apk.utils;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    // 注册
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
            Log.e("EventUtil", "register----------------" + subscriber.toString());
        }

    }

    // 解除注册
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
            Log.e("EventUtil", "解除----------------" + subscriber.toString());

        }
    }

    /**
     * Delivers the event to subscribers registered for its type on the default bus.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);

    }


    /**
     * Int codes with distinct values. Some names differ only by case, so play (100) and Play (1),
     * or msg1 (300) and Msg1 (10000), are separate codes.
     */
    public static final int install = 900000;

    public static final int play = 100;

    public static final int msg = 200;
    public static final int msg1 = 300;
    public static final int home_msg = 400;
    public static final int update_chat = 500;
    public static final int update = 12345;

    public static final int Msg1 = 10000;
    public static final int Msg2 = 20000;
    public static final int Msg3 = 30000;
    public static final int MUTEOFF = 50000;
    public static final int MUTENO = 60000;
    public static final int Ring = 40000;
    public static final int Play = 1;
    public static final int Update1 = 2;
    public static final int Update2 = 3;
    public static final int Update3 = 4;
    public static final int Update4 = 5;
    public static final int Update5 = 6;
    public static final int OPEN = 7;
    public static final int CLOSE = 8;
    public static final int PHONE = 9;


}
