/*
 * Plain holder for seven string values named open, window, information, unlock, swindow, banner
 * and video, plus an int xm. All eight are supplied through the one constructor and can be changed
 * afterwards through setters.
 */
package com.zenratro.apk.Entity;

public class Channel {
    private String open;
    private String window;
    private String information;
    private String unlock;
    private String swindow;
    private String banner;
    private String video;
    private int xm;


    /**
     * The arguments are positional, and the first seven are all Strings, so swapping two of them
     * still compiles and silently mixes up the values. Callers must keep the declared order.
     */
    public Channel(String open, String window, String information, String unlock, String swindow, String banner, String video, int xm) {
        this.open = open;
        this.window = window;
        this.information = information;
        this.unlock = unlock;
        this.swindow = swindow;
        this.banner = banner;
        this.video = video;
        this.xm = xm;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getSwindow() {
        return swindow;
    }

    public void setSwindow(String swindow) {
        this.swindow = swindow;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * get_type and set_type read and write the xm field. No accessor carries the name xm.
     */
    public int get_type() {
        return xm;
    }

    public void set_type(int xm) {
        this.xm = xm;
    }
}
