package com.zenratro.apk.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.RingClass;
import com.zenratro.apk.R;
import com.zenratro.apk.api.Constant;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.litepal.LitePal;

public class Tool {

    public static boolean is_play = false;

    public static String[] name = {
            "热门", "小姐姐", "炫酷", "小哥哥", "情歌",
            "微信背景", "情侣", "壁纸", "跑马灯", "搞笑",
            "萌系", "风景", "动漫", "影视", "游戏"
    };
    public static String[] barrage = {
            "怎么厚，还是顶不住啊",
            " 这个骚劲，一个字 绝！",
            "看你直播手好累",
            "有点小狂野",
            "66666666",
            "主播，666，厉害",
            "胸有大志",
            "宝，跳的真性感",
            "玩够了记得回家",
            "好大好秀气",
            "最良心的主播",
            "宝贝真棒",
            "关注一下,不错不错",
            " 裤子影响整体效果",
            "太有女人味了",
            " 主播很好持续关注",
            "眼睛好美",
            "再跳一个嘛",
            "有点像某个女优明星",
            " 太快了，温柔点可好",
            "可以再大一点尺度",
            "主播继续",
            "尺度大点",
            "怎么手老是当着",
            "换一个猛一点的音乐",
            "真带劲儿！",
            "里面有 白色的",
            "这衣服太长了",
            "啥不掉呢",
            "掉下来了",
            "都把手拿出来",
            "大白天干嘛呢",
            "兄弟们，抄家伙",
            "顶不住",
            "我还是忍住了",
            "主播是良心主播",
            "你要火",
            "把自己玩性起了",
            "下面吐了吐了",
            "人间尤物",
            "衣服好性感啊",
            "看多了对身体不好",
            "扣子故意的吧",
            "怎么这么大呀"
    };

    public static String[] user = {
            "原味少女", "小古力酱", "梦冉", "乔软软", "想吃糖",
            "UU超级大", "感性", "一身女人味", "相权美人", "等等不太冷",
            "彻大小姐", "不知齐舞", "小奶盖", "小七使劲干", "Aime艾米",
            "i柠檬不萌", "清清子", "夏颜颜", "乖乖沫呀", "尤物小夏夏",
            "甜软软m", "猫小UU", "想吃香蕉", "一只小可晴", "妮儿Nierrr",
            "艺萌Akiko", "上蓝冰儿", "小潘潘呢丶", "叼奶瓶的憨憨", "呀丶乐多",
            "谢小小", "妹妹酱l", "uu呀i", "奶萌羊", "苏羽Ri吖", "水小姐",
            "女丝姬", "杨杨Babya", "晚柠cc", "Vita蔓蔓", "小小玉酱",
            "小白兔鸭梨", "辰辰芊v"
    };
    public static String[] img = {
            "https://media.example/huoli/head/1.jpg",
            "https://media.example/huoli/head/2.jpg",
            "https://media.example/huoli/head/3.jpg",
            "https://media.example/huoli/head/4.jpg",
            "https://media.example/huoli/head/5.jpg",
            "https://media.example/huoli/head/6.jpg",
            "https://media.example/huoli/head/7.jpg",
            "https://media.example/huoli/head/8.jpg",
            "https://media.example/huoli/head/9.jpg",
            "https://media.example/huoli/head/10.jpg",
            "https://media.example/huoli/head/11.jpg",
            "https://media.example/huoli/head/12.jpg",
            "https://media.example/huoli/head/13.jpg",
            "https://media.example/huoli/head/14.jpg",
            "https://media.example/huoli/head/15.jpg",
            "https://media.example/huoli/head/16.jpg",
            "https://media.example/huoli/head/17.jpg",
            "https://media.example/huoli/head/18.jpg",
            "https://media.example/huoli/head/19.jpg",
            "https://media.example/huoli/head/20.jpg",
            "https://media.example/huoli/head/21.jpg",
            "https://media.example/huoli/head/22.jpg",
            "https://media.example/huoli/head/23.jpg",
            "https://media.example/huoli/head/24.jpg",
            "https://media.example/huoli/head/25.jpg",
            "https://media.example/huoli/head/26.jpg",
            "https://media.example/huoli/head/27.jpg",
            "https://media.example/huoli/head/28.jpg",
            "https://media.example/huoli/head/29.jpg",
            "https://media.example/huoli/head/30.jpg",
            "https://media.example/huoli/head/31.jpg",
            "https://media.example/huoli/head/32.jpg",
            "https://media.example/huoli/head/33.jpg",
            "https://media.example/huoli/head/34.jpg",
            "https://media.example/huoli/head/35.jpg",
            "https://media.example/huoli/head/36.jpg",
            "https://media.example/huoli/head/37.jpg",
            "https://media.example/huoli/head/38.jpg",
            "https://media.example/huoli/head/39.jpg",
            "https://media.example/huoli/head/40.jpg",
            "https://media.example/huoli/head/41.jpg",
            "https://media.example/huoli/head/42.jpg",
            "https://media.example/huoli/head/43.jpg",
            "https://media.example/huoli/head/44.jpg"};


