/*
 * Details of one picture: the id it relates to, its type, the full-size and small image URLs, the
 * like state and like count, and a boolean flag. Gson maps the JSON keys onto the fields, and
 * LitePalSupport lets the same object be stored locally. Unlike DynamicEntity's id, relationId
 * carries no ignore annotation, so it is saved along with the other fields.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IMGDetails extends LitePalSupport implements Serializable {

    @SerializedName("relationId")
    private String relationId;//图片Id
    @SerializedName("type")
    private String type;//图片类型
    @SerializedName("sourceUrl")
    private String sourceUrl;//原图网址
    /**
     * haveUp and upCount are Strings rather than a boolean and an int. A count must be parsed
     * before arithmetic, for example "12" to 12, and callers must handle null or non-numeric text.
     */
    @SerializedName("haveUp")
    private String haveUp;//是否点赞
    @SerializedName("upCount")
    private String upCount;//点赞次数
    @SerializedName("sourceUrlSmall")
    private String sourceUrlSmall;//小图网址
    /**
     * Uses the same "is" key and isIs getter naming as DynamicEntity.
     */
    @SerializedName("is")
    private boolean is;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getHaveUp() {
        return haveUp;
    }

    public void setHaveUp(String haveUp) {
        this.haveUp = haveUp;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }
}
