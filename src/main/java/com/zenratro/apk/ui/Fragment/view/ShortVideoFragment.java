/*
 * Shows a vertically paged, full-screen feed of short videos that plays through one shared
 * VideoView, which is moved into whichever page is on screen. The presenter fetches pages of 16
 * videos into the adapter, with placeholder entries mixed in, and page changes from the layout
 * manager drive playCurVideo and the unlock check. An unlock dialog counts rewarded ads watched
 * against a control number kept by DataUtils. A per-video download button plays a rewarded ad
 * first and then hands the file to Aria, whose completion callback reads back a JSON tag stored on
 * each task to decide what to do with the finished file.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import xyz.doikki.videoplayer.player.VideoView;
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
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.Download;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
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
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.RingtoneHelper;
import com.zenratro.apk.utils.Tool;
import com.zenratro.apk.utils.Utils;
import com.zenratro.apk.utils.WallpaperUtils;
import com.zenratro.apk.utils.cache.PreloadManager;
import com.zenratro.apk.widget.render.TikTokRenderViewFactory;
import com.zenratro.apk.widget.tiktok.TikTokController;
import com.zenratro.apk.widget.tiktok.TikTokView;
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
 * Acts as the presenter's view and as an Aria listener; only OngetNewVideo, onTaskFail and
 * onTaskComplete react, and the other callbacks of both interfaces are left empty.
 */
