package com.zenratro.apk.Entity;

/**
 * Tag kept with a download (as JSON) that tells what to do with the finished file: 1 live
 * wallpaper, 2 call show and ringtone, 3 wallpaper, 4 ringtone, 5 gallery, 6 call-show preview.
 */
public class Download {
    private int type;
    private String path;

    public Download(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
