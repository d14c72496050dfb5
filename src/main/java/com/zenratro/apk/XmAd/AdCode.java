/*
 * Hands out ad unit ids for each ad slot. Every String getter returns the matching field of the
 * Channel held by DataUtils when one exists, and otherwise returns a built-in constant. The getKs*
 * getters parse the same channel fields to Long, and without a channel they read string resources
 * through the Context stored by init. The setters change the stored channel only when one already
 * exists.
 */
package com.zenratro.apk.XmAd;

import android.content.Context;
import android.util.Log;

import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.SpUtils;

public class AdCode {
    private AdCode() {
    }

    /**
     * Returned by getAdAppId with no channel override, unlike the other ids.
     */
    private static String AppId = "YOUR_AD_APP_ID";
    /**
     * Public, so code that reads DrawId or MessageId directly skips the channel lookup in
     * getDrawId and getMessageId.
     */
    public static String DrawId = "YOUR_DRAW_AD_ID";
    public static String MessageId = "YOUR_FEED_AD_ID";//信息流

    private static String ScreenId = "YOUR_SCREEN_AD_ID";
    //开屏
    private static String SplashId = "YOUR_SPLASH_AD_ID";
    //激励视频
    private static String RewardVideoId = "YOUR_REWARD_VIDEO_AD_ID";
    private static String RewardVideoId2 = "YOUR_REWARD_VIDEO_AD_ID";
    //banner广告
    private static String BannerId = "YOUR_FEED_AD_ID";

    /**
     * With volatile, the unlocked first check in getInstance sees only a fully built instance.
     */
    private static volatile AdCode mInstance;

    /**
     * Double-checked locking, so only the first calls pay for the lock on SpUtils.class, and one
     * instance is created.
     */
    public static AdCode getInstance() {
        if (mInstance == null) {
            synchronized (SpUtils.class) {
                if (mInstance == null) {
                    mInstance = new AdCode();
                }
            }
        }
        return mInstance;
    }

    /**
     * Static and set once. Only the resource fallbacks in the getKs* methods read it.
     */
    private static Context mComtext;

    /**
     * The first call keeps its context. Later calls leave it unchanged and only log an error.
     */
    public void init(Context mComtext) {
        if (AdCode.mComtext == null) {
            AdCode.mComtext = mComtext;
        } else {
            Log.e("AdCode", "AdCode未初始化lib");
        }
    }


    public static String getAdAppId() {
        return AppId;
    }

    /**
     * Splash id comes from the channel's open field. getChannel is called once to test for null
     * and again to read.
     */
    public static String getSplashId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getOpen();
        } else {
            return SplashId;
        }
    }

    /**
     * Reward video id comes from the channel's window field.
     */
    public static String getRewardVideoId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getWindow();
        } else {
            return RewardVideoId;
        }
    }

    public static String getMessageId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getInformation();
        } else {
            return MessageId;
        }
    }

    /**
     * The second reward id comes from the channel's unlock field, not window.
     */
    public static String getRewardVideoId2() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getUnlock();
        } else {
            return RewardVideoId2;
        }
    }


    public static String getBannerId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getBanner();
        } else {
            return BannerId;
        }
    }

    /**
     * Screen id comes from the channel's swindow field, and the draw id below comes from video.
     */
    public static String getScreenId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getSwindow();
        } else {
            return ScreenId;
        }
    }

    public static String getDrawId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return DataUtils.getInstance().getChannel().getVideo();
        } else {
            return DrawId;
        }
    }


    /**
     * Parses to Long, so a channel open value of "1024" returns 1024L. A value that is not
     * numeric, or is null, throws NumberFormatException.
     */
    public static Long getKsSplashId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return Long.parseLong(DataUtils.getInstance().getChannel().getOpen());
        } else {
            // Without a channel, init must already have run, or mComtext is null here.
            return Long.parseLong(mComtext.getResources().getString(R.string.ad_open));
        }
    }

    /**
     * With no channel stored, the value is dropped with no error.
     */
    public static void setKsSplashId(String value) {
        if (DataUtils.getInstance().getChannel() != null) {
            Channel channel = DataUtils.getInstance().getChannel();
            channel.setOpen(value);
            // The changed channel is passed back through setChannel so DataUtils holds the new
            // open value.
            DataUtils.getInstance().setChannel(channel);
        }

    }


    public static Long getKsVideoId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return Long.parseLong(DataUtils.getInstance().getChannel().getWindow());
        } else {
            return Long.parseLong(mComtext.getResources().getString(R.string.ad_window));
        }
    }

    public static void setKsVideoId(String value) {
        if (DataUtils.getInstance().getChannel() != null){
            Channel channel = DataUtils.getInstance().getChannel();
            channel.setWindow(value);
            DataUtils.getInstance().setChannel(channel);
        }

    }


    public static Long getKsMessageId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return Long.parseLong(DataUtils.getInstance().getChannel().getInformation());
        } else {
            return Long.parseLong(mComtext.getResources().getString(R.string.ad_information));
        }
    }

    public static void setKsMessageId(String value) {
        if (DataUtils.getInstance().getChannel() != null){
            Channel channel = DataUtils.getInstance().getChannel();
            channel.setInformation(value);
            DataUtils.getInstance().setChannel(channel);
        }
    }

    public static Long getKsDrawId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return Long.parseLong(DataUtils.getInstance().getChannel().getVideo());
        } else {
            return Long.parseLong(mComtext.getResources().getString(R.string.ad_video));
        }
    }

    public static void setKsDrawId(String value) {
        if (DataUtils.getInstance().getChannel() != null){
            Channel channel = DataUtils.getInstance().getChannel();
            channel.setVideo(value);
            DataUtils.getInstance().setChannel(channel);
        }
    }

    public static Long getKsScreenId() {
        if (DataUtils.getInstance().getChannel() != null) {
            return Long.parseLong(DataUtils.getInstance().getChannel().getSwindow());
        } else {
            return Long.parseLong(mComtext.getResources().getString(R.string.ad_swindow));
        }
    }
    /**
     * Same pattern as the other Ks setters. It updates swindow, which getScreenId and
     * getKsScreenId read.
     */
    public static void setKsScreenId(String value) {
        if (DataUtils.getInstance().getChannel() != null){
            Channel channel = DataUtils.getInstance().getChannel();
            channel.setSwindow(value);
            DataUtils.getInstance().setChannel(channel);
        }

    }
}
