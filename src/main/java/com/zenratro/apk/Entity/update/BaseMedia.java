/*
 * Holds one media entry that Gson fills from JSON and that LitePal can store, since the class
 * extends LitePalSupport. It also serves as an item in a multi-type list, because getItemType
 * hands back the same type field that the constructor or setType sets. Besides the JSON fields, it
 * carries selection flags and an optional TTNativeExpressAd object. A list can therefore mix
 * content entries and ad entries under one type.
 */
package com.zenratro.apk.Entity.update;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class BaseMedia extends LitePalSupport implements Serializable, MultiItemEntity {
    /**
     * Item kind that the multi-item adapter reads through getItemType to pick a layout. It is set
     * only by the constructor or setType.
     */
    private int type;
    /**
     * Selection flag that is kept only in memory. No JSON key is declared for it, so Gson falls
     * back to the field name.
     */
    private boolean isSelect;
    private boolean is_BaseMedia;

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    private boolean is;

    /**
     * Each annotated name equals its field name, so the annotation pins the JSON key even if the
     * field is renamed later.
     */
    @SerializedName("bcollect")
    private boolean bcollect;
    @SerializedName("wpID")
    private int wpID;
    @SerializedName("cates")
    private List<CatesEntity> cates;
    @SerializedName("hot")
    private int hot;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("download")
    private int download;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("share")
    private int share;
    @SerializedName("describe")
    private String describe;
    @SerializedName("collect")
    private int collect;
    @SerializedName("upHeadurl")
    private String upHeadurl;
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @SerializedName("upUser")
    private int upUser;


    /**
     * Ad object for this entry; it stays null until setAd is called.
     */
    private TTNativeExpressAd ad;



    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }



    /**
     * Only the type is taken here, so all other fields start at false, 0 or null until setters or
     * Gson fill them.
     */
    public BaseMedia(int type) {
        this.type = type;
    }

    /**
     * 是否被选中
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isIs_BaseMedia() {
        return is_BaseMedia;
    }

    public void setIs_BaseMedia(boolean is_BaseMedia) {
        this.is_BaseMedia = is_BaseMedia;
    }

    public void setBcollect(boolean bcollect) {
        this.bcollect = bcollect;
    }

    public void setWpID(int wpID) {
        this.wpID = wpID;
    }

    public void setCates(List<CatesEntity> cates) {
        this.cates = cates;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setUpHeadurl(String upHeadurl) {
        this.upHeadurl = upHeadurl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUpUser(int upUser) {
        this.upUser = upUser;
    }

    public boolean isBcollect() {
        return bcollect;
    }

    public int getWpID() {
        return wpID;
    }

    public List<CatesEntity> getCates() {
        return cates;
    }

    public int getHot() {
        return hot;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDownload() {
        return download;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getShare() {
        return share;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCollect() {
        return collect;
    }

    public String getUpHeadurl() {
        return upHeadurl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getUpUser() {
        return upUser;
    }

    public void setType(int type) {
        this.type = type;
    }

   public int getType() {
        return type;
    }


    /**
     * Returns the same field as getType, so after setType(2) the adapter binds this entry with the
     * layout registered for 2.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Category entry with name and type kept as strings. As a non-static inner class, each
     * instance is tied to an enclosing BaseMedia.
     */
    public class CatesEntity  implements Serializable{
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

}
