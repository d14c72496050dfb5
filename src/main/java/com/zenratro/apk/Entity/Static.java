package com.zenratro.apk.Entity;

/**
 * A wallpaper or avatar category from the wallpaper server (api getCategory).
 */
public class Static {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
