/*
 * Holds control values: two doubles, a version string, an on/off switch, an int count and a
 * download URL, all exposed through getters and setters.
 */
package com.zenratro.apk.Entity;

public class Control {
    private double adclicking;
    private double adclickdown;
    private String version;
    private boolean on_off;
    private int times;
    private String downurl;

    /**
     * This constructor, the only one, sets just times. The other fields start at 0.0, null or
     * false until their setters run, so a fresh Control reports isOn_off as false.
     */
    public Control(int times) {
        this.times = times;
    }

    public double getAdclicking() {
        return adclicking;
    }

    public void setAdclicking(double adclicking) {
        this.adclicking = adclicking;
    }

    public double getAdclickdown() {
        return adclickdown;
    }

    public void setAdclickdown(double adclickdown) {
        this.adclickdown = adclickdown;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}
