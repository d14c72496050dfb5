/*
 * Startup screen that stores ad placement ids, sends user, channel and switch requests to the
 * server, and shows a splash ad before moving on. init injects the presenter, stores a Channel
 * built from string resources, resets a persisted amount on first run, and requests a user id only
 * when none is stored. The presenter's results come back through the SearchContacts.View
 * callbacks, which write the uid and config into DataUtils. The splash ad's onJump callback opens
 * HomeActivity unless isActive is set, and finishes this activity in both cases.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.KsAd.KsLoadSplashScreenAd.AdSplashScreenLoadCallbackListener;
import com.zenratro.apk.XmAd.KsAd.KsLoadSplashScreenAd.KsLoadSplashScreenAd;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;
import com.zenratro.apk.ui.activity.component.DaggerSearchComponent;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MySwitch;
import com.zenratro.apk.utils.MyUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class LauncherActivity extends BaseActivity implements SearchContacts.View {

    @BindView(R.id.frameLayout)
    FrameLayout framelayout;

    @BindView(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;

    //为true时只展示开屏广告，结束后不再打开首页
    boolean isActive = false;

    @BindView(R.id.time)
    TextView time;

    @Inject
    SearchPresenter Presenter;

    @Override
    protected void init() {
        // Injection must run first, because Presenter stays null until inject fills it and it is
        // used below.
        DaggerSearchComponent.builder().appComponent(CallApplication.getAppComponent())
                .searchModule(new SearchModule(this)).build()
                .inject(this);

        // The Channel holds seven ad ids from string resources plus a final 1, and it is stored in
        // DataUtils before any server reply arrives.
        Channel channel = new Channel
              (getResources().getString(R.string.ad_open),
                getResources().getString(R.string.ad_window),
                getResources().getString(R.string.ad_information),
                getResources().getString(R.string.ad_unlock),
                getResources().getString(R.string.ad_swindow),
                getResources().getString(R.string.ad_banner),
                getResources().getString(R.string.ad_video),
                1);
        isActive = getIntent().getBooleanExtra("isActive", false);
        DataUtils.getInstance().setChannel(channel);
        // Control starts at 2 and is replaced by MySwitch.getAd_window_number() only if OnSwitch
        // later receives a 200 result.
        DataUtils.getInstance().setControl(2);

        // is_first and set_first together make the reset to zero happen on the first launch only.
        if(DataUtils.getInstance().is_first()){
            DataUtils.getInstance().setAmount(0);
            DataUtils.getInstance().set_first();
        }

        // A uid is requested only when none is stored; is_root is sent as 1 when no file exists at
        // Constant.path and as 0 otherwise.
        if(DataUtils.getInstance().getUid() == null){
            File file = new File(Constant.path);
            int is_root = 0;
            if(!file.exists()){
                is_root = 1;
            }
            Presenter.UserUid(DeviceUtils.getSystemModel(), DeviceUtils.getSystemVersion()
                    ,DeviceUtils.getUniqueSerialNumber(), is_root);
        }
        // Both requests are sent on every launch, without waiting for the uid request to finish.
        Presenter.channel(CallApplication.getChannel());
        Presenter.Switch(DeviceUtils.getAppVersionName(this));

            // The splash ad is requested right away, alongside the server calls; onJump ignores
            // its type argument, so every outcome leads to the same navigation.
            XDreamAdUtil.getInstance().get(this).setAdLoad(new KsLoadSplashScreenAd
                            .AdLoadBuilder()
                            .setAdCallbackListener(new AdSplashScreenLoadCallbackListener() {
                                @Override
                                public void onJump(int type) {
                                    // finish runs after either branch, so after onJump the
                                    // launcher leaves the back stack whether or not HomeActivity
                                    // was opened.
                                    if(!isActive){
                                        startActivity(new Intent(LauncherActivity.this,HomeActivity.class));
                                        overridePendingTransition(0,0);
                                    }
                                    finish();
                                }
                                @Override
                                public void onRetry() {
                                }
                            }).create())
                    .AdAchieve();
        // The ad utility's init runs only on a normal launch, not when isActive was passed in.
        if(!isActive){
            Log.e("hjw","开始缓存视频");
            XDreamAdUtil.getInstance().get(this).init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void OnUserUid(BaseResult<Uid> result) {
        // Only code 200 stores the uid; any other code shows the server message and leaves the uid
        // null, so the next launch requests it again.
        if(result.getCode() == 200){
            DataUtils.getInstance().setUid(result.getBody());
        }else{
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void OnSwitch(BaseResult<List<Config>> result) {
        // A non-200 result changes nothing, so control keeps the value 2 set in init.
        if(result.getCode() == 200){
            DataUtils.getInstance().setConfig(result.getBody());
            DataUtils.getInstance().setControl(MySwitch.getAd_window_number());
        }
    }

    /**
     * The server's channel is ignored here, so the resource-built Channel from init stays in
     * force.
     */
    @Override
    public void OnChannel(BaseResult<Channel> result) {

    }

    @Override
    public void OnRandom(BaseResult<MyVideo> result) {

    }

    @Override
    public void OnStatistics(BaseResult<Object> result) {

    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_launcher;
    }
}
