/*
 * Models a paged JSON response that Gson fills through the @SerializedName keys. The top-level Img
 * holds only returnObj, which carries the paging counters and a list of entries, and each entry
 * holds its own list of IMGDetails. The classes only store values, and nothing checks that the
 * counters match the list length.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Img implements Serializable {

    /**
     * Left null when the response has no returnObj key, so callers must check it before reading
     * any paging data.
     */
    @SerializedName("returnObj")
    private ReturnObjEntity returnObj;


    public ReturnObjEntity getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(ReturnObjEntity returnObj) {
        this.returnObj = returnObj;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * Img, and Java serialization writes that reference too.
     */
    public class ReturnObjEntity implements Serializable {

        /**
         * The counters are primitive ints, so a key missing from the JSON leaves 0, which cannot
         * be told apart from a real zero.
         */
        @SerializedName("pageIndex")
        private int pageIndex;

        @SerializedName("pageSize")
        private int pageSize;

        @SerializedName("totalPageCount")
        private int totalPageCount;

        @SerializedName("totalSize")
        private int totalSize;

        /**
         * Null when the key is absent, and empty for an empty JSON array. getList returns this
         * same list object, so changes a caller makes to it show up here.
         */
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

        public class ListEntity  implements Serializable {

            @SerializedName("ad")
            private String ad;

            @SerializedName("authorAvatar")
            private String authorAvatar;

            /**
             * contentType and typeCode are stored as ints and read 0 when their key is missing.
             */
            @SerializedName("contentType")
            private int contentType;

            @SerializedName("categoryId")
            private String categoryId;

            @SerializedName("typeCode")
            private int typeCode;

            /**
             * Parsed with IMGDetails' own field mapping, and null if the entry has no details key.
             */
            @SerializedName("details")
            private List<IMGDetails> details;

            public void setAd(String ad) {
                this.ad = ad;
            }

            public void setDetails(List<IMGDetails> details) {
                this.details = details;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setAuthorAvatar(String authorAvatar) {
                this.authorAvatar = authorAvatar;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setTypeCode(int typeCode) {
                this.typeCode = typeCode;
            }

            public String getAd() {
                return ad;
            }

            public List<IMGDetails> getDetails() {
                return details;
            }

            public int getContentType() {
                return contentType;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public int getTypeCode() {
                return typeCode;
            }
        }
    }
}
