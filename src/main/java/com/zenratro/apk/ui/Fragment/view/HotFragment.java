/*
 * Shows a vertically paged feed of full-screen looping videos fetched 16 at a time, where a single
 * shared FullScreenVideoView is moved into whichever page is selected and played there. Paging
 * callbacks from ViewPagerLayoutManager call playCurVideo, which wires that page's controls,
 * re-parents the video view and hands off to autoPlayVideo for the URI, sizing and cover handling.
 * Pages other than the first can be gated by DataUtils flags: onClickS pauses playback and may
 * open an unlock dialog whose rewarded ads raise a stored count until it reaches a control value.
 * The controller's download action also runs through a rewarded ad, then an Aria download whose
 * completion callback acts on the JSON Download record stored with the task.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.R;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.Download;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.adapter.Video2Adapter;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.service.PhoneCallService;
import com.zenratro.apk.ui.Dialog.MyDailog;
import com.zenratro.apk.ui.Dialog.UnlockingDialog;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.ui.activity.view.PreviewCallActivity;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.RingtoneHelper;
import com.zenratro.apk.utils.Tool;
import com.zenratro.apk.utils.WallpaperUtils;
import com.zenratro.apk.widget.ControllerView2;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.LikeView;
import com.zenratro.apk.widget.viewpagerlayoutmanager.OnViewPagerListener;
import com.zenratro.apk.widget.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, receiving feed results, and as the Aria download listener
 * registered in init; position, entity, ivPlay and ivCurCover hold the state of the page currently
 * owning the video view.
 */
public class HotFragment extends BaseFragment implements DownloadTaskListener, ClassContacts.View {
    @Inject
    ClassPresenter presenter;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private FullScreenVideoView videoView;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    ImageView ivCurCover;
    private Video2Adapter adapter;
    private final String APP_AUTHORITY = "com.carrydream.callshow.fileProvider";
    private String id = "51";
    /**
     * Index of the page that last received the video view; it stays -1 until playCurVideo finds a
     * laid-out page, and the play event replays this index.
     */
    private int position = -1;
    /**
     * Feed page number sent to the presenter; OngetNewVideo compares it with 1 to choose between
     * replacing and appending the list.
     */
    int page = 1;
    ImageView ivPlay;


