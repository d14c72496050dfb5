/*
 * One item in a content feed. It holds the author's details, image size and URLs, video URL and
 * length, ad-type settings, and follow, collection and purchase flags. Gson fills it from JSON
 * through the @SerializedName keys, and since it extends LitePalSupport, the same object can be
 * saved to the SQLite database that LitePal manages. Dynamic collects these items per page, and
 * Serializable lets a single item be written out with Java serialization.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DynamicEntity extends LitePalSupport implements Serializable {
    /**
     * LitePal builds objects from rows through a no-argument constructor. If other constructors
     * are ever added, this one must stay.
     */
    public DynamicEntity(){

    }

    @SerializedName("comType")
    private int comType;//内容类型
    @SerializedName("signature")
    private String signature;//作者签名
    @SerializedName("remark")
    private String remark;//备注
    @SerializedName("title")
    private String title;//图片简介
    @SerializedName("visitCount")
    private String visitCount;//访问量
    @SerializedName("visitUrl")
    private String visitUrl;
    @SerializedName("followFlag")
    private boolean followFlag;//是否关注作者
    /**
     * Marked ignore for LitePal, so the server's id is not written to the table. An item read back
     * from the database therefore has a null id even if it had one when saved.
     */
    @SerializedName("id")
    @Column(ignore = true)
    private String id;//图片id
    /**
     * Numeric-looking values such as video length, height, width and visit count arrive as
     * Strings. Any arithmetic needs parsing first, for example "720" to 720, and must handle empty
     * or non-numeric text.
     */
    @SerializedName("videoTime")
    private String videoTime;//视频时长
    @SerializedName("showAdType")
    private String showAdType;//图片详情页广告类型
    @SerializedName("height")
    private String height;//图片高度
    /**
     * listAdType (boolean) and listAdTypeNew (int) come from separate JSON keys, and setting one
     * does not update the other.
     */
    @SerializedName("listAdType")
    private boolean listAdType;
    @SerializedName("listAdTypeNew")
    private int listAdTypeNew;//列表原生广告类型
    @SerializedName("slideAdType")
    private int slideAdType;
    @SerializedName("movUrl")
    private String movUrl;//视频Url
    @SerializedName("collectionFlag")
    private boolean collectionFlag;//是否收藏
    @SerializedName("pay")
    private boolean pay;
    @SerializedName("authorId")
    private String authorId;//作者id
    @SerializedName("authorAvatar")
    private String authorAvatar;//作者头像
    @SerializedName("smallUrl")
    private String smallUrl;//图片Url
    @SerializedName("authorName")
    private String authorName;//作者Name
    @SerializedName("width")
    private String width;//图片宽度
    @SerializedName("statDataTypeKey")
    private String statDataTypeKey;
    @SerializedName("buyState")
    private boolean buyState;
    @SerializedName("privateAdImgUrl")
    private String privateAdImgUrl; //私有广告url
    /**
     * The JSON key is "is", so the accessors follow boolean naming and become isIs and setIs.
     */
    @SerializedName("is")
    private boolean is;
    /**
     * Null when the JSON omits tags. When present, Gson fills it as an ArrayList, which is
     * Serializable, so serializing the item still works.
     */
    @SerializedName("tags")
    private List<String> tags;//图片标签


    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setBuyState(boolean buyState) {
        this.buyState = buyState;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setShowAdType(String showAdType) {
        this.showAdType = showAdType;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setListAdType(boolean listAdType) {
        this.listAdType = listAdType;
    }

    public void setSlideAdType(int slideAdType) {
        this.slideAdType = slideAdType;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public void setCollectionFlag(boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setListAdTypeNew(int listAdTypeNew) {
        this.listAdTypeNew = listAdTypeNew;
    }

    public void setStatDataTypeKey(String statDataTypeKey) {
        this.statDataTypeKey = statDataTypeKey;
    }

    public void setPrivateAdImgUrl(String privateAdImgUrl) {
        this.privateAdImgUrl = privateAdImgUrl;
    }

    public int getComType() {
        return comType;
    }

    public boolean isBuyState() {
        return buyState;
    }

    public String getSignature() {
        return signature;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public String getId() {
        return id;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getShowAdType() {
        return showAdType;
    }

    public String getHeight() {
        return height;
    }

    public boolean isListAdType() {
        return listAdType;
    }

    public int getSlideAdType() {
        return slideAdType;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public boolean isCollectionFlag() {
        return collectionFlag;
    }

    public boolean isPay() {
        return pay;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getWidth() {
        return width;
    }

    public int getListAdTypeNew() {
        return listAdTypeNew;
    }

    public String getStatDataTypeKey() {
        return statDataTypeKey;
    }

    public String getPrivateAdImgUrl() {
        return privateAdImgUrl;
    }


}
