/*
 * Carries the same twelve JSON keys as MusicRing's String fields, filled by Gson through
 * @SerializedName, but has no LitePal persistence, no Serializable and no boolean flags. Here the
 * JSON id goes into a field actually named id, read and written only by getId and setId.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * 铃声
 */
public class Ring  {

    /**
     * Plain id field. No second accessor pair aliases it.
     */
    @SerializedName("id")
    private String id;
    /**
     * All values are Strings, so numeric-looking data such as duration, mp3sz and listencount must
     * be parsed by callers. A key missing from the JSON leaves its field null.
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
        this.id = id;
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
        return id;
    }

    public String getTitle() {
        return title;
    }
}
