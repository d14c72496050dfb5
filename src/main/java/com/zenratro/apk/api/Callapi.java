/*
 * Defines the server calls as a Retrofit interface. Each method returns an RxJava Observable that
 * emits one parsed envelope, from a path relative to the Retrofit base URL. App endpoints take
 * named query or form fields. Media endpoints take the common fields as separate @Query parameters
 * in a fixed order. Wallpaper endpoints take their fields as a whole map. Each method carries a
 * @DESC label.
 */
package com.zenratro.apk.api;

import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MusicRing;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.scope.DESC;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server's API. "app/" answers code 200 on success, "media/" retcode 0, "wallpaper/" code 0.
 * The media requests start with the common fields version, platform, time, system and a random value.
 */
public interface Callapi {

    /**
     * A form-encoded POST, so the four arguments are sent in the body rather than the URL; agent
     * is an int.
     */
    @DESC("用户uid")
    @FormUrlEncoded
    @POST("app/uid")
    Observable<BaseResult<Uid>> uid(@Field("code") String code, @Field("info") String info,
                                    @Field("imei") String imei, @Field("agent") int agent);

    /**
     * Takes one free-form extra value as a query field.
     */
    @DESC("广告位")
    @GET("app/channel")
    Observable<BaseResult<Channel>> getChannel(@Query("extra") String extra);

    /**
     * The server returns the whole list of settings for the given app version, and callers look
     * them up by id.
     */
    @DESC("开关配置")
    @GET("app/config")
    Observable<BaseResult<List<Config>>> config(@Query("app_version") String appVersion);

    @DESC("统计")
    @FormUrlEncoded
    @POST("app/statistics")
    Observable<BaseResult<Object>> statistics(@Field("type") String type, @Field("id") String id);

    @DESC("随机视频")
    @GET("app/random")
    Observable<BaseResult<MyVideo>> Random();

    /**
     * Pages by a start and end range, not by page number.
     */
    @DESC("铃声")
    @GET("app/colres")
    Observable<BaseResult<List<MusicRing>>> q_colres(@Query("start") int start, @Query("end") int end);

    @DESC("首页视频")
    @GET("app/video")
    Observable<BaseResult<List<MVideo>>> video(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The image goes as a String form field alongside the text and contact.
     */
    @DESC("反馈")
    @FormUrlEncoded
    @POST("app/feedback")
    Observable<BaseResult<Object>> feedback(@Field("content") String content, @Field("contact") String contact,
                                            @Field("img") String img);

    /**
     * Paged by page number and page size; the same shape as getVideo.
     */
    @DESC("最新短视频")
    @GET("media/newvideo")
    Observable<BaseResult<List<MyVideo>>> getNewVideo(@Query("page") int page, @Query("pageSize") int pageSize);

    @DESC("动态壁纸视频")
    @GET("media/video")
    Observable<BaseResult<List<MyVideo>>> getVideo(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes request_time after the five common fields, then page and tagId. tagcontext has the
     * same role but no request_time.
     */
    @DESC("写真")
    @GET("media/wplist")
    Observable<BaseResult<List<BaseMedia>>> wplist(@Query("is_version") String version, @Query("is_platform") String platform,
                                                   @Query("time") String time, @Query("is_system") String system,
                                                   @Query("random") String random, @Query("request_time") String requestTime,
                                                   @Query("page") int page, @Query("tagId") int tagId);

    /**
     * keyword and bStatic come before the common fields, unlike the other media calls; bStatic is
     * sent as an int.
     */
    @DESC("搜索")
    @GET("media/search")
    Observable<BaseResult<List<BaseMedia>>> search(@Query("keyword") String keyword, @Query("bStatic") int bStatic,
                                                   @Query("is_version") String version, @Query("is_platform") String platform,
                                                   @Query("time") String time, @Query("is_system") String system,
                                                   @Query("random") String random, @Query("request_time") String requestTime,
                                                   @Query("page") int page);

    /**
     * Sends only the five common fields.
     */
    @DESC("分类")
    @GET("media/category")
    Observable<BaseResult<List<Category>>> category(@Query("is_version") String version, @Query("is_platform") String platform,
                                                    @Query("time") String time, @Query("is_system") String system,
                                                    @Query("random") String random);

    /**
     * Adds a pageSize after the common fields; there is no page number.
     */
    @DESC("热门分类")
    @GET("media/hotlist")
    Observable<BaseResult<List<HotClass>>> hotlist(@Query("is_version") String version, @Query("is_platform") String platform,
                                                   @Query("time") String time, @Query("is_system") String system,
                                                   @Query("random") String random, @Query("pageSize") int pageSize);

    @DESC("分类内容")
    @GET("media/tagcontext")
    Observable<BaseResult<List<BaseMedia>>> tagcontext(@Query("is_version") String version, @Query("is_platform") String platform,
                                                       @Query("time") String time, @Query("is_system") String system,
                                                       @Query("random") String random, @Query("page") int page,
                                                       @Query("tagId") int tagId);

    /**
     * The only call wrapped in Base2Result, so success is judged by status rather than by code.
     */
    @DESC("最新写真")
    @GET("media/newslist")
    Observable<Base2Result<List<SecretPhotos>>> Newslist(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Retrofit adds each map entry as a query parameter; a null key or value makes the call throw.
     */
    @DESC("动态壁纸分类")
    @GET("wallpaper/types")
    Observable<BaseResult<WallpaperClass>> liveWallpaper(@QueryMap Map<String, String> common);

    @DESC("静态壁纸分类")
    @GET("wallpaper/category")
    Observable<BaseResult<List<Static>>> getCategory(@QueryMap Map<String, String> map);

    /**
     * Category and paging fields go in the map, as for the other wallpaper calls.
     */
    @DESC("静态壁纸图片")
    @GET("wallpaper/images")
    Observable<BaseResult<Img>> getCategoryImage(@QueryMap Map<String, String> map);

    @DESC("动态壁纸")
    @GET("wallpaper/live")
    Observable<BaseResult<Dynamic>> live(@QueryMap Map<String, String> map);
}
