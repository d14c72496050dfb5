package com.zenratro.apk.ui.activity.view;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.TabFragmentPagerAdapter;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.service.CallListenerService;
import com.zenratro.apk.ui.Dialog.MsgDialog;
import com.zenratro.apk.ui.Dialog.MyDailog;
import com.zenratro.apk.ui.Dialog.PrivacyDialog;
import com.zenratro.apk.ui.Fragment.view.ClassFragment;
import com.zenratro.apk.ui.Fragment.view.HomeFragment;
import com.zenratro.apk.ui.Fragment.view.MyFragment;
import com.zenratro.apk.ui.Fragment.view.ShortVideoFragment;
import com.zenratro.apk.utils.AppSigning;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DownloadUtil;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.utils.MySwitch;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;
import com.zenratro.apk.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.txt_checkmakeup)
    TextView txt_checkmakeup;
    @BindView(R.id.txt_remind)
    TextView txt_remind;
    @BindView(R.id.txt_featured)
    TextView txt_featured;
    @BindView(R.id.txt_mine)
    TextView txt_mine;

    @BindView(R.id.checkmakeup)
    ImageView checkmakeup;
    @BindView(R.id.remind)
    ImageView remind;
    @BindView(R.id.featured)
    ImageView featured;
    @BindView(R.id.mine)
    ImageView mine;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ad)
    TextView ad;
    @BindView(R.id.app_name)
    TextView app_name;

    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.install)
    RelativeLayout install;
    int PERMISSIONS_REQUEST_CODE = 1000;

    private VideoViewManager mVideoViewManager;
    public static int PageChange = 0;
    private long mExitTime;

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ShortVideoFragment());
        fragments.add(new ClassFragment());
        fragments.add(new MyFragment());
        //创建适配器
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        //ViewPager加载适配器
        viewpage.setAdapter(pagerAdapter);
        viewpage.setCurrentItem(PageChange);
        viewpage.setEnabled(false);//设置ViewPage不可滑动
        viewpage.setOffscreenPageLimit(fragments.size());
        checkmakeup.setImageResource(R.mipmap.home_tabbar_n);
        remind.setImageResource(R.mipmap.find_tabbar_select);
        featured.setImageResource(R.mipmap.movie_tabbar_select);
        mine.setImageResource(R.mipmap.me_tabbar_select);
        txt_checkmakeup.setTextColor(getResources().getColor(R.color.c_999999));
        txt_remind.setTextColor(getResources().getColor(R.color.c_999999));
        txt_featured.setTextColor(getResources().getColor(R.color.c_999999));
        txt_mine.setTextColor(getResources().getColor(R.color.c_999999));
        viewpage.setOnPageChangeListener(new MyPagerChangeListener());
        mVideoViewManager = VideoViewManager.instance();
        // At start: the dangerous permissions the manifest declares and that are not granted yet;
        // the app's folders are made when the answer comes.
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            initFile();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
        // A ringing call flashes only while the ring listener runs.
        if (DataSaveUtils.getInstance().get_CallFlash()) {
            startService(new Intent(this, CallListenerService.class));
        }
        // First start: the consent dialog; agreeing is kept, declining closes the app.
        if (DataSaveUtils.getInstance().is_first()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setNewListener(new PrivacyDialog.NewSubmit() {
                @Override
                public void no() {
                    finish();
                }

                @Override
                public void yes() {
                    DataSaveUtils.getInstance().setIs_first(false);
                }
            });
            privacyDialog.show();
        }

        Log.e("hjw",AppSigning.getSha1(this));
    }
    List<Fragment>  fragments        = new ArrayList<>();
    @Override
    protected int getLayouId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.rv_checkmakeup, R.id.rv_remind, R.id.rv_featured, R.id.rv_mine, R.id.download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_mine:
                viewpage.setCurrentItem(3);
                PageChange = 3;
                break;
            case R.id.rv_featured:
                viewpage.setCurrentItem(2);
                PageChange = 2;
                break;
            case R.id.rv_remind:
                viewpage.setCurrentItem(1);
                PageChange = 1;
                break;
            case R.id.rv_checkmakeup:
                viewpage.setCurrentItem(0);
                PageChange = 0;
                break;

            case R.id.download:
                if(Tool.isAppInstallen(HomeActivity.this, MySwitch.getBd_apk())){

                    Intent intent = getPackageManager().getLaunchIntentForPackage(MySwitch.getBd_apk());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    String target = getExternalFilesDir(null)+"/Download/";
                    File apkFile = new File(target+MD5Utils.digest(MySwitch.getUrl_apk())+".apk");
                    if(apkFile.exists()){
                        installAPK(apkFile);
                    }else{
                        DownloadUtil.get().download(MySwitch.getUrl_apk(), target, MD5Utils.digest(MySwitch.getUrl_apk())+".apk", new DownloadUtil.OnDownloadListener(){
                            @Override
                            public void onDownloadSuccess(File file) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    installAPK(file);
                                    download.setText("安装");
                                });
                            }
                            @Override
                            public void onDownloading(int progress) {
                                Log.e("progress+++++", "%" + progress);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        download.setText(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                MyDailog.hideProgress();
                                Log.e("Exception+++++", String.valueOf(e.getMessage()));
                                new Handler(Looper.getMainLooper()).post(() -> MyUtils.show(e.getMessage()));
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        install();

    }

    public void install(){
        if(DataUtils.getInstance().is_AD()){
            install.setVisibility(View.GONE);
        }else if(Tool.isAppInstallen(HomeActivity.this, MySwitch.getBd_apk())){
            install.setVisibility(View.GONE);
        }else{
            install.setVisibility(View.VISIBLE);

            MultiTransformation multi = new MultiTransformation(
                new CenterCrop(), new RoundedCorners(14));
            Glide.with(this).
                    load(MySwitch.getLogo_apk()).
                    apply(RequestOptions.bitmapTransform(multi)).
                    into(icon);
            ad.setText(MySwitch.getAdname_apk());
            app_name.setText(MySwitch.getName_apk());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onEventBase(BaseMessage<String> message) {
        super.onEventBase(message);
        if(message.getCode()==EventUtil.Update5){
            // From Android 10 on, the phone app is a role that the system grants on request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER), 30000);
                return;
            }
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,getPackageName());
            startActivityForResult(intent, 30000); //同意更换
        }else if(message.getCode()==900000){
            install();
        }else if(message.getCode()==EventUtil.msg||message.getCode()==EventUtil.msg1){
            // A scripted message arrived: the banner opens the chat, or the unlock gate while locked.
            MsgDialog msgDialog = new MsgDialog(this, new Gson().fromJson(message.getData(), Anchor.class));
            msgDialog.setNewListener(new MsgDialog.NewSubmit() {
                @Override
                public void AD() {
                    ((HomeFragment) fragments.get(0)).onClickS();
                }

                @Override
                public void yes() {
                }
            });
            msgDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            initFile();
        }
    }

    public void initFile() {
        File sdRoot = new File(Constant.path);
        File mMusic = new File(Constant.My_Music);
        File mImage = new File(Constant.My_Photo);
        File mVideo = new File(Constant.My_Video);
        exists(sdRoot);
        exists(mMusic);
        exists(mImage);
        exists(mVideo);
    }



    public void exists(File file) {
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // leaving the short video tab releases its players
            if (PageChange != position) {
                if (PageChange == 1) {
                    getVideoViewManager().releaseByTag("list");
                    getVideoViewManager().releaseByTag("seamless", false);
                }
                PageChange = position;
            }
            switch (position) {
                case 0:
                    EventUtil.post(new BaseMessage<>(HomeActivity.this,EventUtil.play,"0"));
                    checkmakeup.setImageResource(R.mipmap.home_tabbar_n);
                    remind.setImageResource(R.mipmap.find_tabbar_select);
                    featured.setImageResource(R.mipmap.movie_tabbar_select);
                    mine.setImageResource(R.mipmap.me_tabbar_select);
                    txt_checkmakeup.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_remind.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_featured.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_mine.setTextColor(getResources().getColor(R.color.c_999999));
                    break;
                case 1:
                    EventUtil.post(new BaseMessage<>(HomeActivity.this,EventUtil.play,"1"));
                    viewpage.setCurrentItem(1);
                    checkmakeup.setImageResource(R.mipmap.home_tabbar_select);
                    remind.setImageResource(R.mipmap.find_tabbar_n);
                    featured.setImageResource(R.mipmap.movie_tabbar_select);
                    mine.setImageResource(R.mipmap.me_tabbar_select);
                    txt_checkmakeup.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_remind.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_featured.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_mine.setTextColor(getResources().getColor(R.color.c_999999));
                    break;
                case 2:
                    EventUtil.post(new BaseMessage<>(HomeActivity.this,EventUtil.play,"2"));
                    viewpage.setCurrentItem(2);
                    checkmakeup.setImageResource(R.mipmap.home_tabbar_select);
                    remind.setImageResource(R.mipmap.find_tabbar_select);
                    featured.setImageResource(R.mipmap.movie_tabbar_n);
                    mine.setImageResource(R.mipmap.me_tabbar_select);
                    txt_checkmakeup.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_remind.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_featured.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_mine.setTextColor(getResources().getColor(R.color.c_999999));
                    break;
                case 3:
                    EventUtil.post(new BaseMessage<>(HomeActivity.this,EventUtil.play,"3"));
                    viewpage.setCurrentItem(3);
                    checkmakeup.setImageResource(R.mipmap.home_tabbar_select);
                    remind.setImageResource(R.mipmap.find_tabbar_select);
                    featured.setImageResource(R.mipmap.movie_tabbar_select);
                    mine.setImageResource(R.mipmap.me_tabbar_n);
                    txt_checkmakeup.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_remind.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_featured.setTextColor(getResources().getColor(R.color.c_999999));
                    txt_mine.setTextColor(getResources().getColor(R.color.c_999999));
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    @Override
    public void onBackPressed() {

        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MyUtils.show("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }



    @Override
    protected void onDestroy() {
        //周期函数
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void installAPK(File file) {
        if(!file.exists()){
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }


}