public class ShortVideoFragment extends BaseFragment implements DownloadTaskListener, ClassContacts.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled by the Dagger component in init and null until then, so nothing may call it earlier.
     */
    @Inject
    ClassPresenter presenter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private Video2Adapter adapter;
    /**
     * The single player for the whole feed; playCurVideo detaches it from the last page and adds
     * it to the current one instead of giving each page its own player.
     */
    VideoView mVideoView;
    /**
     * Adapter index of the page the player is attached to; placeholder entries never become
     * current.
     */
    private int mCurrentPosition;
    private String id = "51";
    /**
     * Latest loaded rewarded ad; it is cleared before each load, so a failed or empty load leaves
     * showRewardVideoAd with nothing to show.
     */
    KsRewardVideoAd mRewardVideoAd;
    UnlockingDialog unlockingDialog;
    TikTokController mTikTokController;
    /**
     * Page number sent to the presenter; load-more increases it, refresh resets it to 1, and
     * OngetNewVideo uses it to choose between replacing and appending.
     */
    int page = 1;
    private boolean GoOn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.hot_fragment;
    }

    @Override
    protected void init() {
        // A fully transparent status bar lets the video fill the screen.
        ImmersionBar.with(this)
                .barAlpha(0f)
                .keyboardEnable(false)
                .init();
        // Registers this fragment for Aria download callbacks; onDestroy unregisters it.
        Aria.download(this).register();
        // Injection must run before presenter is used at the end of init.
        DaggerClassComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this))
                .build()
                .inject(this);
        // The player loops and draws through the TikTok render factory; the controller set next
        // receives each page's TikTokView as a control component in playCurVideo.
        mVideoView = new VideoView(getContext());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        //创建暂停、播放等视图管理器
        mTikTokController = new TikTokController(getContext());
        mVideoView.setVideoController(mTikTokController);
        adapter = new Video2Adapter(getActivity(), getContext());
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext());
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        recyclerView.setAdapter(adapter);
        setViewPagerLayoutManager();
        setRefreshEvent();
        // The first request asks for page 1 with 16 items; the result arrives in OngetNewVideo.
        presenter.getNewVideo(page, 16);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume does not restart playback; the EventUtil.play event or a page change starts it
        // again.
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Aria and EventUtil registrations and releases the shared player.
        Aria.download(this).unRegister();
        mVideoView.release();
        EventUtil.unregister(this);
    }

    @Override
    public void onEventBase(BaseMessage<String> event) {
        super.onEventBase(event);
        if (event.getCode() == EventUtil.play) {
            // EventUtil.play plays only when HomeActivity.PageChange is 1 and pauses otherwise.
            // Position 0 is started and other positions are resumed.
            if (HomeActivity.PageChange == 1) {
                if (mCurrentPosition == 0) {
                    mVideoView.start();
                } else {
                    mVideoView.resume();
                }
            } else {
                mVideoView.pause();
            }
        }
    }

    /**
     * Stops playback fully, leaves full screen if the player is in it, and returns the activity to
     * portrait.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first page is prepared without starting; the play event in onEventBase
                // starts position 0 with start().
                playCurVideo(false, 0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases only when the page leaving is the one holding the player, so a
                // neighbour scrolling off does not stop the current video.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Placeholder entries of type 1 return before mCurrentPosition changes, so it
                // keeps the last real video's index.
                if (adapter.getData().get(position).getType() == 1) {
                    return;
                }
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                // Position 0 plays at once; every later page first goes through onClickS, which
                // may open the unlock dialog, and when is_AD() is true its video is loaded without
                // starting.
                if (position == 0) {
                    playCurVideo(true, position);
                } else {
                    onClickS();
                    if (DataUtils.getInstance().is_AD()) {
                        playCurVideo(false, position);
                    } else {
                        playCurVideo(true, position);
                    }
                }
            }
        });
    }

    private void setRefreshEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the footer at once and waits 900 ms before asking for the next page; page
                // is incremented inside the delay, so it changes only when the request is sent.
                smartRefreshLayout.finishLoadMore();
                new Handler().postDelayed(() -> {
                    page++;
                    presenter.getNewVideo(page, 16);
                }, 900);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes OngetNewVideo replace the list instead of appending to
                // it.
                page = 1;
                presenter.getNewVideo(page, 16);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 播放当前视频
     */
    private void playCurVideo(boolean autoStart, int position) {
        // Takes the first attached child as the current page, relying on the paging layout manager
        // to keep the on-screen page first; the TikTokView overlay and the container are looked up
        // in that view.
        View itemView = recyclerView.getChildAt(0);
        TikTokView tikTokView = itemView.findViewById(R.id.tiktokview);
        FrameLayout frameLayout = itemView.findViewById(R.id.container);
        // The player is released and removed from its previous page before it gets a new URL and
        // parent, since an Android view can have only one parent.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        String url = null;
        try {
            // The stored URL is decoded as UTF-8; on a decoding failure url stays null and is
            // still passed on.
            url = URLDecoder.decode(adapter.getData().get(position).getUrl().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The decoded URL goes through PreloadManager, which returns the address the player opens.
        mVideoView.setUrl(PreloadManager.getInstance(getActivity()).getPlayUrl(url));
        mTikTokController.addControlComponent(tikTokView, true);
        // The page's download action: storage permission first, then a progress dialog and a
        // rewarded ad load; the download itself starts in showRewardVideoAd once the ad page
        // closes.
        tikTokView.setOnController((file, video) -> {
            XXPermissions.with(getContext())
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // If only some permissions are granted, nothing happens and no message
                            // is shown.
                            if (all) {
                                MyDailog.showProgress(getContext(), "资源下载中...");
                                // Cleared so that an earlier ad cannot be shown if this load
                                // fails.
                                mRewardVideoAd = null;
                                KsScene.Builder builder = new KsScene.Builder(AdCode.getKsVideoId())
                                        .screenOrientation(0);
                                Map<String, String> map_ = new HashMap<>();
                                map_.put("thirdUserId", "test-uerid-jia");
                                map_.put("extraData", "testExtraData");
                                builder.rewardCallbackExtraData(map_);
                                KsScene scene = builder.build();
                                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Log.e("hjw", "激励视频广告请求失败" + code + msg);
                                        MyDailog.hideProgress();
                                        MyUtils.show("");
                                    }

                                    @Override
                                    public void onRequestResult(int i) {
                                        Log.e("hjw", "激励视频广告请求结果返回" + i);
                                    }

                                    @Override
                                    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                                        if (list != null && list.size() > 0) {
                                            mRewardVideoAd = list.get(0);
                                            // false marks the download path, so onPageDismiss
                                            // later starts the download of video into file.
                                            showRewardVideoAd(video, null, file, false);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial opens the app's permission settings; any other
                            // denial shows a failure toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            } else {
                                MyUtils.show("获取权限失败");
                            }
                        }
                    });
        });
        // Index 0 places the player beneath the views already in the container.
        frameLayout.addView(mVideoView, 0);
        if (autoStart) {
            mVideoView.start();
        }
        // Set here as well as in onPageSelected, because onInitComplete and the unlock paths call
        // this method directly.
        mCurrentPosition = position;
    }

    /**
     * Pauses the current video and records the pause in Constant.is_pause; the unlock dialog opens
     * only when a non-zero control count is set and is_AD() holds.
     */
    public void onClickS() {
        Constant.is_pause = true;
        mVideoView.pause();
        if (DataUtils.getInstance().getControl() > 0) {
            if (DataUtils.getInstance().is_AD()) {
                show();
            }
        }
    }

    /**
     * Chooses the dialog from ads watched (amount) against ads needed (control). With control 3:
     * amount 0 gives the first-unlock text, amount 1 asks for 3 - 1 = 2 more, and amount 3 gives
     * the start text with no ad; when amount is above control, nothing is shown.
     */
    public void show() {
        int amount = DataUtils.getInstance().getAmount();
        int control = DataUtils.getInstance().getControl();
        if (amount < control) {
            if (amount == 0) {
                Dialog("立即解锁", true);
            } else {
                Dialog("再看" + (control - amount) + "次，即可解锁", true);
            }
        } else if (amount == control) {
            Dialog("开始体验", false);
        }
    }

    /**
     * Each call builds a new UnlockingDialog and keeps it in unlockingDialog; is selects between
     * loading another rewarded ad and finishing the unlock.
     */
    public void Dialog(String string, boolean is) {
        unlockingDialog = new UnlockingDialog(getActivity(), getContext(), string);
        unlockingDialog.setCallback(new UnlockingDialog.Callback() {
            @Override
            public void dismiss() {

            }

            @Override
            public void Unlock() {
                // Ad path: the ad is shown with is_ true, and its play-end callback closes this
                // dialog, adds one to amount and calls show() again, so dialogs repeat until
                // amount reaches control.
                if (is) {
                    mRewardVideoAd = null;
                    Constant.is_pause = true;
                    KsScene.Builder builder = new KsScene.Builder(AdCode.getKsVideoId())
                            .screenOrientation(0);
                    Map<String, String> map_ = new HashMap<>();
                    map_.put("thirdUserId", "test-uerid-jia");
                    map_.put("extraData", "testExtraData");
                    builder.rewardCallbackExtraData(map_);
                    KsScene scene = builder.build();
                    KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // A failed load only logs, and the dialog stays open for another try.
                            Log.e("hjw", "激励视频广告请求失败" + code + msg);
                        }

                        @Override
                        public void onRequestResult(int i) {
                            Log.e("hjw", "激励视频广告请求结果返回" + i);
                        }

                        @Override
                        public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                            if (list != null && list.size() > 0) {
                                mRewardVideoAd = list.get(0);
                                Log.e("hjw", "激励视频广告请求成功");
                                showRewardVideoAd(null, null, null, true);
                            }
                        }
                    });
                } else {
                    // Finish path: calls set_AD() on DataUtils, posts event code 900000, closes
                    // the dialog and resumes; if the player is still not playing, the current page
                    // is rebuilt and started, but only when the adapter has data and
                    // HomeActivity.PageChange is 1.
                    DataUtils.getInstance().set_AD();
                    EventUtil.post(new BaseMessage<>(getContext(), 900000, null));
                    mVideoView.resume();
                    unlockingDialog.dismiss();
                    unlockingDialog = null;
                    if (!mVideoView.isPlaying()) {
                        mVideoView.release();
                        if (adapter.getData().size() > 0) {
                            if (HomeActivity.PageChange == 1) {
                                playCurVideo(true, mCurrentPosition);
                            }
                        }
                    }
                }
            }
        });
        unlockingDialog.show();
    }

    /**
     * is_ tells the callers apart: true for the unlock dialog, false for a download, which needs
     * video and file; config goes to the SDK as given.
     */
    final void showRewardVideoAd(MyVideo video, KsVideoPlayConfig config, File file, boolean is_) {
        // Nothing is shown and no callback fires when no ad is loaded or it can no longer be
        // shown; the download path's progress dialog closes.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            MyDailog.hideProgress();
            MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("hjw", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("hjw", "激励视频广告关闭");
                // Download path: the download starts when the ad page closes, whether or not the
                // ad played to the end.
                if (!is_) {
                    // Type 5 tags this task so that onTaskComplete shows the success toast and
                    // passes the path to EasyPhotos.notifyMedia.
                    Download download = new Download(5, file.getAbsolutePath());
                    if (!file.exists()) {
                        try {
                            // The task carries the Download record as JSON in its extend field; an
                            // existing file is not downloaded again, and the else branch reports
                            // success at once.
                            Aria.download(this)
                                    .load(URLDecoder.decode(video.getUrl().toString(), "UTF-8"))
                                    .setExtendField(new Gson().toJson(download))
                                    .setFilePath(file.getAbsolutePath(), true)
                                    .create();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        MyDailog.hideProgress();
                        MyUtils.show("下载成功");
                    }
                    // After the ad, the feed video is restarted only if is_AD() holds and the
                    // player has stopped, under the same page checks as the unlock finish.
                    if (DataUtils.getInstance().is_AD()) {
                        if (!mVideoView.isPlaying()) {
                            mVideoView.release();
                            if (adapter.getData().size() > 0) {
                                if (HomeActivity.PageChange == 1) {
                                    playCurVideo(true, mCurrentPosition);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.e("hjw", "激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("hjw", "激励视频广告播放完成");
                // Only the unlock path counts a view, and only when the ad plays to its end; a
                // download ad counts nothing.
                if (is_) {
                    unlockingDialog.dismiss();
                    unlockingDialog = null;
                    // With control 2, a view that takes amount from 1 to 2 makes show() open the
                    // start dialog next.
                    DataUtils.getInstance().setAmount(DataUtils.getInstance().getAmount() + 1);
                    show();
                }
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("hjw", "激励视频广告播放开始");
                Tool.tips();
            }

            @Override
            public void onRewardVerify() {
                Log.e("hjw", "激励视频广告获取激励");
            }
        });
        mRewardVideoAd.showRewardVideoAd(getActivity(), config);
    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {
        // A non-zero retcode shows the server message and leaves the list unchanged.
        if (result.getRetcode() == 0) {
            List<MyVideo> myVideos = new ArrayList<>();
            for (MyVideo video : result.getData()) {
                // Each video gets a like count picked at random from Tool.likes.
                video.setLikes(Tool.getArrayRandom(Tool.likes));
                myVideos.add(video);
            }
            // The entry at each even index above zero is swapped for a MyVideo(1) placeholder, so
            // the list keeps its size; for 16 items, indices 0, 1, 3, 5 and so on are kept, and 2,
            // 4, …, 14 become 7 placeholders.
            if (page == 1) {
                List<MyVideo> list = new ArrayList<>();
                for (int i = 0; i < myVideos.size(); i++) {
                    if (i % 2 == 0 && i != 0) {
                        list.add(new MyVideo(1));
                    } else {
                        list.add(result.getBody().get(i));
                    }
                }
                // setNewInstance replaces the whole feed for page 1.
                adapter.setNewInstance(list);
            } else {
                List<MyVideo> list = new ArrayList<>();
                for (int i = 0; i < myVideos.size(); i++) {
                    if (i % 2 == 0 && i != 0) {
                        list.add(new MyVideo(1));
                    } else {
                        list.add(result.getBody().get(i));
                    }
                }
                // Later pages are appended in the same pattern, so placeholders restart at index 2
                // of each batch.
                adapter.addData(list);
            }
        } else {
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's onDestroy runs before the base class tears down the view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Download progress and state callbacks other than failure and completion do nothing here.
     */
    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // Closes any progress dialog left open by the download path when a task fails.
        MyDailog.hideProgress();
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Every registered receiver hears every task: while another screen covers home, that
        // screen's own handler acts on the file.
        if (!getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        MyDailog.hideProgress();
        AbsEntity entity = task.getEntity();
        // Parses the task's stored string as a Download whose type picks the action: 1 video
        // wallpaper, 2 ringtone plus saving the path in DataSaveUtils, 4 ringtone only, 5 success
        // toast and media notification, 6 a preview of an incoming call with a fixed number.
        Download download = new Gson().fromJson(entity.getStr(), Download.class);
        if (download.getType() == 1) {
            WallpaperUtils.setVideoWallpaper(getActivity(), download.getPath());
        } else if (download.getType() == 2) {
            RingtoneHelper.setRing(getActivity(), download.getPath());
            DataSaveUtils.getInstance().setURL(download.getPath());
        } else if (download.getType() == 4) {
            RingtoneHelper.setRing(getActivity(), download.getPath());
        } else if (download.getType() == 5) {
            MyUtils.show("下载成功");
            EasyPhotos.notifyMedia(getActivity(), download.getPath());
        } else if (download.getType() == 6) {
            PhoneCallService.CallType type = PhoneCallService.CallType.CALL_IN;
            PreviewCallActivity.actionStart(getActivity(), "188-8888-8888", type, download.getPath());
        } else {
            Log.e("hjw", "onTaskComplete");
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    /**
     * The remaining presenter callbacks are empty; this screen only requests new videos.
     */
    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> result) {

    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> result) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> result) {

    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> result) {

    }

    @Override
    public void Oncategory(BaseResult<List<Category>> result) {
    }
}
