package com.zenratro.apk.Entity;

/**
 * A row of the home video list (api video): title, cover and the address to play.
 */
public class MVideo {
    private String name;
    private String thumb;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }
}
