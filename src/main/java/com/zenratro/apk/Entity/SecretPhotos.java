/*
 * Maps one JSON object of text, content, links and numeric ids onto a class that Gson fills, with
 * one getter and one setter per field. Unlike several other entities in this package, it is
 * neither Serializable nor a LitePal model.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

public class SecretPhotos {


    /**
     * seokey, seo and seodesc come from keys separate from keywords and description, and each is
     * stored as received with no cross-checking.
     */
    @SerializedName("seokey")
    private String seokey;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("sourceurl")
    private String sourceurl;
    /**
     * catid, id and status are ints. A missing key leaves 0, and a value that is not a number
     * makes the Gson parse fail instead of storing text.
     */
    @SerializedName("catid")
    private int catid;
    @SerializedName("logo")
    private String logo;
    @SerializedName("id")
    private int id;
    @SerializedName("seo")
    private String seo;
    /**
     * game_id stays a String even though id and catid are ints, so comparing it with them needs a
     * conversion.
     */
    @SerializedName("game_id")
    private String game_id;
    @SerializedName("status")
    private int status;
    @SerializedName("seodesc")
    private String seodesc;

    public void setSeokey(String seokey) {
        this.seokey = seokey;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSeo(String seo) {
        this.seo = seo;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSeodesc(String seodesc) {
        this.seodesc = seodesc;
    }

    public String getSeokey() {
        return seokey;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public int getCatid() {
        return catid;
    }

    public String getLogo() {
        return logo;
    }

    public int getId() {
        return id;
    }

    public String getSeo() {
        return seo;
    }

    public String getGame_id() {
        return game_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSeodesc() {
        return seodesc;
    }
}
