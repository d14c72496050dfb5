/*
 * Lazily created singleton that stores app state through SpUtils: ints as decimal text, entity
 * objects as Gson JSON, and one flag as a real int. The first, ad and guide flags read as true
 * until something is stored under their keys.
 */
package com.zenratro.apk.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.Uid;

import java.util.List;
import java.util.Observable;

public class DataUtils extends Observable {
    private static DataUtils instance;
    private String is_first = "first";
    private Gson gson = new Gson();

    public static DataUtils getInstance() {
        if (instance == null) {
            synchronized (DataUtils.class) {
                if (instance == null) {
                    instance = new DataUtils();
                }
            }
        }
        return instance;
    }

    public void setControl(int control) {
        SpUtils.getInstance().putString("control",control+"");
    }

    /**
     * Integer.parseInt throws NumberFormatException if control was never stored as a decimal int,
     * and getAmount follows the same rule.
     */
    public int getControl() {
        return Integer.parseInt(SpUtils.getInstance().getString("control"));
    }

    public void setChannel(Channel channel) {
        SpUtils.getInstance().putString("Channel",gson.toJson(channel));
    }

    /**
     * Gson rebuilds a Channel from the JSON written by setChannel, and getUid does the same for
     * Uid.
     */
    public Channel getChannel() {
        return gson.fromJson(SpUtils.getInstance().getString("Channel"),Channel.class);
    }

    public void setAmount(int amount) {
        SpUtils.getInstance().putString("amount",amount+"");
    }

    public int getAmount() {
        return Integer.parseInt(SpUtils.getInstance().getString("amount"));
    }

    public void setUid(Uid uid) {
        SpUtils.getInstance().putString("uid",gson.toJson(uid));
    }

    public Uid getUid() {
        return gson.fromJson(SpUtils.getInstance().getString("uid"),Uid.class);
    }

    public boolean is_first() {
        // Returns true until set_first stores "0". Once anything is stored, the value is logged at
        // error level and false is returned, and is_AD works the same way with the ad key.
        if (SpUtils.getInstance().getString(is_first).equals("")) {
            return true;
        }
        Log.e("is_first",SpUtils.getInstance().getString(is_first));
        return false;
    }

    public void set_first() {
        SpUtils.getInstance().putString(is_first,"0");
    }

    public boolean is_AD() {
        if (SpUtils.getInstance().getString("ad").equals("")) {
            return true;
        }
        Log.e("is_ad",SpUtils.getInstance().getString("ad"));
        return false;
    }

    public void set_AD() {
        SpUtils.getInstance().putString("ad","0");
    }

    public boolean is_msg() {
        // Reads an int rather than a string; set_msg stores 1, which makes this true from then on.
        if (SpUtils.getInstance().getInt("msg")!=0) {
            return true;
        }
        return false;
    }

    public void set_msg() {
        SpUtils.getInstance().putInt("msg",1);
    }

    public boolean is_guide() {
        if (SpUtils.getInstance().getString("guide").equals("")) {
            return true;
        }
        return false;
    }

    public void setIs_guide(boolean flag) {
        SpUtils.getInstance().putString("guide",flag+"");
    }

    public List<Config> getConfig() {
        // The anonymous TypeToken subclass keeps the List<Config> element type at runtime, so Gson
        // builds Config objects instead of generic maps.
        return gson.fromJson(SpUtils.getInstance().getString("Config"),new TypeToken<List<Config>>(){}.getType());
    }

    public void setConfig(List<Config> config) {
        SpUtils.getInstance().putString("Config",gson.toJson(config));
    }



}
