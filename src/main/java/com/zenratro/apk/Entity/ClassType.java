package com.zenratro.apk.Entity;

/**
 * A category tab: the name it shows and the id (alias) its page loads.
 */
public class ClassType {
    private String name;
    private String alias;

    public ClassType(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
