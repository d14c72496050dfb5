package com.zenratro.apk.Entity;

/**
 * One live comment line: the user's avatar, the user's name and the comment.
 */
public class LiveZM {
    private String avatar;
    private String name;
    private String data;

    public LiveZM(String avatar, String name, String data) {
        this.avatar = avatar;
        this.name = name;
        this.data = data;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
