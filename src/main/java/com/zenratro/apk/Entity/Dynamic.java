/*
 * Gson model for one page of a paged listing: the total size, page index, total page count and
 * page size, plus the DynamicEntity items on that page. It implements Serializable, and Java
 * serialization of a whole page works only because DynamicEntity is Serializable too.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Dynamic implements Serializable{


    @SerializedName("totalSize")
    private int totalSize;
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("totalPageCount")
    private int totalPageCount;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Null when the JSON has no list key; Gson does not substitute an empty list, so callers must
     * check before iterating.
     */
    @SerializedName("list")
    private List<DynamicEntity> list;

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<DynamicEntity> list) {
        this.list = list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<DynamicEntity> getList() {
        return list;
    }

}
