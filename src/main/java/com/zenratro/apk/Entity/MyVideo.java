package com.zenratro.apk.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A video of the short-video and live-wallpaper feeds (api getVideo, getNewVideo, Random). url comes
 * percent-encoded; type 0 is a video, 1 an ad row made by the app.
 */
public class MyVideo implements Serializable, MultiItemEntity {
    private String id;
    private String url;
    private String cover;
    private String head;
    private String likes;
    private boolean is;
    private int type;

    public MyVideo() {
    }

    public MyVideo(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public boolean isIs() {
        return is;
    }
}
