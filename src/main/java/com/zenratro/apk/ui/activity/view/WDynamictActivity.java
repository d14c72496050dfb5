/*
 * A full-screen, swipe-one-page-at-a-time video feed. The presenter fetches pages of videos into a
 * RecyclerView, and one shared FullScreenVideoView is moved into whichever page is selected and
 * played through the application's proxy URL. Each page's controller offers wallpaper, ringtone,
 * call-show, preview, download and favourite actions. An action that needs a file uses it at once
 * if it is already saved; otherwise it starts an Aria download whose extend field holds a JSON
 * Download record (a type code and a path), and onTaskComplete reads that record back to finish
 * the action. A TimerManager task shows or hides the loading view depending on whether the video
 * is playing.
 */
package com.zenratro.apk.ui.activity.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.R;
import com.zenratro.apk.Entity.Download;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.adapter.VideoAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.service.PhoneCallService;
import com.zenratro.apk.ui.Dialog.MyDailog;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.utils.DataSaveUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.OnVideoControllerListener;
import com.zenratro.apk.utils.RingtoneHelper;
import com.zenratro.apk.utils.TimerManager;
import com.zenratro.apk.utils.WallpaperUtils;
import com.zenratro.apk.widget.ControllerView;
import com.zenratro.apk.widget.DYLoadingView;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.LikeView;
import com.zenratro.apk.widget.viewpagerlayoutmanager.OnViewPagerListener;
import com.zenratro.apk.widget.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

