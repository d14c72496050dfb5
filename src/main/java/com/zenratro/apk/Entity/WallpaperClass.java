/*
 * Binds one paged JSON response whose list entries carry a name, an image, an id and a parent id
 * pId, all as Strings. The page counters are ints that default to 0 when missing, and the list is
 * null when its key is absent.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperClass {

    @SerializedName("totalSize")
    private int totalSize;
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("totalPageCount")
    private int totalPageCount;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("list")
    private List<ListEntity> list;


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

    public void setList(List<ListEntity> list) {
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

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * This is a non-static inner class, so each entry is tied to an enclosing WallpaperClass
     * instance.
     */
    public class ListEntity {

        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        /**
         * The parent id is a String like id, so matching children to parents is a string
         * comparison. Its accessors are spelled getPId and setPId.
         */
        @SerializedName("pId")
        private String pId;
        @SerializedName("id")
        private String id;
        /**
         * Typed as a single String, so Gson accepts a string here, but a JSON array or object
         * under subTypeList makes parsing fail.
         */
        @SerializedName("subTypeList")
        private String subTypeList;

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubTypeList(String subTypeList) {
            this.subTypeList = subTypeList;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPId() {
            return pId;
        }

        public String getId() {
            return id;
        }

        public String getSubTypeList() {
            return subTypeList;
        }
    }
}
