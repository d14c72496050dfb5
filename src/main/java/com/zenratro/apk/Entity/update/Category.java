package com.zenratro.apk.Entity.update;

/**
 * A picture category (api category); bStatic "1" marks a category of still pictures.
 */
public class Category {
    private String id;
    private String name;
    private String bStatic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getbStatic() {
        return bStatic;
    }
}
