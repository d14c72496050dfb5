/*
 * Holds one ringtone record that Gson reads from JSON and that LitePal can store, since the class
 * extends LitePalSupport. The JSON key id lands in the field Uid, which getId/setId and
 * getUid/setUid both read and write, so the two pairs act on the same value. Values that look
 * numeric are kept as Strings alongside three boolean flags.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 铃声
 */
public class MusicRing extends LitePalSupport implements Serializable {

    /**
     * Receives the JSON id. setId and setUid both overwrite it, so whichever runs last wins.
     */
    @SerializedName("id")
    private String Uid;
    /**
     * Kept as text, like mp3sz and listencount, so any arithmetic needs the caller to parse it
     * first and handle null or non-numeric values.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("tfns")
    private String tfns;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("audiourl")
    private String audiourl;
    @SerializedName("charge")
    private String charge;
    @SerializedName("singer")
    private String singer;
    @SerializedName("mp3sz")
    private String mp3sz;
    @SerializedName("aword")
    private String aword;
    @SerializedName("icon")
    private String icon;
    @SerializedName("listencount")
    private String listencount;
    @SerializedName("title")
    private String title;
    /**
     * The boolean flags default to false when their JSON key is missing.
     */
    @SerializedName("is")
    private boolean is;


    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    private boolean isSelect;
    @SerializedName("play")
    private boolean play;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTfns(String tfns) {
        this.tfns = tfns;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setMp3sz(String mp3sz) {
        this.mp3sz = mp3sz;
    }

    public void setAword(String aword) {
        this.aword = aword;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setListencount(String listencount) {
        this.listencount = listencount;
    }

    public void setId(String id) {
        this.Uid = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public String getTfns() {
        return tfns;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getCharge() {
        return charge;
    }

    public String getSinger() {
        return singer;
    }

    public String getMp3sz() {
        return mp3sz;
    }

    public String getAword() {
        return aword;
    }

    public String getIcon() {
        return icon;
    }

    public String getListencount() {
        return listencount;
    }

    public String getId() {
        return Uid;
    }

    public String getTitle() {
        return title;
    }


}