public class WDynamictActivity extends BaseActivity implements DownloadTaskListener, ClassContacts.View {
    /**
     * Index of the page that currently holds the video view. It starts at -1 so the first
     * playCurVideo call for page 0 never takes the same-page early return.
     */
    private int position = -1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Cover of the page last played. It is set only once the 300 ms timer in autoPlayVideo fires,
     * and onPageRelease shows it again so the outgoing page falls back to its still image.
     */
    ImageView ivCurCover;
    /**
     * Play icon of the page currently playing. playCurVideo reassigns it on every page change, and
     * the play/pause listener toggles it.
     */
    ImageView ivPlay;
    /**
     * The single player instance for the whole feed. dettachParentView moves it into the selected
     * page instead of giving each item its own player.
     */
    private FullScreenVideoView videoView;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private VideoAdapter adapter;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @Inject
    ClassPresenter presenter;
    /**
     * Only tested against null in onLoadMore, and it is never reassigned in this class, so
     * load-more always goes ahead.
     */
    private String id = "51";
    /**
     * 1-based page number. Refresh resets it to 1 and load-more pre-increments it, and OngetVideo
     * uses page == 1 to decide between replacing the list and appending to it.
     */
    int page = 1;
    int pageSize = 16;
    Gson gson = new Gson();
    @BindView(R.id.dy)
    DYLoadingView dy;
    /**
     * Repeating task that shows the loading view while the video is not playing. It is stopped
     * during a deliberate pause so the spinner does not appear then.
     */
    private TimerManager mTimerTask = new TimerManager();
    private final String APP_AUTHORITY = "com.carrydream.callshow.fileProvider";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    private boolean GoOn = true;
    /**
     * Same show/hide rule as the timer task, driven by messages instead. Returning true marks each
     * message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!videoView.isPlaying()) {
                dy.setVisibility(View.VISIBLE);
                Log.e("isPlaying", "true");
            } else {
                dy.setVisibility(View.GONE);
                Log.e("isPlaying", "false");
            }
            return true;
        }
    });

    @Override
    protected void init() {
        // A translucent window format and a fully transparent status bar let the feed draw edge to
        // edge.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ImmersionBar.with(this).barAlpha(0.0f).keyboardEnable(false).init();
        // Registers this activity with Aria so that the DownloadTaskListener callbacks below fire
        // for its tasks. This must happen before any download is created.
        Aria.download(this).register();
        // Dagger fills the presenter field here, so this has to run before presenter.getVideo
        // below.
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this)).build().inject(this);
        // Created once here and reused for every page.
        videoView = new FullScreenVideoView(this);
        adapter = new VideoAdapter(this, this);
        viewPagerLayoutManager = new ViewPagerLayoutManager(this);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        recyclerView.setAdapter(adapter);
        // The pager listener is set before any data arrives. Its onInitComplete plays page 0 once
        // the first items are laid out.
        setViewPagerLayoutManager();
        setRefreshEvent();

        back.setOnClickListener(v -> finish());

        // Requests page 1. The result arrives in OngetVideo.
        presenter.getVideo(page, pageSize);

        // When the video is not playing, the loading view is shown 300 ms later without checking
        // playback again. When it is playing, the view is hidden at once.
        mTimerTask.setUpdateProgressTask(() -> {
            if (!videoView.isPlaying()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!(dy.getVisibility() == View.VISIBLE)) {
                            dy.setVisibility(View.VISIBLE);
                        }
                    }
                },300);
                Log.e("isPlaying", "true");
            } else {
                dy.setVisibility(View.GONE);
                Log.e("isPlaying", "false");
            }
        });
        mTimerTask.startToUpdateProgress();
        // Starts the loading animation. It stays up until the prepared listener in autoPlayVideo
        // hides it.
        dy.start();
        videoView.setBackgroundColor(getResources().getColor(R.color.transparent));

    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_dy;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        Log.e("hjw", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopPlayback releases the player. position still names the current page, so a later
        // playCurVideo for that same page takes the early return and does not load a new URI.
        videoView.stopPlayback();
        Log.e("hjw", "onStop");
    }


    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the first page once the layout manager has finished its first layout.
                playCurVideo(0);
                Log.e("hjw", "onInitComplete");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Brings back the cover of the page being left, so that page shows its still image
                // while it is off screen.
                if (ivCurCover != null) {
                    ivCurCover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Items with type 1 are not played. The player stays where it was and position is
                // left unchanged.
                MyVideo video = adapter.getData().get(position);
                if (video.getType() != 1) {
                    playCurVideo(position);
                }
            }
        });
    }

    private void setRefreshEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more animation is finished at once, and the request is posted 900 ms
                // later. page is only incremented when that runnable runs; for example, page 1
                // becomes a request for page 2.
                smartRefreshLayout.finishLoadMore();
                if (id != null) {
                    new Handler().postDelayed(() -> presenter.getVideo(++page, pageSize), 900);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes OngetVideo replace the adapter data instead of appending to
                // it.
                page = 1;
                presenter.getVideo(page, pageSize);
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Moves the shared player into the new page's container. A View may have only one parent, so
     * it must be removed first or addView throws IllegalStateException. Index 0 puts it beneath
     * the cover and the controls.
     */
    private void dettachParentView(ViewGroup newParentView) {
        ViewGroup oldParentView = (ViewGroup) videoView.getParent();
        if (oldParentView != null) {
            oldParentView.removeView(videoView);
        }
        newParentView.addView(videoView, 0);
    }

