// Part of the EasyPhotos stand-in (not served by Maven Central): one chosen picture; path is its
// content address.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