    public static String[] AnchorImg = {
            "https://media.example/huoli/zhubo/1.jpg",
            "https://media.example/huoli/zhubo/2.jpg",
            "https://media.example/huoli/zhubo/3.jpg",
            "https://media.example/huoli/zhubo/4.jpg",
            "https://media.example/huoli/zhubo/5.jpg",
            "https://media.example/huoli/zhubo/6.jpg",
            "https://media.example/huoli/zhubo/7.jpg",
            "https://media.example/huoli/zhubo/8.jpg",
            "https://media.example/huoli/zhubo/9.jpg",
            "https://media.example/huoli/zhubo/10.jpg",
            "https://media.example/huoli/zhubo/11.jpg",
            "https://media.example/huoli/zhubo/12.jpg",
            "https://media.example/huoli/zhubo/13.jpg",
            "https://media.example/huoli/zhubo/14.jpg",
            "https://media.example/huoli/zhubo/15.jpg",
            "https://media.example/huoli/zhubo/16.jpg",
            "https://media.example/huoli/zhubo/17.jpg",
            "https://media.example/huoli/zhubo/18.jpg",
            "https://media.example/huoli/zhubo/19.jpg",
            "https://media.example/huoli/zhubo/20.jpg",
            "https://media.example/huoli/zhubo/21.jpg",
            "https://media.example/huoli/zhubo/22.jpg",
            "https://media.example/huoli/zhubo/23.jpg",
            "https://media.example/huoli/zhubo/24.jpg",
            "https://media.example/huoli/zhubo/25.jpg",
            "https://media.example/huoli/zhubo/26.jpg",
            "https://media.example/huoli/zhubo/27.jpg",
            "https://media.example/huoli/zhubo/28.jpg",
            "https://media.example/huoli/zhubo/29.jpg",
            "https://media.example/huoli/zhubo/30.jpg"};


    public static String[] Anchor = {
            "肉丸Aria", "小尤美", "小奶九哟", "舞小仙儿", "小熊软糖",
            "蝶妹很OK", "I颜可可", "集梦小乔", "颜色-小九", "想做小富婆",
            "纯朵儿", "温香软玉", "主播洛洛", "你的baby", "万有瘾力",
            "尚尚ninja", "你的樱桃i", "过分着迷", "Lulala拉拉", "神仙姐姐i",
            "依鸟鸟", "丶小泡芙", "脸红", "钟情", "取悦",
            "伴我左右", "纯纯小脑婆", "╰つ麦小姐", "殃国妲己", "浪不如野"
    };


    public static String[] likes = {
            "3.4万", "4.2万", "5.9万", "1.6万", "3.5万",
            "4.7万", "8.4万", "6.3万", "8.3万", "2.8万",
            "3.7万", "7.1万", "7.6万", "1.0万", "6.6万",
            "5.1万", "4.2万", "4.0万", "9.4万", "9.1万",
            "1.4万", "1.7万", "1.8万", "1.9万", "2.0万",
            "2.9万", "6.0万", "3.2万", "3.1万", "8.9万",
    };


    public static String[] voice = {
            "https://media.example/huoli/yuyin/1.mp3",
            "https://media.example/huoli/yuyin/2.mp3",
            "https://media.example/huoli/yuyin/3.mp3",
            "https://media.example/huoli/yuyin/4.mp3",
            "https://media.example/huoli/yuyin/5.mp3",
            "https://media.example/huoli/yuyin/6.mp3",
            "https://media.example/huoli/yuyin/7.mp3",
            "https://media.example/huoli/yuyin/8.mp3",
            "https://media.example/huoli/yuyin/9.mp3",
    };