    private void playCurVideo(int position) {
        Log.e("hjw", position + "-----" + this.position);
        // The same page can be requested twice, for example by onInitComplete and onPageSelected
        // both asking for page 0. The second call only hides the cover and does not reload.
        if (position == this.position) {
            if (ivCurCover != null) {
                ivCurCover.setVisibility(View.GONE);
                Log.e("autoPlayVideo", "GONE");
            }
            return;
        }
        View itemView = viewPagerLayoutManager.findViewByPosition(position);
        // If the item is not laid out yet, the call returns without updating position, so a later
        // call for this page can still go through.
        if (itemView == null) {
            return;
        }
        ViewGroup container = itemView.findViewById(R.id.rl_container);
        LikeView likeView = container.findViewById(R.id.likeview);
        ControllerView controllerView = container.findViewById(R.id.controller);
        ivPlay = container.findViewById(R.id.iv_play);
        ImageView ivPlayCover = container.findViewById(R.id.iv_cover);
        // The play icon is shown semi-transparent; it is only made visible while the video is
        // paused.
        ivPlay.setAlpha(0.4f);
        ControllerEvent(controllerView, position);


        // Tapping toggles playback. The progress task stops while paused so a deliberate pause
        // does not bring up the loading view, and it restarts on resume.
        likeView.setOnPlayPauseListener(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                ivPlay.setVisibility(View.VISIBLE);
                mTimerTask.stopToUpdateProgress();
            } else {
                videoView.start();
                ivPlay.setVisibility(View.GONE);
                mTimerTask.startToUpdateProgress();
            }
        });
        // position is updated before the player moves, so onPageRelease and later calls see the
        // new page.
        this.position = position;
        dettachParentView(container);
        autoPlayVideo(this.position, ivPlayCover);


    }

    private void autoPlayVideo(int position, ImageView ivPlayCover) {
        // Stops the progress task, starts it again straight away, and also schedules one more
        // start 800 ms later.
        mTimerTask.stopToUpdateProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTimerTask.startToUpdateProgress();
            }
        },800);

        mTimerTask.startToUpdateProgress();

        MyVideo entity = adapter.getData().get(position);
        String decodedUrl = null;
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run. If it did, decodedUrl would stay null and be passed to the proxy.
        try {
            decodedUrl = URLDecoder.decode(entity.getUrl().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The decoded address is handed to the application's proxy, and the player loads the URL
        // the proxy returns rather than the raw address.
        String proxyUrl = CallApplication.getProxy(this).getProxyUrl(decodedUrl);
        videoView.setVideoURI(Uri.parse(proxyUrl));
        videoView.start();
        // Once prepared, this hides the loading view, installs the size listener, turns on
        // looping, and after 300 ms hides the cover and play icon.
        videoView.setOnPreparedListener(mp -> {
            dy.setVisibility(View.GONE);
            mp.setOnVideoSizeChangedListener((player, width, height) -> {
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                // Sizes can be reported as zero before the real ones are known. A zero height
                // would make the ratio infinite, so those reports are ignored.
                if (videoHeight <= 0 || videoWidth <= 0) {
                    return;
                }
                //按视频比例缩放，至少铺满屏幕宽度并居中
                float ratio = (float) videoWidth / videoHeight;
                ViewGroup parent = (ViewGroup) videoView.getParent();
                // The parent page's height replaces the video's own height, so the video is scaled
                // to fill the page vertically first.
                if (parent != null) videoHeight = parent.getHeight();
                // Example: a 720x1280 video gives a ratio of 0.5625. With a 2000 px parent the
                // width is 1125, which is wider than a 1080 px screen, so diff is -45 and the view
                // shifts by -22 (integer division). With a 1600 px parent the width would be 900,
                // so it is widened to 1080, the height becomes 1920 and diff is 0.
                int videoPlayWidth = (int) (videoHeight * ratio);
                if (videoPlayWidth < DeviceUtils.getScreenWidth(this)) {
                    videoPlayWidth = DeviceUtils.getScreenWidth(this);
                    videoHeight = (int) (videoPlayWidth / ratio);
                }
                videoView.getHolder().setFixedSize(videoPlayWidth, videoHeight);
                videoView.setMeasure(videoPlayWidth, videoHeight);
                int diff = DeviceUtils.getScreenWidth(this) - videoPlayWidth;
                videoView.setTranslationX(diff / 2);
                videoView.requestLayout();
            });
            // Each video repeats until the page changes.
            mp.setLooping(true);

            // Used as a one-shot 300 ms delay; onTick does nothing.
            new CountDownTimer(300, 300) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    ivPlayCover.setVisibility(View.GONE);
                    if (ivPlay != null) {
                        ivPlay.setVisibility(View.GONE);
                        Log.e("onFinish", "GONE");
                    }

                    // Remembered so that onPageRelease can show this cover again when the page is
                    // left.
                    ivCurCover = ivPlayCover;
                }
            }.start();

        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start restarts the loading animation. Buffering end hides the view
                // only if playback has actually resumed.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    //开始缓冲，UI显示正在加载
                    dy.start();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    //结束缓冲，UI关闭加载
                    if (mp.isPlaying()) {
                        dy.setVisibility(View.GONE);
                    }
                }
                // Returning false reports the info event as not handled.
                return false;
            }
        });
    }

    /**
     * Wires one page's controller buttons. Each callback receives the file location and the video
     * entity from the ControllerView.
     */
    private void ControllerEvent(ControllerView controllerView, int position) {
        controllerView.setListener(new OnVideoControllerListener() {
                @Override
                public void onWallpaperClick(File path, MyVideo entity) {
                    // Wallpaper goes through the reward-ad dialog (dialog type 0), which finishes
                    // with Download type 1.
                    AlertDialog(0, path, entity);
                }

                @Override
                public void onLookClick(File path, MyVideo entity) {
                    // Type 6 tells onTaskComplete to open the call preview once the file has been
                    // fetched.
                    Download download = new Download(6, path.getAbsolutePath());
                    if (!path.exists()) {
                        // Inside the controller listener, this is the OnVideoControllerListener
                        // instance, not the activity. As on the other download paths, the folder
                        // is made and the URL decoded first.
                        initFile();
                        Aria.download(this)
                                .load(URLDecoder.decode(entity.getUrl()))     //读取下载地址
                                .setExtendField(gson.toJson(download))        //应用扩展信息
                                .setFilePath(path.getAbsolutePath(), true) //设置文件保存的完整路径
                                .create();
                        //下载
                        MyDailog.showProgress(WDynamictActivity.this, "资源加载中...");
                    } else {
                        // The file is already saved, so the incoming-call preview opens at once
                        // with the fixed number.
                        PreviewCallActivity.actionStart(WDynamictActivity.this, "188-8888-8888", PhoneCallService.CallType.CALL_IN, path.getAbsolutePath());
                    }

                }

                @Override
                public void onSetringClick(File path, MyVideo entity) {
                    // Ringtone only: type 4.
                    setVideo(4, path, entity);
                }

                @Override
                public void onSetshowClick(File path, MyVideo entity) {
                    // Ringtone plus call show: type 2, which also saves the path through
                    // DataSaveUtils.
                    setVideo(2, path, entity);
                }

                @Override
                public void onCollectClick(File path, MyVideo entity) {
                    // A like keeps the video among the favourites, a second like removes it.
                    boolean liked = LitePal.deleteAll(BaseMedia.class, "videoUrl = ?", entity.getUrl()) == 0;
                    if (liked) {
                        BaseMedia media = new BaseMedia(0);
                        media.setVideoUrl(entity.getUrl());
                        media.setImgUrl(entity.getCover());
                        media.setIs_BaseMedia(true);
                        media.setIs(true);
                        media.save();
                    }
                    // Updates the button to the new favourite state.
                    controllerView.like(liked);
                    dy.stop();
                }

                @Override
                public void onDownload(File path, MyVideo entity) {
                    // Download goes through the dialog (dialog type 1). Its completion code is 5,
                    // which shows a toast and tells the media store about the file.
                    AlertDialog(1, path, entity);

                }
            }
        );
    }


    /**
     * Type 4 sets the page's video as the ringtone, type 2 also as the call show. With storage
     * granted, a file already saved is used at once, else it is fetched and onTaskComplete sets it.
     */
    private void setVideo(int type, File path, MyVideo entity) {
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request((permissions, all) -> {
            if (!all) {
                // A denied request ends silently here, unlike the dialog path, which shows a
                // message or opens settings.
                return;
            }
            if (path.exists()) {
                RingtoneHelper.setRing(this, path.getAbsolutePath());
                if (type == 2) {
                    // Only type 2 also stores the path as the call-show URL; type 4 sets the
                    // ringtone alone.
                    DataSaveUtils.getInstance().setURL(path.getAbsolutePath());
                }
                return;
            }
            // Makes sure the Download folder exists before Aria writes the file into it.
            initFile();
            Aria.download(this)
                    .load(URLDecoder.decode(entity.getUrl()))
                    .setExtendField(gson.toJson(new Download(type, path.getAbsolutePath())))
                    .setFilePath(path.getAbsolutePath(), true)
                    .create();
            // The progress dialog stays open until onTaskFail or onTaskComplete hides it.
            MyDailog.showProgress(this, "资源加载中...");
        });
    }

    /**
     * Asks for confirmation before a wallpaper (type 0) or a download (any other type). Confirming
     * loads a reward ad. Any close of that ad asks for storage permission, then either acts on a
     * file already saved or starts a download.
     */
    private void AlertDialog(int type, File path, MyVideo entity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String s = "设置壁纸";
        if (type == 0) {
            builder.setTitle("设置壁纸");
            builder.setMessage("设置壁纸需要观看一段视频，是否设置？");
        } else {
            builder.setTitle("下载视频");
            builder.setMessage("下载视频需要观看一段视频，是否下载？");
            s = "下载视频";
        }
        builder.setPositiveButton(s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 0) {
                    XDreamAdUtil xDreamAdUtil = new XDreamAdUtil(WDynamictActivity.this);
                    xDreamAdUtil.loadRewardVideoAd(WDynamictActivity.this);
                    xDreamAdUtil.setOnVideoComplete(new XDreamAdUtil.OnVideoCallback() {

                        @Override
                        public void Show(TTRewardVideoAd ttRewardVideoAd) {
                            ttRewardVideoAd.showRewardVideoAd(WDynamictActivity.this);
                        }

                        @Override
                        public void Complete() {

                        }

                        @Override
                        public void ClickOn() {

                        }

                        @Override
                        public void OnAdClose(boolean isComplete) {
                            XXPermissions.with(WDynamictActivity.this)
                                    .permission(Permission.Group.STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                // The folder is created before the existence check,
                                                // whichever branch follows.
                                                initFile();
                                                Download download = new Download(1, path.getAbsolutePath());
                                                if (!path.exists()) {
                                                    //下载
                                                    try {
                                                        Aria.download(this)
                                                                .load(URLDecoder.decode(entity.getUrl().toString(), "UTF-8"))     //读取下载地址
                                                                .setExtendField(gson.toJson(download))        //应用扩展信息
                                                                .setFilePath(path.getAbsolutePath(), true) //设置文件保存的完整路径
                                                                .create();
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                    MyDailog.showProgress(WDynamictActivity.this, "资源下载中...");

                                                } else {
                                                    // The file is already saved, so it becomes the video
                                                    // wallpaper straight away with no download.
                                                    WallpaperUtils.setVideoWallpaper(WDynamictActivity.this, path.getAbsolutePath());

                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true when the permission was denied
                                            // permanently, so the app's permission settings page
                                            // is opened instead of only showing a message.
                                            if (never) {

                                                XXPermissions.startPermissionActivity(WDynamictActivity.this, permissions);
                                            } else {
                                                MyUtils.show("获取权限失败");
                                            }
                                        }
                                    });

                        }
                    });


                } else {
                    XDreamAdUtil xDreamAdUtil = new XDreamAdUtil(WDynamictActivity.this);
                    xDreamAdUtil.loadRewardVideoAd(WDynamictActivity.this);
                    xDreamAdUtil.setOnVideoComplete(new XDreamAdUtil.OnVideoCallback() {

                        @Override
                        public void Show(TTRewardVideoAd ttRewardVideoAd) {
                            ttRewardVideoAd.showRewardVideoAd(WDynamictActivity.this);
                        }

                        @Override
                        public void Complete() {

                        }

                        @Override
                        public void ClickOn() {

                        }

                        @Override
                        public void OnAdClose(boolean isComplete) {
                            XXPermissions.with(WDynamictActivity.this)
                                    .permission(Permission.Group.STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                initFile();
                                                // The download dialog finishes with code 5, not 1.
                                                // Code 1 in onTaskComplete would set a wallpaper
                                                // instead.
                                                Download download = new Download(5, path.getAbsolutePath());
                                                if (!path.exists()) {
                                                    //下载
                                                    try {
                                                        Aria.download(this)
                                                                .load(URLDecoder.decode(entity.getUrl().toString(), "UTF-8"))     //读取下载地址
                                                                .setExtendField(gson.toJson(download))        //应用扩展信息
                                                                .setFilePath(path.getAbsolutePath(), true) //设置文件保存的完整路径
                                                                .create();
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                    MyDailog.showProgress(WDynamictActivity.this, "资源加载中...");

                                                } else {
                                                    // Nothing to fetch, so only the success message is
                                                    // shown.
                                                    MyUtils.show("下载成功");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {

                                                XXPermissions.startPermissionActivity(WDynamictActivity.this, permissions);
                                            } else {
                                                MyUtils.show("获取权限失败");
                                            }
                                        }
                                    });

                        }
                    });
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Cancelling does more than dismiss the dialog: it also starts HomeActivity.
                startActivity(new Intent(WDynamictActivity.this, HomeActivity.class));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns the buttons once the dialog has been shown, so the colours are
        // applied after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.c_3870FF));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.c_999999));
    }

    /**
     * Creates the Download folder under the app's external files directory, where the download
     * paths are expected to point.
     */
    public void initFile() {
        exists(new File(this.getExternalFilesDir(null) + "/Download/"));
    }

    public void exists(File file) {
        if (!file.exists()) {
            // mkdir makes only the last folder, so it needs the parent to exist already; its
            // boolean result is ignored.
            file.mkdir();
        }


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
        // Closes the progress dialog opened when the download was created.
        MyDailog.hideProgress();
        MyUtils.show("下载失败");
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        MyDailog.hideProgress();
        // Reads back the JSON that setExtendField stored, to learn which action started this
        // download and where its file is.
        AbsEntity entity = task.getEntity();
        Download download = gson.fromJson(entity.getStr(), Download.class);
        // The codes are 1 for wallpaper, 2 for ringtone plus call show, 4 for ringtone, 5 for a
        // saved download and 6 for the preview. Any other code is only logged.
        if (download.getType() == 1) {
            WallpaperUtils.setVideoWallpaper(this, download.getPath());
        } else if (download.getType() == 2) {
            RingtoneHelper.setRing(this, download.getPath());
            DataSaveUtils.getInstance().setURL(download.getPath());
        } else if (download.getType() == 4) {
            RingtoneHelper.setRing(this, download.getPath());
        } else if (download.getType() == 5) {
            MyUtils.show("下载成功");
            MyDailog.hideProgress();
            // Tells the media store about the new file so other apps can find it.
            EasyPhotos.notifyMedia(this, new File(download.getPath()));
        } else if (download.getType() == 6) {
            // Opens the preview with the freshly downloaded file, the same as the already-saved
            // branch of onLookClick.
            PreviewCallActivity.actionStart(this, "188-8888-8888", PhoneCallService.CallType.CALL_IN, download.getPath());
        } else {
            Log.e("hjw", "onTaskComplete");
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> result) {

    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> result) {


    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> result) {

        // Only failures are reported; a successful result is not used here.
        if (result.getRetcode() != 0) {
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> result) {

    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> result) {
        // A retcode of 0 means success. On failure the message is shown and the list is left as it
        // was.
        if (result.getRetcode() == 0) {
            if (page == 1) {
                // Page 1 replaces the whole list, as after a refresh. Later pages are appended
                // below the items already loaded.
                adapter.setNewInstance(result.getBody());
            } else {
                adapter.addData(result.getBody());
            }
        } else {
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {

    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> result) {

    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> result) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown, and the progress task is
        // removed afterwards so the timer stops touching the views.
        presenter.onDestroy();
        super.onDestroy();
        mTimerTask.removeUpdateProgressTask();

    }
}
