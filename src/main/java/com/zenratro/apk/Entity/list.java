/*
 * Wraps a JSON key named list, bound by field name, as a List of film items.
 */
package com.zenratro.apk.Entity;

import java.util.List;

public class list {
    List<film> list;

    public List<film> getList() {
        return list;
    }

    public void setList(List<film> list) {
        this.list = list;
    }
}
