/*
 * Describes one video item, with its uploader nested as User_infoEntity. Extending LitePalSupport
 * lets it be stored through LitePal, and it is also Serializable. No field carries
 * @SerializedName, so any JSON binding relies on keys matching field names exactly, such as
 * video_url or is_ringtone, and toString lists every field.
 */
package com.zenratro.apk.Entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * video
 */
public class VideoEntity extends LitePalSupport implements Serializable {
    private String video_url;
    /**
     * Null when the source has no user_info, so callers reading the nickname or avatar must check
     * for that first.
     */
    private User_infoEntity user_info;
    private String thum_url;
    private int review_count;
    private int play_count;
    /**
     * is_ringtone and ringtoneParam are stored independently, and nothing here ties the
     * parameter's presence to the flag.
     */
    private boolean is_ringtone;
    private String ringtoneParam;
    private int video_id;
    private int likes;
    /**
     * A key named is sets this flag. It defaults to false and otherwise changes only through
     * setIs.
     */
    private boolean is;
    private String desc;

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setUser_info(User_infoEntity user_info) {
        this.user_info = user_info;
    }

    public void setThum_url(String thum_url) {
        this.thum_url = thum_url;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setIs_ringtone(boolean is_ringtone) {
        this.is_ringtone = is_ringtone;
    }

    public void setRingtoneParam(String ringtoneParam) {
        this.ringtoneParam = ringtoneParam;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideo_url() {
        return video_url;
    }

    public User_infoEntity getUser_info() {
        return user_info;
    }

    public String getThum_url() {
        return thum_url;
    }

    public int getReview_count() {
        return review_count;
    }

    public int getPlay_count() {
        return play_count;
    }

    public boolean isIs_ringtone() {
        return is_ringtone;
    }

    public String getRingtoneParam() {
        return ringtoneParam;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getLikes() {
        return likes;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing VideoEntity. Its
     * int user_id reads 0 when the key is absent.
     */
    public class User_infoEntity implements Serializable {

        private int user_id;
        private String nickname;
        private String avatar;

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    @Override
    public String toString() {
        // user_info is concatenated directly, and User_infoEntity does not override toString, so
        // that part prints the class name and hash code rather than the nickname or avatar. A null
        // user prints as null.
        return "VideoEntity{" +
                "video_url='" + video_url + '\'' +
                ", user_info=" + user_info +
                ", thum_url='" + thum_url + '\'' +
                ", review_count=" + review_count +
                ", play_count=" + play_count +
                ", is_ringtone=" + is_ringtone +
                ", ringtoneParam='" + ringtoneParam + '\'' +
                ", video_id=" + video_id +
                ", likes=" + likes +
                ", is=" + is +
                ", desc='" + desc + '\'' +
                '}';
    }
}
