package com.zenratro.apk.Entity;

/**
 * The user id the server gives a device (api uid); kept as JSON by DataUtils and sent as "uid" with
 * every request.
 */
public class Uid {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
