/*
 * Lazily created singleton that persists flash and media settings through SpUtils, storing every
 * value, boolean or int, as a string. Boolean getters treat an empty or "false" string as false
 * and anything else as true. Int getters return 0 for an empty or "0" string and otherwise parse
 * the text.
 */
package com.zenratro.apk.utils;

import com.google.gson.Gson;

public class DataSaveUtils {
    private static DataSaveUtils instance;
    private String URL = "video";
    private String is_first = "First";
    private String is_CallFlash = "CallFlash";
    private String is_SmsFlash = "SmsFlash";
    private String is_WxFlash = "WxFlash";
    private String is_Wxdelay = "Wxdelay";
    private String is_Wxsingle = "Wxsingle";
    private String is_Wxfrequency = "Wxfrequency";
    private String is_delay = "delay";
    private String is_single = "single";
    private Gson gson;

    private DataSaveUtils() {
        gson = new Gson();
    }

    /**
     * Double-checked creation: only a caller that finds instance null, and still finds it null
     * under the class lock, builds the object.
     */
    public static DataSaveUtils getInstance() {
        if (instance == null) {
            synchronized (DataSaveUtils.class) {
                if (instance == null) {
                    instance = new DataSaveUtils();
                }
            }
        }
        return instance;

    }



    /**
     * Calls MyUtils.show with a confirmation text before writing the value, and getMp4 reads the
     * same key back.
     */
    public void setURL(String video) {
        MyUtils.show("来电动画设置成功");
        SpUtils.getInstance().putString(URL,video);
    }

    public String  getMp4() {
        return SpUtils.getInstance().getString(URL);
    }


    //来电闪光
    public void set_CallFlash(boolean flag) {
        // flag+"" stores "true" or "false", and get_CallFlash then returns true for "true".
        SpUtils.getInstance().putString(is_CallFlash, flag+"");
    }

    public boolean get_CallFlash() {
        // Only an empty string or "false" yields false, so any other stored text reads as enabled.
        if (SpUtils.getInstance().getString(is_CallFlash).equals("")||SpUtils.getInstance().getString(is_CallFlash).equals("false")) {
            return false;
        }
        return true;
    }

    //短信闪光
    public void set_SmsFlash(boolean flag) {
        SpUtils.getInstance().putString(is_SmsFlash,flag+"");
    }

    public boolean get_SmsFlash() {
        if (SpUtils.getInstance().getString(is_SmsFlash).equals("")||SpUtils.getInstance().getString(is_SmsFlash).equals("false")) {
            return false;
        }
        return true;
    }

    //微信闪光
    public void set_WxFlash(boolean flag) {
        SpUtils.getInstance().putString(is_WxFlash,flag+"");
    }

    public boolean get_WxFlash() {
        if (SpUtils.getInstance().getString(is_WxFlash).equals("")||SpUtils.getInstance().getString(is_WxFlash).equals("false")) {
            return false;
        }
        return true;
    }

    //微信闪光延时时间
    public void set_Wxdelay(int flag) {
        SpUtils.getInstance().putString(is_Wxdelay,flag+"");
    }

    public int get_Wxdelay() {
        // The empty and "0" cases short-circuit. Otherwise set_Wxdelay(500) stores "500" and this
        // returns 500, while text that is not a decimal int makes Integer.parseInt throw
        // NumberFormatException.
        if (SpUtils.getInstance().getString(is_Wxdelay).equals("")||SpUtils.getInstance().getString(is_Wxdelay).equals("0")) {
            return 0;
        }
        return Integer.parseInt(SpUtils.getInstance().getString(is_Wxdelay));
    }

    //微信闪光单次时间
    public void set_Wxsingle(int flag) {
        SpUtils.getInstance().putString(is_Wxsingle,flag+"");
    }

    public int get_Wxsingle() {
        // Same rule as get_Wxdelay: empty or "0" gives 0, and any other text is parsed.
        if (SpUtils.getInstance().getString(is_Wxsingle).equals("")||SpUtils.getInstance().getString(is_Wxsingle).equals("0")) {
            return 0;
        }
        return Integer.parseInt(SpUtils.getInstance().getString(is_Wxsingle));
    }

    //微信闪光频率
    public void set_Wxfrequency(int flag) {
        SpUtils.getInstance().putString(is_Wxfrequency,flag+"");
    }

    public int get_Wxfrequency() {
        // Empty or "0" gives 0; otherwise the stored digits are parsed.
        if (SpUtils.getInstance().getString(is_Wxfrequency).equals("")||SpUtils.getInstance().getString(is_Wxfrequency).equals("0")) {
            return 0;
        }
        return Integer.parseInt(SpUtils.getInstance().getString(is_Wxfrequency));
    }

    //其他闪光延时时间
    public void set_delay(int flag) {
        SpUtils.getInstance().putString(is_delay,flag+"");
    }

    public int get_delay() {
        if (SpUtils.getInstance().getString(is_delay).equals("")||SpUtils.getInstance().getString(is_delay).equals("0")) {
            return 0;
        }
        return Integer.parseInt(SpUtils.getInstance().getString(is_delay));
    }

    //其他闪光单次时间
    public void set_single(int flag) {
        SpUtils.getInstance().putString(is_single,flag+"");
    }

    public int get_single() {
        if (SpUtils.getInstance().getString(is_single).equals("")||SpUtils.getInstance().getString(is_single).equals("0")) {
            return 0;
        }
        return Integer.parseInt(SpUtils.getInstance().getString(is_single));
    }

    public void setIs_first(boolean flag) {
        SpUtils.getInstance().putString(is_first, flag + "");
    }

    /**
     * True only while nothing is stored under the key. setIs_first stores "true" or "false", both
     * non-empty, so after any call to it this returns false.
     */
    public boolean is_first() {
        if (SpUtils.getInstance().getString(is_first).equals("")) {
            return true;
        }
        return false;
    }


}