    public static String[] cover = {
            "https://media.example/huoli/fengmian/1.jpg",
            "https://media.example/huoli/fengmian/2.jpg",
            "https://media.example/huoli/fengmian/3.jpg",
            "https://media.example/huoli/fengmian/4.jpg",
            "https://media.example/huoli/fengmian/5.jpg",
            "https://media.example/huoli/fengmian/6.jpg",
            "https://media.example/huoli/fengmian/7.jpg",
            "https://media.example/huoli/fengmian/8.jpg",
    };


    public static int[] voicelength = new int[]{
            11,
            7,
            4,
            4,
            3,
            5,
            10,
            8,
            8
    };


    public static int[] type = new int[]{0, 1};

    public static String[] video = {
            "https://media.example/huoli/video/1.mp4",
            "https://media.example/huoli/video/2.mp4",
            "https://media.example/huoli/video/3.mp4",
            "https://media.example/huoli/video/4.mp4",
            "https://media.example/huoli/video/5.mp4",
            "https://media.example/huoli/video/6.mp4",
            "https://media.example/huoli/video/7.mp4",
            "https://media.example/huoli/video/8.mp4",
            "https://media.example/huoli/video/9.mp4",
            "https://media.example/huoli/video/10.mp4",
            "https://media.example/huoli/video/11.mp4",
            "https://media.example/huoli/video/12.mp4",
            "https://media.example/huoli/video/13.mp4",
            "https://media.example/huoli/video/14.mp4",
            "https://media.example/huoli/video/15.mp4",
            "https://media.example/huoli/video/16.mp4",
            "https://media.example/huoli/video/17.mp4",
            "https://media.example/huoli/video/18.mp4",
            "https://media.example/huoli/video/19.mp4",
            "https://media.example/huoli/video/20.mp4",
            "https://media.example/huoli/video/21.mp4",
            "https://media.example/huoli/video/22.mp4",
            "https://media.example/huoli/video/23.mp4",
            "https://media.example/huoli/video/24.mp4",
            "https://media.example/huoli/video/25.mp4",
            "https://media.example/huoli/video/26.mp4",
            "https://media.example/huoli/video/27.mp4",
            "https://media.example/huoli/video/28.mp4",
            "https://media.example/huoli/video/29.mp4",
            "https://media.example/huoli/video/30.mp4",
            "https://media.example/huoli/video/31.mp4",
            "https://media.example/huoli/video/32.mp4",
            "https://media.example/huoli/video/33.mp4",
            "https://media.example/huoli/video/34.mp4",
    };

    //获取随机的数据源

    public static int getArrayRandom(int[] array) {
        // nextInt throws IllegalArgumentException for an empty array, so both overloads need at
        // least one element.
        return array[new Random().nextInt(array.length)];
    }

    public static String getArrayRandom(String[] array) {
        return array[new Random().nextInt(array.length)];
    }


    public static String getRandomAnchor(List<Anchor> anchors) {

        // Redraws recursively until the name matches no anchor in the list.
        String candidate = Anchor[new Random().nextInt(Anchor.length)];

        for (Anchor anchor : anchors) {
            if (anchor.getName().equals(candidate))
                return getRandomAnchor(anchors);
        }


        return candidate;
    }

    public static String getRandomAnchorImg(List<Anchor> anchors) {

        // Same redraw rule as getRandomAnchor, compared against getAvatar().
        String candidate = AnchorImg[new Random().nextInt(AnchorImg.length)];

        for (Anchor anchor : anchors) {
            if (anchor.getAvatar().equals(candidate))
                return getRandomAnchorImg(anchors);
        }


        return candidate;
    }


