/*
 * Maps one JSON item onto a class that Gson fills: a name and description, a numeric type with a
 * text typeLabel, tag data, a read link and thumbnails. Ints default to 0 and Strings to null when
 * their key is missing, and the class does no validation or conversion.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

public class film {

    @SerializedName("name")
    private String name;
    /**
     * type and typeLabel come from separate keys and are not kept in step, so changing one with
     * its setter leaves the other as it was.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("thumbnail_url")
    private String thumbnail_url;
    /**
     * id is numeric, while hashid is a String taken from its own key. Both are stored exactly as
     * parsed.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("hashid")
    private String hashid;
    @SerializedName("tag_id")
    private int tag_id;
    @SerializedName("tag_url")
    private String tag_url;
    @SerializedName("tag_name")
    private String tag_name;
    @SerializedName("read_url")
    private String read_url;
    /**
     * thumbnail_urls is a single String as well, so whatever the JSON holds there reaches callers
     * as raw text. A JSON array under this key makes parsing fail.
     */
    @SerializedName("thumbnail_urls")
    private String thumbnail_urls;
    /**
     * Stored as an int, so a missing key reads as 0.
     */
    @SerializedName("indexes")
    private int indexes;
    @SerializedName("desc")
    private String desc;
    @SerializedName("typeLabel")
    private String typeLabel;

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setRead_url(String read_url) {
        this.read_url = read_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setHashid(String hashid) {
        this.hashid = hashid;
    }

    public void setIndexes(int indexes) {
        this.indexes = indexes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public void setThumbnail_urls(String thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getRead_url() {
        return read_url;
    }

    public int getType() {
        return type;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getHashid() {
        return hashid;
    }

    public int getIndexes() {
        return indexes;
    }

    public String getName() {
        return name;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getThumbnail_urls() {
        return thumbnail_urls;
    }

    public int getId() {
        return id;
    }

    public String getTag_url() {
        return tag_url;
    }

    public String getDesc() {
        return desc;
    }
}