    @Override
    protected int getLayoutId() {
        return R.layout.hot_fragment;
    }
    @Override
    protected void init() {
        ImmersionBar.with(this).barAlpha(0.0f).keyboardEnable(false).init();
        Aria.download(this).register();
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this)).build().inject(this);
        // One video view is created for the whole fragment and moved between pages rather than one
        // per item.
        videoView = new FullScreenVideoView(getContext());
        adapter = new Video2Adapter(getActivity(),getContext());
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext());
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        recyclerView.setAdapter(adapter);
        setViewPagerLayoutManager();
        setRefreshEvent();
        // Runs after the Dagger injection above, since presenter is null until inject sets it; the
        // listener is already installed so onInitComplete can play the first page once data lays
        // out.
        presenter.getNewVideo(page,16);
        videoView.setBackgroundColor(getResources().getColor(R.color.transparent));
        videoView.setFocusable(false);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.setFocusable(false);
        // Playback only resumes when the static HomeActivity.PageChange equals 1 and the ad flag
        // is off, so returning to the fragment with gating active leaves the video paused.
        if (HomeActivity.PageChange == 1 && !DataUtils.getInstance().is_AD()){
            videoView.start();
        }
    }
    @Override
    public void onEventBase(@NonNull BaseMessage<String> message) {
        super.onEventBase(message);
        videoView.setFocusable(false);
        // A play event with data "1" replays the current page with isPlay true; any other data
        // pauses. getData is compared by calling equals on it, so a null payload throws.
        if (message.getCode() == EventUtil.play){
            if (message.getData().equals("1")){
                playCurVideo(true,position);
            }else {
                videoView.pause();
            }
        }
    }

    /**
     * Item bound to the video view by autoPlayVideo; the reward ad download reads its URL, so the
     * file fetched is the current page's video, not the MyVideo passed to download.
     */
    MyVideo entity;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the Aria registration made in init so download callbacks stop reaching this
        // fragment after destruction.
        Aria.download(this).unRegister();
        EventUtil.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.setFocusable(false);
        videoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.setFocusable(false);
        // stopPlayback releases the player, whereas onPause only pauses it.
        videoView.stopPlayback();
        Log.e("hjw","onStop");
    }


    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // Runs once the layout manager has laid out its first page; isPlay false attaches
                // and prepares the first video without starting it, so the cover stays visible.
                playCurVideo(false,0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The cover hidden when the previous video started is shown again so the released
                // page shows its still image instead of a blank area.
                if (ivCurCover != null) {
                    ivCurCover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Items of type 1 are the ad placeholders inserted in OngetNewVideo; no video is
                // attached to them, so the view stays on the last real page until another real
                // page is selected.
                if (adapter.getData().get(position).getType() != 1){
                    if (position == 0){
                        playCurVideo(true,position);
                    }else {
                        // Every page after the first goes through onClickS first, which pauses and
                        // may open the unlock dialog; if the ad flag is still set afterwards the
                        // video is only prepared, not started.
                        onClickS();
                        if (DataUtils.getInstance().is_AD()){
                            playCurVideo(false,position);
                        }else {
                            playCurVideo(true,position);
                        }
                    }
                }
            }
        });
    }

    private void setRefreshEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more spinner is closed at once; the next page is requested 900 ms
                // later, and page is incremented only when that delayed call runs.
                smartRefreshLayout.finishLoadMore();
                new Handler().postDelayed(() -> presenter.getNewVideo(++page,16),900);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so OngetNewVideo replaces the adapter data instead of
                // appending.
                page = 1;
                presenter.getNewVideo(page,16);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void dettachParentView(ViewGroup parentView) {
        // The shared video view may still belong to the previous page's container and must be
        // removed first, since a view can have only one parent.
        ViewGroup viewGroup = (ViewGroup) videoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(videoView);
        }
        // Index 0 puts the video under the container's other children, so the cover, play icon and
        // controls drawn later stay on top of it.
        parentView.addView(videoView, 0);
    }

    private void playCurVideo(boolean isPlay,int playPosition) {
        Log.e("hjw",playPosition + "-----" + position);
        videoView.setFocusable(false);
        View itemView = viewPagerLayoutManager.findViewByPosition(playPosition);
        // Pages not currently laid out have no view; the call then does nothing and position keeps
        // its previous value.
        if (itemView == null) {
            return;
        }
        ViewGroup parentView = itemView.findViewById(R.id.rl_container);
        LikeView likeView = parentView.findViewById(R.id.likeview);
        ControllerView2 controller = parentView.findViewById(R.id.controller);
        ivPlay = parentView.findViewById(R.id.iv_play);
        ImageView ivCover = parentView.findViewById(R.id.iv_cover);
        ivPlay.setAlpha(0.4F);
        // Controller listeners are reset on each play so their callbacks refer to the page now
        // showing the video.
        ControllerEvent(controller,playPosition);
        // Tap toggles playback: a playing video pauses and shows the play icon; otherwise it
        // starts only when PageChange is 1, and on pages after the first only when the ad flag is
        // off, else the unlock flow opens instead.
        likeView.setOnPlayPauseListener(() -> {
             if (videoView.isPlaying()){
                videoView.pause();
                ivPlay.setVisibility(View.VISIBLE);
            }else if (HomeActivity.PageChange == 1){
                 if (playPosition == 0){
                     videoView.start();
                     ivPlay.setVisibility(View.GONE);
                 }else {
                     if (DataUtils.getInstance().is_AD()){
                         onClickS();
                     }else {
                         videoView.start();
                         ivPlay.setVisibility(View.GONE);
                     }
                 }
             }
        });
        // position is updated before re-parenting so the play event and later callbacks act on the
        // new page.
        position = playPosition;
        dettachParentView(parentView);
        autoPlayVideo(isPlay,position, ivCover);
    }
    private void autoPlayVideo(boolean isPlay, int position, ImageView ivCover) {
        // Index follows the adapter's current list, so playPosition must be valid in adapter data
        // as well as laid out.
        entity  = adapter.getData().get(position);
        String URL = null;
        try {
            // The stored URL is percent-decoded before parsing; if UTF-8 decoding failed URL would
            // stay null and Uri.parse receives null.
            URL = URLDecoder.decode(entity.getUrl().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        videoView.setVideoURI(Uri.parse(URL));
        // start may be called before preparation finishes; the view begins playback once prepared.
        // The isPlay false path only sets the URI.
        if (HomeActivity.PageChange == 1 && isPlay){
            videoView.start();
        }
        videoView.setOnPreparedListener(mp -> {
            // Sizes the video to fill the container height, widening to screen width when too
            // narrow. Example: 800x2000 video, container 2000 tall, screen 1080 wide gives ratio
            // 0.4 and width 800; 800 < 1080, so width becomes 1080 and height 1080/0.4 = 2700.
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                int videoWidth = mp1.getVideoWidth();
                int videoHeight = mp1.getVideoHeight();
                if (videoHeight > 0 && videoWidth > 0) {
                    float videoRatio = ((float) videoWidth) / ((float) videoHeight);
                    ViewGroup viewGroup = (ViewGroup) videoView.getParent();
                    int containerHeight = viewGroup != null ? viewGroup.getHeight() : videoHeight;
                    // Width follows the container height; with a 1080x1920 video (ratio 0.5625)
                    // and a 2000-pixel container this gives 1125x2000, wider than a 1080 screen,
                    // so the check below keeps it.
                    int changeWidth = (int) (containerHeight * videoRatio);
                    int changeHeight = containerHeight;
                    if (changeWidth < DeviceUtils.getScreenWidth(getContext())){
                        changeWidth = DeviceUtils.getScreenWidth(getContext());
                        changeHeight = (int) (changeWidth/videoRatio);
                    }
                    videoView.getHolder().setFixedSize(changeWidth, changeHeight);
                    videoView.setMeasure(changeWidth, changeHeight);
                    // Centres the oversized video horizontally: for 1125 wide on a 1080 screen the
                    // distance is -45 and integer halving gives -22, shifting it left; when width
                    // equals screen width the shift is 0.
                    int distanceX = (DeviceUtils.getScreenWidth(getContext()) - changeWidth);
                    videoView.setTranslationX(distanceX / 2);
                    videoView.requestLayout();
                }
            });
            // Each video repeats until the page changes, which moves the view and sets a new URI.
            mp.setLooping(true);
            // Waits 300 ms after preparation before hiding the cover and play icon, which keeps
            // the still image until the first frames draw; when isPlay is false both stay visible.
            new CountDownTimer(300,300) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (isPlay){
                        ivCover.setVisibility(View.GONE);
                        if (ivPlay != null){
                            ivPlay.setVisibility(View.GONE);
                        }
                        // Remembered so onPageRelease can show this cover again when the page
                        // leaves view.
                        ivCurCover = ivCover;
                    }
                }
            }.start();

        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The call's result is discarded; returning false lets the video view apply its
                // default info handling.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mp.isPlaying();
                }
                return false;
            }
        });
    }
    /**
     * position is unused inside the listener; all actions reach the video through the shared
     * fields instead.
     */
    private void ControllerEvent(ControllerView2 controller,int position) {
        controller.setListener(new ControllerView2.OnControllerListener() {

            @Override
            public void onChat(MyVideo VideoBean) {
                Constant.is_pause = true;
                onClickS();
            }

                @Override
                public void onVideo(MyVideo VideoBean) {
                    Constant.is_pause = true;
                    onClickS();
                }

                @Override
                public void onLive(MyVideo VideoBean) {
                    Constant.is_pause = true;
                    onClickS();
                }
                @Override
                public void paly() {
                }
                @Override
                public void download(File file, MyVideo VideoBean) {
                    // Storage permission must be granted before the reward ad is loaded; the
                    // download happens only after that ad's page closes.
                    XXPermissions.with(getContext())
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Nothing happens when only some storage permissions are
                                    // granted.
                                    if (all) {
                                        initFile();
                                        // Cleared so a failed or empty load leaves no previous ad
                                        // for showRewardVideoAd to display; it then shows its
                                        // no-ad message.
                                        mRewardVideoAd = null;
                                        KsVideoPlayConfig config = null;
                                        //场景ID
                                        KsScene.Builder builder = new KsScene.Builder(AdCode.getKsVideoId())
                                                .screenOrientation(0);
                                        Map<String, String> rewardExtraData = new HashMap<>();
                                        rewardExtraData.put("thirdUserId", "test-uerid-jia");
                                        rewardExtraData.put("extraData", "testExtraData");
                                        builder.rewardCallbackExtraData(rewardExtraData);
                                        KsScene airborneScene = builder.build();
                                        KsAdSDK.getLoadManager().loadRewardVideoAd(airborneScene, new KsLoadManager.RewardVideoAdListener() {

                                            @Override
                                            public void onError(int code, String msg) {
                                                Log.e("hjw","激励视频广告请求失败"+code+msg);
                                            }

                                            @Override
                                            public void onRequestResult(int adNumber) {
                                                Log.e("hjw","激励视频广告请求结果返回"+adNumber);
                                            }

                                            @Override
                                            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                                                if (adList != null && adList.size() > 0) {
                                                    mRewardVideoAd = adList.get(0);
                                                    Log.e("hjw","激励视频广告请求成功");
                                                    // GoOn false routes the ad's dismissal into the file
                                                    // download instead of the unlock counter.
                                                    showRewardVideoAd(config,file,false);
                                                }
                                            }
                                        });
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never true means the user chose not to be asked again, so
                                    // only the system settings page can grant it; otherwise a
                                    // short failure message is shown.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(getContext(), permissions);
                                    } else {
                                        MyUtils.show("获取权限失败");
                                    }
                                }
                            });
                }
            });
    }

    public void initFile() {
        // Directory under the app-specific external files folder; getExternalFilesDir(null) is
        // concatenated into the string, so a null return would produce a path starting with
        // "null".
        String FILEPATH = getContext().getExternalFilesDir(null) + "/Download/";
        File downloadFile = new File(FILEPATH);
        exists(downloadFile);
    }
    public void exists(File file) {
        if (!file.exists()) {
            // mkdir creates only the last path segment and its result is ignored.
            file.mkdir();
        }
    }
    /**
     * Common gate for the chat, video and live buttons and for page changes: it always pauses and
     * sets Constant.is_pause, and opens a dialog only when a positive control count is set and the
     * ad flag is on.
     */
    public void onClickS() {
        Constant.is_pause = true;
        videoView.pause();
        // A control of zero or less disables the dialog even when the ad flag is on.
        if (DataUtils.getInstance().getControl() > 0  && DataUtils.getInstance().is_AD() ){
            show();
        }
    }
    /**
     * Chooses the dialog from stored progress. Example: control 3, amount 1 asks for 3 - 1 = 2
     * more views; amount 0 shows the first prompt; amount 3 offers the final unlock with b false;
     * an amount above control shows nothing.
     */
    public void show(){
        int Amout = DataUtils.getInstance().getAmount();
        int Control = DataUtils.getInstance().getControl();
        if (Amout < Control){
            if (Amout == 0){
                Dialog("立即解锁",true);
            }else {
                Dialog("再看" + (Control - Amout) + "次，即可解锁",true);
            }
        }else if (Amout == Control){
            Dialog("开始体验",false);
        }
    }
    UnlockingDialog unlockingDialog;
    /**
     * b true plays a rewarded ad on Unlock; b false marks the unlock done. A new dialog is created
     * on every call and the field keeps only the latest, which the false branch dismisses.
     */
    public void Dialog(String str,boolean b){
        unlockingDialog = new UnlockingDialog(getActivity(),getContext(),str);
        unlockingDialog.setCallback(new UnlockingDialog.Callback() {
            @Override
            public void Unlock() {
                // The video is paused while the ad loads and plays; GoOn true in showRewardVideoAd
                // sends the end of playback back to show with an incremented count, which opens
                // the next dialog.
                if (b){
                    videoView.pause();
                    GoOn = true;
                    mRewardVideoAd = null;
                    KsVideoPlayConfig config = null;
                    //场景ID
                    KsScene.Builder builder = new KsScene.Builder(AdCode.getKsVideoId())
                            .screenOrientation(0);
                    Map<String, String> rewardExtraData = new HashMap<>();
                    rewardExtraData.put("thirdUserId", "test-uerid-jia");
                    rewardExtraData.put("extraData", "testExtraData");
                    builder.rewardCallbackExtraData(rewardExtraData);
                    KsScene airborneScene = builder.build();
                    KsAdSDK.getLoadManager().loadRewardVideoAd(airborneScene, new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.e("hjw","激励视频广告请求失败"+code+msg);
                        }
                        @Override
                        public void onRequestResult(int adNumber) {
                            Log.e("hjw","激励视频广告请求结果返回"+adNumber);
                        }
                        @Override
                        public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                            if (adList != null && adList.size() > 0) {
                                mRewardVideoAd = adList.get(0);
                                Log.e("hjw","激励视频广告请求成功");
                                showRewardVideoAd(config,null,true);
                            }
                        }
                    });
                }else {
                    // Records the success event, then calls set_AD before dismissing; is_AD is
                    // checked again after each dismissal, in onClickS and on page changes.
                    Tool.onEventObject(getContext(),"window_unlock_success_nums");
                    DataUtils.getInstance().set_AD();
                    unlockingDialog.dismiss();
                }
            }
            @Override
            public void dismiss() {
                // Resuming after the dialog closes is limited to API 24 and above and only happens
                // when the ad flag has been cleared.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (!DataUtils.getInstance().is_AD()){
                        videoView.start();
                    }
                }
            }
        });
        Tool.onEventObject(getContext(),"window_unlock_nums");
        unlockingDialog.show();
    }
    /**
     * The parameter of the same name in showRewardVideoAd shadows this field, so its listener
     * reads the argument passed in, not this value.
     */
    private boolean GoOn = true;
    KsRewardVideoAd mRewardVideoAd;
    /**
     * Shows the most recently loaded reward ad if it is still usable; GoOn true counts a finished
     * view toward unlocking, false downloads file when the ad page closes. A null or disabled ad
     * only shows a message.
     */
    private void showRewardVideoAd(KsVideoPlayConfig config, File file,boolean GoOn) {
        if (null != mRewardVideoAd && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.e("hjw","激励视频广告点击");
                }
                @Override
                public void onPageDismiss() {
                    // The download branch runs on dismissal whether or not the ad was watched to
                    // the end; file is non-null only on this branch, passed from the controller's
                    // download callback.
                    if (!GoOn){
                        // Type 5 is the only Download type created here; onTaskComplete reads it
                        // back from the task's extend field to show success and add the file to
                        // the media store.
                        Download download = new Download(5,file.getAbsolutePath());
                        if (!file.exists()){
                            try {
                                MyDailog.showProgress(getContext(),"资源加载中...");
                                // Here this is the anonymous listener, not the fragment; the URL
                                // comes from entity, so the current page's video is fetched, with
                                // a progress dialog hidden by onTaskFail or onTaskComplete.
                                Aria.download(this)
                                        .load(URLDecoder.decode(entity.getUrl().toString(), "UTF-8"))
                                        .setExtendField(new Gson().toJson(download))
                                        .setFilePath(file.getAbsolutePath(),true)
                                        .create();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }else {
                            MyUtils.show("下载成功");
                        }
                    }
                }
                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.e("hjw","激励视频广告播放出错");
                }
                @Override
                public void onVideoPlayEnd() {
                    // Counts only completed plays: amount rises by one, then show picks the next
                    // dialog, or none once amount passes control.
                    if (GoOn){
                        DataUtils.getInstance().setAmount(DataUtils.getInstance().getAmount() + 1);
                        show();
                    }
                }
                @Override
                public void onVideoPlayStart() {
                    Log.e("hjw","激励视频广告播放开始");
                }
                @Override
                public void onRewardVerify() {
                    Log.e("hjw","激励视频广告获取激励");
                }
            });
            mRewardVideoAd.showRewardVideoAd(getActivity(), config);
        } else {
            MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> listBaseResult) {
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> categoryBaseResult) {
    }
    @Override
    public void Onhotlist(BaseResult<List<HotClass>> hotPage) {
    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> contextPage) {
        // Success results are ignored on both branches; only a non-zero retcode acts, showing the
        // server message.
        if (contextPage.getRetcode() == 0){
            if (page == 0){

            }else {

            }
        }else {
            MyUtils.show(contextPage.getMsg());
        }
    }
    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> body) {
        // Non-zero retcode leaves the adapter unchanged and shows the server message.
        if (body.getRetcode() == 0){
            List<MyVideo> liList = new ArrayList<>();
            for (MyVideo bean : body.getData()){
                // Each video gets a like count picked at random from Tool.likes before display.
                bean.setLikes(Tool.getArrayRandom(Tool.likes));
                liList.add(bean);
            }
            // every even slot after the first becomes an ad placeholder
            if (page == 1){
                List<MyVideo> list = new ArrayList<>();
                // Placeholders replace rather than insert: from 5 items, indices 0, 1 and 3 come
                // from getBody and 2 and 4 become MyVideo(1), so the items at those indices are
                // not added. Real items are taken from getBody, not from liList.
                for (int i = 0; i < liList.size(); i++){
                    if (i%2 == 0 && i != 0){
                        list.add(new MyVideo(1));
                    }else {
                        list.add(body.getBody().get(i));
                    }
                }
                // Page 1 replaces the whole list, which lays pages out again and can fire
                // onInitComplete to prepare the first video.
                adapter.setNewInstance(list);
            }else {
                List<MyVideo> list = new ArrayList<>();
                for (int i = 0; i < liList.size(); i++){
                    if (i%2 == 0 && i != 0){
                        list.add(new MyVideo(1));
                    }else {
                        list.add(body.getBody().get(i));
                    }
                }
                // Later pages use the same even-index replacement per batch, so index 0 of each
                // new batch stays real.
                adapter.addData(list);
            }
        }else {
            MyUtils.show(body.getMsg());
        }
    }
    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> body) {
    }
    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> body) {

    }
    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> body) {
        if (body.getRetcode() == 0){
            if (page == 0){

            }else {

            }
        }else {
            MyUtils.show(body.getMsg());
        }
    }
    @Override
    public void OnVideo(BaseResult<List<MVideo>> body) {
    }
    @Override
    public void onDestroyView() {
        // The presenter is released before the fragment's views go, so late results should not
        // reach destroyed views.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskStart(DownloadTask task) {
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // Only the progress dialog is closed; no failure message is shown.
        MyDailog.hideProgress();
    }
    @Override
    public void onTaskComplete(DownloadTask task) {
        // The progress dialog is closed first for every type; type 5 closes it again below.
        MyDailog.hideProgress();
        AbsEntity absEntity = task.getEntity();
        // The extend field holds the JSON Download set when the task was created; a task created
        // without one would parse to null and the type checks below would throw.
        Download download = new Gson().fromJson(absEntity.getStr(), Download.class);
        // Types 1 to 6 select the action: video wallpaper, ringtone with saved path, ringtone,
        // media notify with success message, or call preview; type 3 and others only log.
        if (download.getType() == 1){
            WallpaperUtils.setVideoWallpaper(getActivity(),download.getPath());
        }else if (download.getType() == 2){
            RingtoneHelper.setRing(getActivity(),download.getPath());
            DataSaveUtils.getInstance().setURL(download.getPath());
        }else if (download.getType() == 4){
            RingtoneHelper.setRing(getActivity(),download.getPath());
        }else if (download.getType() == 5){
            MyUtils.show("下载成功");
            MyDailog.hideProgress();
            EasyPhotos.notifyMedia(getActivity(),download.getPath());
        }else if (download.getType() == 6){
            PhoneCallService.CallType callType = PhoneCallService.CallType.CALL_IN;
            // Opens the preview as an incoming call using the downloaded file and a fixed
            // placeholder number string.
            PreviewCallActivity.actionStart(getActivity(), "000-0000-0000", callType,download.getPath());
        }else {
            Log.e("hjw","onTaskComplete");
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }
}