    public static String getRandomCover(List<ChatMgs> imgs) {


        // Redraws until the cover matches no content in the given messages. Callers pass the
        // stored type 2 messages, so each new type 2 message gets a cover not yet used.
        String candidate = cover[new Random().nextInt(cover.length)];

        for (ChatMgs mgs : imgs) {
            if (mgs.getContent().equals(candidate))
                return getRandomCover(imgs);
        }


        return candidate;

    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance here.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();


    //获取未被使用的消息数据源
    public static int getUnusedScriptIndex(List<Anchor> anchors) {
        // The range is the script count, currently 5, giving an index from 0 to 4. It redraws
        // until no anchor already has that index.
        int i = new Random().nextInt(getScripts().size());

        for (Anchor anchor : anchors) {
            if (anchor.getDataSource() == i)
                return getUnusedScriptIndex(anchors);
        }

        return i;
    }

    public static void onEventObject(Context context, String event) {
        Map<String, Object> map = new HashMap<>();
        // The event name is used as both the key and the value of its single attribute.
        map.put(event, event);
        MobclickAgent.onEventObject(context, event, map);
    }


    /**
     * Builds fresh ChatMgs objects on every call, so callers may edit and save what they get
     * without changing the script for later calls. Only five of the eight lists are added, in the
     * order 1, 2, 3, 5, 7, so index 3 is mgsList5 and index 4 is mgsList7. Anchors store this
     * index as their data source, so reordering or adding lists changes which script existing
     * anchors continue.
     */
    public static List<List<ChatMgs>> getScripts() {

        List<List<ChatMgs>> mgs = new ArrayList<>();

        List<ChatMgs> mgsList1 = new ArrayList<>();
        List<ChatMgs> mgsList2 = new ArrayList<>();
        List<ChatMgs> mgsList3 = new ArrayList<>();
        List<ChatMgs> mgsList4 = new ArrayList<>();
        List<ChatMgs> mgsList5 = new ArrayList<>();
        List<ChatMgs> mgsList6 = new ArrayList<>();
        List<ChatMgs> mgsList7 = new ArrayList<>();
        List<ChatMgs> mgsList8 = new ArrayList<>();

        mgsList1.add(new ChatMgs(0, "小哥哥能送我个💋嘛？"));
        mgsList1.add(new ChatMgs(0, "我看别人都有咯"));
        mgsList1.add(new ChatMgs(1));
        mgsList1.add(new ChatMgs(0, "人家也想要呢～"));

        mgsList2.add(new ChatMgs(0, "你一个人住吗"));
        mgsList2.add(new ChatMgs(0, " 我自己住，总是睡不着觉"));
        mgsList2.add(new ChatMgs(0, "陪我聊聊天吧"));
        mgsList2.add(new ChatMgs(1));

        mgsList3.add(new ChatMgs(0, "你好"));
        mgsList3.add(new ChatMgs(0, "一看就是老玩家"));
        mgsList3.add(new ChatMgs(1));

        mgsList4.add(new ChatMgs(2));
        mgsList4.add(new ChatMgs(0, "你现在不方便吗？那我就迟点再打给你吧"));

        mgsList5.add(new ChatMgs(0, "哥哥有女朋友吗"));
        mgsList5.add(new ChatMgs(0, "有就算了"));
        mgsList5.add(new ChatMgs(1));
        mgsList5.add(new ChatMgs(0, "没有可以看看我"));


        mgsList6.add(new ChatMgs(0, "能跟我视频，对我笑一下吗？"));
        mgsList6.add(new ChatMgs(2));

        mgsList7.add(new ChatMgs(0, "同样是主播，为啥我就收不到礼物"));
        mgsList7.add(new ChatMgs(0, "好气喔！！"));
        mgsList7.add(new ChatMgs(0, "我这身材脸蛋，比她们差哪儿呢？"));
        mgsList7.add(new ChatMgs(1));


        mgsList8.add(new ChatMgs(2));
        mgsList8.add(new ChatMgs(0, "我看你一定很忙"));
        mgsList8.add(new ChatMgs(0, "所以"));
        mgsList8.add(new ChatMgs(0, "你只看前3个字就好了"));

        mgs.add(mgsList1);
        mgs.add(mgsList2);
        mgs.add(mgsList3);
        mgs.add(mgsList5);
        mgs.add(mgsList7);

        return mgs;
    }

    //获取消息

    public static List<ChatMgs> getMsg(String avatar) {
        // One script is chosen at random. Type 1 messages get a random video URL, type 2 messages
        // get an unused cover, and every message is saved with the given avatar.
        List<List<ChatMgs>> mgsLists = getScripts();

        List<ChatMgs> mgs = mgsLists.get(new Random().nextInt(mgsLists.size()));
        for (ChatMgs m : mgs) {
            m.setAvatar(avatar);
            if (m.getType() == 1) {
                m.setContent(Tool.getArrayRandom(video));
            } else if (m.getType() == 2) {

                m.setContent(Tool.getRandomCover(LitePal.where("type = ? ", "2").find(ChatMgs.class)));
            }
            m.save();
        }

        return mgs;
    }

    public static void SendLastMsg() {
        Log.e("Tool", "开始发送剩余消息");

        List<Anchor> anchors = LitePal.findAll(Anchor.class, true);

        boolean is_more = false;

        // New messages are only produced while fewer than three anchors exist. The first anchor's
        // unfinished script is continued before any new anchor is created.
        if (anchors.size() < 3) {

            //只检查第一个主播是否还有未发送的消息
            Iterator<Anchor> iterator = anchors.iterator();
            if (iterator.hasNext()) {
                Anchor anchor = iterator.next();
                // The data source picks a script from a freshly built list, and current is the index
                // of its last line delivered (getCurrentMgs() also holds the user's own lines). The
                // script is unfinished while lines remain after it.
                List<ChatMgs> mgs = Tool.getScripts().get(anchor.getDataSource());
                if (anchor.getCurrent() + 1 < mgs.size()) {
                    anchor.setCurrent(anchor.getCurrent() + 1);

                    // The message is taken from another fresh copy of the script, so saving it
                    // never alters the shared arrays.
                    ChatMgs mg = Tool.getScripts().get(anchor.getDataSource()).get(anchor.getCurrent());
                    mg.setAvatar(anchor.getAvatar());
                    mg.setTime(getDate());
                    mg.setAnchor_id(anchor.getId());

                    if (mg.getType() == 1) {
                        mg.setContent(Tool.getArrayRandom(video));
                    } else if (mg.getType() == 2) {

                        mg.setContent(Tool.getRandomCover(LitePal.where("type = ? ", "2").find(ChatMgs.class)));
                    }

                    mg.save();
                    anchor.getCurrentMgs().add(mg);
                    anchor.updateAll("id = ? ", anchor.getId() + "");

                    // Type 2 messages are posted with code msg1 and all others with msg. Receivers
                    // tell the two apart by this code, since the payload is the same Gson JSON of
                    // the anchor.
                    if (mg.getType() == 2) {
                        EventUtil.post(new BaseMessage<String>(false, EventUtil.msg1, new Gson().toJson(anchor)));
                    } else {
                        EventUtil.post(new BaseMessage<String>(false, EventUtil.msg, new Gson().toJson(anchor)));
                    }
                    is_more = true;
                }
            }

            if (!is_more) {
                Log.e("Tool", "主播找你");


                //获取随机的头像
                Anchor anchor = new Anchor(getRandomAnchor(anchors), getRandomAnchorImg(anchors));

                // Picks a script index that no stored anchor uses yet.
                anchor.setDataSource(getUnusedScriptIndex(anchors));

                ChatMgs mg = Tool.getScripts().get(anchor.getDataSource()).get(anchor.getCurrent());
                mg.setTime(getDate());
                mg.setAvatar(anchor.getAvatar());

                if (mg.getType() == 1) {
                    mg.setContent(Tool.getArrayRandom(video));
                } else if (mg.getType() == 2) {

                    mg.setContent(Tool.getRandomCover(LitePal.where("type = ? ", "2").find(ChatMgs.class)));
                }

                mg.save();
                anchor.getCurrentMgs().add(mg);
                anchor.save();

                EventUtil.post(new BaseMessage<String>(false, EventUtil.msg, new Gson().toJson(anchor)));
            }
        }

    }

    //现在的时间
    public static String getDate() {

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * parse(String) reads only the leading "yyyy-MM-dd" and ignores trailing text, so strings from
     * getDate() ("yyyy-MM-dd HH:mm") are accepted. A malformed string throws ParseException to the
     * caller.
     */
    public static boolean IsToday(String str_day) throws ParseException {
        boolean b = false;
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar sign_day = Calendar.getInstance();
        sign_day.setTime(getDateFormat().parse(str_day));

        // The two days are compared only when they fall in the same calendar year, and then by day
        // of year.
        if (sign_day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int dDay = sign_day.get(Calendar.DAY_OF_YEAR) -
                    today.get(Calendar.DAY_OF_YEAR);

            if (dDay == 0) {
                b = true;
            }
        }
        return b;
    }

    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    public static boolean IsYesterday(String str_day) throws ParseException {
        boolean b = false;
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar sign_day = Calendar.getInstance();
        sign_day.setTime(getDateFormat().parse(str_day));
        today.add(Calendar.DAY_OF_YEAR, -1);// yesterday, also across the turn of a year

        if (sign_day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int dDay = sign_day.get(Calendar.DAY_OF_YEAR) -
                    today.get(Calendar.DAY_OF_YEAR);
            // A difference of 0 means the given day is yesterday.
            if (dDay == 0) {
                b = true;
            }
        }
        return b;
    }


    /**
     * 打开和关闭后置闪光灯,6.0(23)以上
     *
     * @param isOpen isOpen true:打开闪光灯,false:关闭闪光灯
     */
    public static void changeFlashLight(boolean isOpen, Context context) {
        // Turns the torch on every back-facing camera that reports a flash unit. Both
        // characteristics can come back null, which is why each is checked before unboxing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                for (String id : manager.getCameraIdList()) {
                    CameraCharacteristics cc = manager.getCameraCharacteristics(id);
                    Boolean flashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                    if (flashAvailable != null && flashAvailable && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        manager.setTorchMode(id, isOpen);
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void Preview(int delay, int single, Context context) {
        Preview(delay, 21, single, context);
    }

    /**
     * single is both the on time and the off time in milliseconds, so one flash takes 2 × single.
     * For example, single 100 with 21 times gives 21 flashes over about 4.2 s. If single or times
     * is 0, the result is one 2-second flash instead.
     */
    public static void Preview(int delay, final int times, final int single, Context context) {
        is_play = true;

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one. The delay is in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The sleeps run on a separate thread so the Looper thread is never blocked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (single == 0 || times == 0){
                            changeFlashLight(true, context);
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            changeFlashLight(false, context);
                            is_play = false;
                        }else {



                            int i = 1;


                            while (i <= times) {
                                // Setting is_play to false from outside stops the loop before the
                                // next flash.
                                if (!is_play) break;
                                i++;
                                changeFlashLight(true, context);
                                try {
                                    Thread.sleep(single);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                changeFlashLight(false, context);
                                try {
                                    Thread.sleep(single);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            is_play = false;
                        }
                    }
                }).start();


            }
        }, delay);
    }

    public static Bitmap addShadow(Context context, Bitmap bm) {
        BlurMaskFilter mMaskFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.OUTER);
        Paint mPaintShadow = new Paint();
        mPaintShadow.setAlpha(254);
        mPaintShadow.setColor(context.getResources().getColor(R.color.c_f2f2f2));
        mPaintShadow.setMaskFilter(mMaskFilter);
        int[] offsetXY = new int[2];
        // extractAlpha returns only the alpha channel, blurred outward by the mask filter, and
        // writes the position of that halo into offsetXY.
        Bitmap shadowBm = bm.extractAlpha(mPaintShadow, offsetXY);
        // The copy is needed because Canvas can only draw into a mutable bitmap.
        shadowBm = shadowBm.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(shadowBm);
        canvas.drawBitmap(bm, offsetXY[0], offsetXY[1], null);
        return shadowBm;
    }

