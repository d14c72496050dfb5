/*
 * Holds one page of a video listing whose list holds VideoEntity items. No field carries
 * @SerializedName, so JSON keys must match field names such as total_page_number exactly.
 */
package com.zenratro.apk.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频
 */
public class Video implements Serializable {

    private int total_page_number;
    /**
     * Unlike the int page counters, the total is kept as a String, so callers must parse it before
     * doing arithmetic.
     */
    private String total_size;
    private List<VideoEntity> list;
    private int current_page_number;

    public void setTotal_page_number(int total_page_number) {
        this.total_page_number = total_page_number;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }

    public void setList(List<VideoEntity> list) {
        this.list = list;
    }

    public void setCurrent_page_number(int current_page_number) {
        this.current_page_number = current_page_number;
    }

    public int getTotal_page_number() {
        return total_page_number;
    }

    public String getTotal_size() {
        return total_size;
    }

    public List<VideoEntity> getList() {
        return list;
    }

    public int getCurrent_page_number() {
        return current_page_number;
    }

}
