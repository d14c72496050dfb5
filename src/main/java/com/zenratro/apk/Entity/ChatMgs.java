/*
 * Holds one chat message as a LitePal row and a list item. getItemType hands the message type to
 * the multi-item adapter, so each type gets its own layout. The message is tied to its host
 * through anchor_id.
 */
package com.zenratro.apk.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One chat message. type: 0 text from the host, 1 video (content is its address), 2 missed video
 * call (content is a cover), 3 text typed by the user.
 */
public class ChatMgs extends LitePalSupport implements Serializable, MultiItemEntity {
    private long id;
    private int type;
    private String content;
    private String avatar;
    /**
     * Kept as preformatted text, not a timestamp, so it is shown as stored.
     */
    private String time;
    private boolean read;
    /**
     * Holds the owning Anchor's id. It has a setter but no getter, so it is written when the
     * message is stored.
     */
    private long anchor_id;

    public ChatMgs() {
    }

    public ChatMgs(int type) {
        this.type = type;
    }

    public ChatMgs(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public ChatMgs(int type, String content, String avatar) {
        this.type = type;
        this.content = content;
        this.avatar = avatar;
    }

    /**
     * The adapter picks its layout from this value, so a new message type also needs a layout
     * registered for it.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setAnchor_id(long anchor_id) {
        this.anchor_id = anchor_id;
    }
}
