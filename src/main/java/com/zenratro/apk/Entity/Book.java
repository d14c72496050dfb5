/*
 * Gson model for a server response made of a code, a message and one data object. The data object
 * describes a picture page: its image, its page number, and its purchase and login settings. Its
 * list of parts gives rectangles by top, left, width and height, each with English and Chinese
 * text, an audio value and spoken-test settings. Each @SerializedName string maps a JSON key onto
 * a field, so renaming a Java field is harmless but changing an annotation string breaks parsing
 * of that key.
 */
package com.zenratro.apk.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Book {

    /**
     * When a JSON key is missing, the field keeps its Java default: 0 for ints and null for
     * objects. Callers should therefore check getData for null before use.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataEntity data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Declared as an inner (non-static) class, so building one by hand in Java requires an
     * enclosing Book instance.
     */
    public class DataEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("bid")
        private int bid;
        @SerializedName("classid")
        private int classid;
        @SerializedName("pic")
        private String pic;
        @SerializedName("page")
        private int page;
        @SerializedName("class_name")
        private String class_name;
        @SerializedName("buy_url")
        private String buy_url;
        /**
         * Kept as the raw int from JSON, like is_login. This class does no conversion to boolean,
         * so callers compare the number themselves.
         */
        @SerializedName("is_buy_button")
        private int is_buy_button;
        @SerializedName("is_login")
        private int is_login;
        @SerializedName("buy_url_web")
        private String buy_url_web;
        @SerializedName("unit_name")
        private String unit_name;
        /**
         * Null when the JSON has no pic_part key. Otherwise Gson fills it with Pic_partEntity
         * objects in the order they appear in the array.
         */
        @SerializedName("pic_part")
        private List<Pic_partEntity> pic_part;


        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setPic_part(List<Pic_partEntity> pic_part) {
            this.pic_part = pic_part;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }


        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }


        public void setIs_buy_button(int is_buy_button) {
            this.is_buy_button = is_buy_button;
        }


        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }


        public void setBuy_url_web(String buy_url_web) {
            this.buy_url_web = buy_url_web;
        }


        public String getUnit_name() {
            return unit_name;
        }

        public int getClassid() {
            return classid;
        }


        public List<Pic_partEntity> getPic_part() {
            return pic_part;
        }


        public String getBuy_url() {
            return buy_url;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getPage() {
            return page;
        }


        public int getBid() {
            return bid;
        }


        public String getClass_name() {
            return class_name;
        }

        public int getIs_buy_button() {
            return is_buy_button;
        }


        public int getIs_login() {
            return is_login;
        }


        public String getBuy_url_web() {
            return buy_url_web;
        }

        /**
         * Also an inner class, nested in DataEntity. The sample above shows the position and size
         * fields arriving as long decimals, which is why they are floats. A float keeps about
         * seven significant digits, so 18.500000266203938 is held as roughly 18.5 and
         * 87.99999865255442 as roughly 88.0.
         */
        public class Pic_partEntity {
            /**
             * id : 806
             * pid : 5
             * top : 18.500000266203938
             * left : 6.999999814469671
             * width : 87.99999865255442
             * height : 39.499999318953345
             * english : My Adventure in South America
             * chinese :
             * is_spokentest : 0
             * audiooss :
             * spoken_type : 0
             */

            @SerializedName("id")
            private int id;
            @SerializedName("pid")
            private int pid;
            @SerializedName("top")
            private float top;
            @SerializedName("left")
            private float left;
            @SerializedName("width")
            private float width;
            @SerializedName("height")
            private float height;
            /**
             * The text fields can arrive empty, as the sample's chinese and audiooss values show,
             * so callers need to test for an empty string as well as null.
             */
            @SerializedName("english")
            private String english;
            @SerializedName("chinese")
            private String chinese;
            /**
             * An int-coded setting, like spoken_type; the sample carries 0 for both.
             */
            @SerializedName("is_spokentest")
            private int is_spokentest;
            @SerializedName("audiooss")
            private String audiooss;
            @SerializedName("spoken_type")
            private int spoken_type;

            public String getChinese() {
                return chinese;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public String getAudiooss() {
                return audiooss;
            }

            public void setAudiooss(String audiooss) {
                this.audiooss = audiooss;
            }

            public float getTop() {
                return top;
            }

            public void setTop(float top) {
                this.top = top;
            }

            public int getSpoken_type() {
                return spoken_type;
            }

            public void setSpoken_type(int spoken_type) {
                this.spoken_type = spoken_type;
            }

            public float getLeft() {
                return left;
            }

            public void setLeft(float left) {
                this.left = left;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            public String getEnglish() {
                return english;
            }

            public void setEnglish(String english) {
                this.english = english;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_spokentest() {
                return is_spokentest;
            }

            public void setIs_spokentest(int is_spokentest) {
                this.is_spokentest = is_spokentest;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }
        }
    }
}
