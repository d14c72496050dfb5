package com.zenratro.apk.Entity.update;

/**
 * A hot category (api hotlist).
 */
public class HotClass {
    private String id;
    private String name;
}
