package com.zenratro.apk.Entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat host: name, avatar, the script it plays (dataSource), how far it got (current) and the
 * messages it sent (ChatMgs rows whose anchor_id is this id).
 */
public class Anchor extends LitePalSupport implements Serializable {
    private long id;
    private String name;
    private String avatar;
    private int dataSource;
    private int current;
    private List<ChatMgs> currentMgs = new ArrayList<>();

    public Anchor() {
    }

    public Anchor(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<ChatMgs> getCurrentMgs() {
        return currentMgs;
    }
}
