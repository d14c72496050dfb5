package com.zenratro.apk.Entity;

/**
 * A ringtone category tile: its name, English name, category id and picture.
 */
public class RingClass {
    private String name;
    private String en;
    private int id;
    private String img;

    public RingClass(String name, String en, int id) {
        this.name = name;
        this.en = en;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