    public static String TimeSeconds() {
        // Unix time in whole seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getRandom() {
        // Gives a value from 100000 to 999999, so the result always has six digits.
        return String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
    }

    public static boolean isWifiProxy(Context context) {
        final boolean IS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICE_CREAM_SANDWICH) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port counts as -1. A non-numeric port property throws
            // NumberFormatException.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // A proxy counts only when both a host and a port are set.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    public static String covertCurrentSize(long currentSize) {
        // Negative sizes give "0" here, whereas formatFileSize gives "0kb".
        if (currentSize < 0) {
            return "0";
        }
        return formatFileSize(currentSize);
    }

    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // First pass reads only the dimensions. The stream is used up by this pass, so it is
        // opened again for the real decode.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // The width and height stay -1 when the data cannot be decoded as an image.
        if ((originalWidth == -1) || (originalHeight == -1)) {
            return null;
        }
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比例。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Integer division sets the sample size. For example, a 1920×1080 image gives 1920 / 480 =
        // 4, so it decodes to 480×270. Square images are scaled by their width.
        // The decoder rounds inSampleSize down to a power of two, so 3 behaves as 2.
        if (originalWidth >= originalHeight && originalWidth > (int) ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > (int) hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division means the loop runs while the data is at least 101 KB (103424 bytes).
        // The first pass inside the loop uses quality 100 again, then 90, 80 and so on down to 0.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding back gives the same pixel dimensions. Only the JPEG artefacts carry over, not a
        // smaller bitmap in memory.
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    //保存图片并返回地址
    public static String saveBitmap(Bitmap bmp, String name) {

        File image = null;
        try {
            // Writes to Constant.path/image/<name>.jpg, replacing any file with that name. Returns
            // null if any IOException occurs.
            image = new File(Constant.path + "/image/" + name + ".jpg");
            if (!image.exists()) {
                image.getParentFile().mkdirs();
                image.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(image);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return image.getAbsolutePath();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still works
                // afterwards.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks in the output, so receivers that reject
                // newlines need the NO_WRAP flag instead.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Each unit is 1024 of the one below, rounded half up to two places. For example, 1536 gives
     * "1.50kb". Values under 1024 keep the double's form, so 512 gives "512.0b".
     */
    public static String formatFileSize(double fileSize) {
        if (fileSize < 0)
            return "0kb";
        double kb = fileSize / 1024;
        if (kb < 1) {
            return fileSize + "b";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(kb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "kb";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(mb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "mb";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(gb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "gb";
        }
        BigDecimal bg = new BigDecimal(tb);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "tb";
    }

    //转换成万
    public static String toNumber(int i) {

        String result = "";
        if (i > 0) {
            if (i < 10000) {
                result = i + "";
            } else {
                // Rounds to one decimal place and keeps the double form, so 12345 gives "1.2万" and
                // 150000 gives "15.0万". Zero and negative values give an empty string.
                result = new BigDecimal(i / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            }
        }

        return result;

    }

    public static int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest pixel. For example, 14 sp at a scale of 2.75 is 38.5 +
        // 0.5, which gives 39 px.
        return (int) (sp * scale + 0.5f);
    }

    public static String[] title = {"流行","搞笑","经典","情歌","古风","D J","纯音乐"};

    public static int[] id = {317137, 317145,317141, 310313, 317153, 317149, 317157};

    public static String[] EN = {"Popular","Funny" ,"Classic", "Love Song", "Ancient Costume", "On-board DJ", "Pure Music"};

    //获取默认铃声
    public static List<RingClass> Ring() {

        List<RingClass> ringList = new ArrayList<>();

        // title, EN and id are parallel arrays. The loop runs over id, so title and EN need at
        // least as many entries.
        for (int i = 0; i < id.length; i++) {
            ringList.add(new RingClass(title[i], EN[i], id[i]));
        }

        return ringList;
    }

    //获取公共参数
    public static HashMap<String, String> Common() {
        // A new map is built on each call, so callers may add request-specific keys.
        HashMap<String, String> common = new HashMap<>();
        common.put("vestId", Constant.vestId);
        common.put("productId", Constant.productId);
        common.put("osType", Constant.osType);
        common.put("version", Constant.version);
        common.put("channel", Constant.channel);
        return common;
    }

    /**
     * 设置铃声
     *
     * @param context Context
     * @param type    类型
     * @param file    文件
     * @param name    标题，为空时使用文件名
     */
    public static boolean setRingtone(Context context, int type, File file, String name) {
        boolean is_music = false;
        boolean is_ringtone = false;
        boolean is_notification = false;
        boolean is_alarm = false;
        // Exactly one flag is set to match the type. TYPE_ALL sets IS_MUSIC, and any other value
        // leaves all four false.
        if (type == RingtoneManager.TYPE_RINGTONE) {
            is_ringtone = true;
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            is_notification = true;
        } else if (type == RingtoneManager.TYPE_ALARM) {
            is_alarm = true;
        } else if (type == RingtoneManager.TYPE_ALL) {
            is_music = true;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, TextUtils.isEmpty(name) ? file.getName() : name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, is_ringtone);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, is_notification);
        values.put(MediaStore.Audio.Media.IS_ALARM, is_alarm);
        values.put(MediaStore.Audio.Media.IS_MUSIC, is_music);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        try {
            // The existing MediaStore row for this path is removed first, so repeated calls do not
            // insert duplicates.
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri newUri = context.getContentResolver().insert(uri, values);
            // When the insert returns null the default is left unchanged and false is returned,
            // as for any exception.
            if (newUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(context, type, newUri);
            } else {
                return false;
            }
            MyUtils.show("铃声成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static void tips() {
        // GoOn is a static flag shared by every call. Each call resets it to true, and clearing it
        // elsewhere stops the loop after the current sleep.
        GoOn = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (MySwitch.get_tips_times() > 0) {
                    int i = 0;
                    while (GoOn) {
                        // Toasts have to be shown on the main thread, so each one is posted to the
                        // main Looper.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            MyToast.show("完整观看，并点击安装试玩，即可体验全部功能");
                        });
                        i++;
                        // Stops after get_tips_times toasts, five seconds apart. A count of zero
                        // or less shows none.
                        if (i == MySwitch.get_tips_times()) {
                            GoOn = false;
                        }
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }).start();
    }

    static boolean GoOn = true;


    /**
     * 判断当前应用是否开启通知权限
     *
     * @return 已开启通知 返回True  未开启通知权限返回false
     */
    public static boolean isNotificationEnabled(Context mContext) {
        AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and OP_POST_NOTIFICATION are hidden platform members reached through
            // reflection. Any failure reports notifications as disabled.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前应用是否开启通知栏权限
     */
    public static boolean isNotificationEnable(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        // Unlike isNotificationEnabled, only the reflective exceptions are caught here. Others,
        // such as a ClassCastException, reach the caller.
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 检查当前app是否是默认电话app
     */
    public static boolean isDefaultPhoneCallApp(Context context) {
        // Below Android M this always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (null != tm) {
                if (null != tm.getDefaultDialerPackage() && tm.getDefaultDialerPackage().equals(context
                        .getPackageName())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // A static wallpaper has no WallpaperInfo, so it returns false.
        if (wallpaperInfo != null) {
            String pkgName = wallpaperInfo.getPackageName();
            return pkgName.equals(packageName);
        }
        return false;
    }

    public static boolean isAppInstallen(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }


    public static MyVideo getMyVideo(){
        MyVideo video = new MyVideo();

        video.setCover("http://vod.example/cover.jpeg");
        video.setHead("http://vod.example/head.jpg");
        // The URL is stored percent-encoded, so users of it must decode it before loading.
        video.setUrl("http%3A%2F%2Fvod.example%2Fvideo.mp4%3Ft%3D00000000%26sign%3DYOUR_SIGN");

        return video;
    }

    public static String getChannelFromApk(Context context, String channelPrefix) {
        String channel = "";
        //从apk包中获取
        String sourceDir = context.getApplicationInfo().sourceDir;//Apk包的文件路径
        final String startFlag = "META-INF/" + channelPrefix;
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Takes the first matching entry in zip order under META-INF/ with the given
                // prefix.
                if (entryName.startsWith(startFlag)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns everything after the first underscore of the entry name. For example, prefix
        // "channel" with the entry "META-INF/channel_abc_1" returns "abc_1". If there is no match
        // or no underscore, the result is "".
        String[] split = channel.split("_");
        if (split != null && split.length >= 2) {
            return channel.substring(split[0].length() + 1);
        }
        return "";
    }


    public static Config Config(String id){
        Config found = null;

        // Returns the first config whose id equals the argument. Returns null when the list is
        // absent or has no match.
        if (DataUtils.getInstance().getConfig() != null){

            for (Config config : DataUtils.getInstance().getConfig()) {
                if (config.getId().equals(id)) {
                    found = config;
                    break;
                }
            }
        }

        return found;

    }


}
