package com.zenratro.apk.Entity;

/**
 * One remote setting from the server's config list, looked up by id (Tool.Config) and read by
 * MySwitch.
 */
public class Config {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
