/*
 * Sets up process-wide state when the app starts. A static block registers the default header and
 * footer builders for SmartRefreshLayout. onCreate stores the instance in a static field, builds
 * the Dagger AppComponent with Retrofit pointed at Constant.BaseUrl1, and then starts the
 * download, database, preferences, ad, analytics and device-identifier helpers in a fixed order.
 * The static accessors getInstance, getAppComponent and getChannel all read that stored instance,
 * so they return null or throw if called before onCreate has run. The OAID comes back through a
 * callback that writes a static field.
 */
package com.zenratro.apk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.arialyy.aria.core.Aria;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.permissions.XXPermissions;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.ExecuteTaskManager;
import com.zenratro.apk.XmAd.TTAdManagerHolder;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.retrofit.ApiModule;
import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.retrofit.ApplicationModule;
import com.zenratro.apk.retrofit.DaggerAppComponent;
import com.zenratro.apk.retrofit.RetrofitModule;
import com.zenratro.apk.utils.MiitHelper;
import com.zenratro.apk.utils.SpUtils;
import com.zenratro.apk.utils.Tool;
import com.zenratro.apk.widget.customview.MyRefreshHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class CallApplication extends Application {


    /**
     * Null until onCreate builds the graph. Code can read it directly or through getmAppComponent
     * and getAppComponent.
     */
    public AppComponent mAppComponent;
    /**
     * Stays null until the first getProxy call creates it.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Static reference to this instance, assigned at the start of onCreate. Every static accessor
     * depends on it.
     */
    private static CallApplication appContext;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs for each layout that needs a header. It sets the layout's primary colors before
            // returning the custom MyRefreshHeader.
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new MyRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });
    }

    /**
     * Casts the application context to CallApplication, so the Application class declared in the
     * manifest must be this one or the cast throws ClassCastException. The first call builds the
     * proxy through newProxy and stores it, and later calls return that same stored instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        CallApplication app = (CallApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * Passed to MiitHelper at the end of onCreate. When identifiers arrive, it logs them and
     * stores them in the static oaid field that getOaid returns.
     */
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String ids) {
            //此处获取到oaid
            Log.e("++++++ids: ", ids);
            oaid=ids;
        }
    };

    /**
     * Null until the MiitHelper callback fires, so getOaid can return null early in the process.
     */
    private static String oaid;
    /**
     * Written only by the two-argument setIsSupportOaid. Until then it stays 0, so getErrorCode
     * returns "0".
     */
    private static int errorCode;
    private static boolean isSupportOaid=true;  //默认支持OAID
    /**
     * Overwritten on every getChannel call, so it holds only the last lookup and never
     * short-circuits a new one.
     */
    private static  String  mChannel;
    public static String getOaid() {
        return oaid;
    }
    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }
    public static boolean isSupportOaid(){
        return isSupportOaid;
    }
    public static void setIsSupportOaid(boolean isSupport){
        isSupportOaid = isSupport;
    }
    /**
     * Records the support flag and the error code together. The one-argument overload changes only
     * the flag and keeps the previous code.
     */
    public static void setIsSupportOaid(boolean isSupport, int code){
        isSupportOaid = isSupport;
        errorCode = code;
    }


    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time onCreate initializes the libraries.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first. getChannel, which the analytics setup further down calls, reads
        // appContext, as do getInstance and getAppComponent.
        appContext=this;

        XXPermissions.setScopedStorage(true);//权限申请器适配分区存储

        // Built once per process. getAppComponent hands out this same component, and its Retrofit
        // module uses Constant.BaseUrl1 as the base URL.
        mAppComponent=DaggerAppComponent
                .builder()
                .apiModule(new ApiModule())
                .applicationModule(new ApplicationModule(this))
                .retrofitModule(new RetrofitModule(Constant.BaseUrl1))
                .build();
//        初始化Aria
        Aria.init(this);

//        初始化SQLite
        LitePal.initialize(this);
//        初始化SP
        SpUtils.getInstance().init(appContext);
//      初始化广告
        AdCode.getInstance().init(appContext);


        //定时执行线程
        ExecuteTaskManager.getInstance().init();

        //初始化穿山甲广告
        TTAdManagerHolder.init(this);
        //初始化快手广告
        initKSSDK(this);

        //        友盟统计
        UMConfigure.init(appContext, "YOUR_UMENG_APPKEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE , null);
        //开启友盟日志
        UMConfigure.setLogEnabled(true);
        // setup UMENG Analytics SDK
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //获取OAID等设备标识
        MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
        // Starts the device-identifier lookup after all other setup. The result reaches
        // appIdsUpdater, which fills oaid.
        miitHelper.getDeviceIds(getApplicationContext());
    }


    /**
     * Reads the channel from the installed APK using Constant.channelKey. If that returns null or
     * an empty string (TextUtils.isEmpty covers both), it falls back to the channel_name string
     * resource. It dereferences appContext, so calling it before onCreate throws
     * NullPointerException.
     */
    public static String getChannel()
    {
        mChannel = Tool.getChannelFromApk(appContext,Constant.channelKey);
        if(!TextUtils.isEmpty(mChannel))
        {
           return mChannel;
        }
        return appContext.getResources().getString(R.string.channel_name);
    }


    public AppComponent getmAppComponent() {
        return mAppComponent;
    }

    /**
     * Goes through getInstance. It throws NullPointerException before onCreate stores the
     * instance, and returns null if called after that but before the component is built.
     */
    public static AppComponent getAppComponent(){
        return getInstance().getmAppComponent();
    }
    public static CallApplication getInstance() {
        return appContext;
    }
    /**
     * Called only from getProxy, which keeps the result so one proxy is reused.
     */
    private HttpProxyCacheServer newProxy() {
        //视频缓存
        return new HttpProxyCacheServer(this);
    }


///////////////////////-----------快手广告sdk的初始化-----------/////////////////////////////////

    public static void initKSSDK(Context context) {
        // Called from onCreate with the application. The config enables debug mode and
        // notifications.
        KsAdSDK.init(context,
                new SdkConfig.Builder()
                        .appId("YOUR_KS_APP_ID")
                        .appName("test-android-sdk")
                        .showNotification(true)
                        .debug(true)
                        .build()
        );
    }

}
