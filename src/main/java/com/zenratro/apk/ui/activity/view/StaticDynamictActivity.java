/*
 * Shows the pictures passed in through the intent as a swipeable full-screen pager, where each
 * picture can be set as wallpaper, saved or liked. init injects the presenter, registers for Aria
 * download callbacks, converts the intent list into the adapter's data and jumps to the start
 * position. Pull-to-refresh and load-more then ask the presenter for pages. The results come back
 * through the ClassContacts.View callbacks, which replace or extend the adapter's data according
 * to the shared page counter. Wallpaper and save requests download the file when it is missing,
 * and onTaskComplete finishes them by the type carried in the download's extended field.
 */
package com.zenratro.apk.ui.activity.view;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.R;
import com.zenratro.apk.Entity.Download;
import com.zenratro.apk.Entity.IMGDetails;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.adapter.PhotoAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Dialog.MyDailog;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.widget.ControllerView2;
import com.zenratro.apk.widget.DYLikeView;
import com.zenratro.apk.widget.viewpagerlayoutmanager.OnViewPagerListener;
import com.zenratro.apk.widget.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class StaticDynamictActivity extends BaseActivity implements ClassContacts.View, DownloadTaskListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @Inject
    ClassPresenter presenter;

    /**
     * Items from the intent, all converted to BaseMedia; they are read once, when setRefreshEvent
     * hands them to the adapter.
     */
    List<BaseMedia> baseMediaList;
    private PhotoAdapter adapter;
    /**
     * Category id from the intent; when present it must parse as an int, because paging then calls
     * wplist with Integer.parseInt(id), while a null id makes paging use search with key and
     * bStatic.
     */
    private String id;
    private final String APP_AUTHORITY = "com.carrydream.callshow.fileProvider";

    @BindView(R.id.back)
    ImageView back;
    /**
     * Index of the item to open at, taken from the intent and defaulting to 0.
     */
    private int position;
    private final int requestCode = 10000;

    @Override
    protected int getLayouId() {
        return R.layout.activity_static;
    }

    private ViewPagerLayoutManager viewPagerLayoutManager;

    /**
     * Scrolls the list so that the item at the given position is at the top, stacking from the end.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int position) {
        manager.scrollToPositionWithOffset(position, 0);
        manager.setStackFromEnd(true);
    }

    private String key;
    /**
     * Shared page counter: refresh sets it to 0, load-more pre-increments it, and each result
     * callback reads it when the response arrives, replacing the adapter data on 0 and appending
     * otherwise.
     */
    private int page = 0;
    private int pageSize = 16;
    /**
     * Passed unchanged to search; 0 when the intent has no such extra.
     */
    private int bStatic;

    @Override
    protected void init() {
        ImmersionBar.with(this).barAlpha(0.0f).keyboardEnable(false).init();
        // Injection has to come before any presenter use, since the refresh listener and onDestroy
        // call presenter directly.
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this)).build().inject(this);
        // Registration is what routes onTaskComplete, onTaskFail and the other
        // DownloadTaskListener methods below to this activity.
        Aria.download(this).register();
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        // This list is added to the adapter in setRefreshEvent, before MoveToPosition runs, so
        // that the start position refers to an item that is already loaded.
        // Static wallpapers and favourite pictures come as IMGDetails: they are shown by their
        // source picture.
        baseMediaList = new ArrayList<>();
        // The list extra must be present and hold only IMGDetails or BaseMedia items; any other
        // element type fails the cast to BaseMedia with a ClassCastException.
        for (Object item : (List<?>) getIntent().getSerializableExtra("list")) {
            if (item instanceof IMGDetails) {
                // Example: an IMGDetails whose source URL is u becomes a BaseMedia(0) with imgUrl
                // u, and its other fields are not carried over.
                BaseMedia media = new BaseMedia(0);
                media.setImgUrl(((IMGDetails) item).getSourceUrl());
                item = media;
            }
            baseMediaList.add((BaseMedia) item);
        }
        key = getIntent().getStringExtra("key");
        bStatic = getIntent().getIntExtra("bStatic", 0);
        // The layout manager and adapter must both exist before setViewPagerLayoutManager, which
        // installs listeners on each of them.
        viewPagerLayoutManager = new ViewPagerLayoutManager(this);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        adapter = new PhotoAdapter(this, R.layout.item_photo);
        recyclerView.setAdapter(adapter);
        setViewPagerLayoutManager();
        setRefreshEvent();
        MoveToPosition(viewPagerLayoutManager, position);
        back.setOnClickListener(v -> finish());
        // With no id, page starts at 0 as well: the list passed in is search page 0, so the first
        // load-more (++page) requests page 1 from search and appends it.
        if (id == null) {
            page = 0;
        }

    }

    private void setRefreshEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes at once rather than when data arrives, and the
                // request itself is posted 900 ms later.
                smartRefreshLayout.finishLoadMore();
                if (id != null) {
                    new Handler().postDelayed(() -> {
                        // ++page runs only when the delayed task fires, so two quick load-mores
                        // from page 0 request pages 1 and then 2.
                        presenter.wplist(++page, Integer.parseInt(id));
                    }, 900);
                } else {
                    new Handler().postDelayed(() -> presenter.search(key, bStatic, ++page), 900);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both branches reset page before the request, so the matching result callback
                // sees 0 and passes the body to setNewData instead of appending it.
                if (id == null) {
                    page = 0;
                    presenter.search(key, bStatic, page);
                } else {
                    page = 0;
                    presenter.wplist(page, Integer.parseInt(id));
                }
                smartRefreshLayout.finishRefresh();
            }
        });
        // The intent items stay in the adapter until a page-0 result goes to setNewData.
        adapter.addData(baseMediaList);
    }

    private void setViewPagerLayoutManager() {
        // All pager callbacks are empty, so moving between pages triggers no loading of its own;
        // new data comes only from the refresh layout.
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
            }
        });
        adapter.setOnControllerListener(new PhotoAdapter.OnControllerListener() {

            // Type 3 marks a wallpaper request. The progress dialog opens first and is closed by
            // setWallpaper, called here when the file exists or from onTaskComplete after a
            // download, or by onTaskFail.
            @Override
            public void onShowClick(File file, BaseMedia media) {
                Download download = new Download(3, file.getAbsolutePath());
                MyDailog.showProgress(StaticDynamictActivity.this, "正在设置壁纸");
                if (!file.exists()) {
                    // The Download is serialised into the extended field so that onTaskComplete
                    // can read back its type and target path when the task ends.
                    Aria.download(this)
                            .load(media.getImgUrl())     //读取下载地址
                            .setExtendField(gson.toJson(download))//给下载设置扩展字段
                            .setFilePath(download.getPath(), true)//设置文件保存的完整路径
                            .create();//启动下载
                } else {
                    setWallpaper(download.getPath());
                }
            }

            @Override
            public void onDownload(File file, BaseMedia media) {
                Download download = new Download(5, file.getAbsolutePath());
                if (!file.exists()) {
                    Aria.download(this)
                            .load(media.getImgUrl())     //读取下载地址
                            .setExtendField(gson.toJson(download))//给下载设置扩展字段
                            .setFilePath(download.getPath(), true)//设置文件保存的完整路径
                            .create();//启动下载
                    MyDailog.showProgress(StaticDynamictActivity.this, "资源加载中...");
                } else {
                    MyUtils.show("已经下载过了!");
                }
            }

            @Override
            public void onCollectClick(File file, BaseMedia media, ControllerView2 controllerView2) {
                // A like keeps the picture among the favourites (a static wallpaper as its own
                // IMGDetails row, an avatar as an IMGDetails row of type "1"), a second like
                // removes it.
                Object row = media;
                // ScaleType 1 makes the row an avatar IMGDetails; a matching IMGDetails found in
                // the intent list below takes its place.
                if (getIntent().getIntExtra("ScaleType", 0) == 1) {
                    IMGDetails avatar = new IMGDetails();
                    avatar.setType("1");
                    avatar.setSourceUrl(media.getImgUrl());
                    avatar.setSourceUrlSmall(media.getImgUrl());
                    row = avatar;
                }
                // The whole list is scanned, so when several IMGDetails share the URL, the last
                // one is used.
                for (Object item : (List<?>) getIntent().getSerializableExtra("list")) {
                    if (item instanceof IMGDetails && media.getImgUrl().equals(((IMGDetails) item).getSourceUrl())) {
                        row = item;
                    }
                }
                // deleteAll returns how many rows it removed, matching IMGDetails by sourceUrl and
                // BaseMedia by imgUrl. For example, a first tap removes 0 rows, so the picture
                // becomes liked and is saved; a second tap removes 1 row and leaves it unliked.
                boolean details = row instanceof IMGDetails;
                media.setIs(LitePal.deleteAll(details ? IMGDetails.class : BaseMedia.class,
                        details ? "sourceUrl = ?" : "imgUrl = ?", media.getImgUrl()) == 0);
                if (media.isIs()) {
                    // delete() forgets the id of a row removed before, so that save() inserts again.
                    ((LitePalSupport) row).delete();
                    ((LitePalSupport) row).save();
                }
                ((DYLikeView) controllerView2.findViewById(R.id.dy_like_button)).setLiked(media.isIs());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        AbsEntity absEntity = task.getEntity();
        Download download = gson.fromJson(absEntity.getStr(), Download.class);
        if (download.getType() == 3) {
            setWallpaper(download.getPath());
        } else if (download.getType() == 5) {
            MyUtils.show("下载成功");
            MyDailog.hideProgress();
            EasyPhotos.notifyMedia(this, download.getPath());
        }
    }

    private void setWallpaper(String path) {
        // try-with-resources closes the stream whether setStream succeeds or throws; on an
        // IOException its message is shown, and the dialog is closed in either case.
        try (InputStream in = new FileInputStream(path)) {
            WallpaperManager.getInstance(this).setStream(in);
        } catch (IOException e) {
            MyUtils.show(e.getMessage());
        }
        MyDailog.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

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
        MyDailog.hideProgress();
        MyUtils.show("下载失败");
    }

    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    /**
     * Shared JSON converter for the Download extended fields; as a field initialiser it is set
     * when the object is built, before init runs.
     */
    Gson gson = new Gson();

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> result) {
    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> baseNetResult) {
    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> baseResult) {
    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> baseResult) {
        if (baseResult.getRetcode() == 0) {
            if (page == 0) {
                adapter.setNewData(baseResult.getBody());
            } else {
                adapter.addData(baseResult.getBody());
            }
        } else {
            MyUtils.show(baseResult.getMsg());
        }

    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> baseResult) {
        if (baseResult.getRetcode() == 0) {
            if (page == 0) {
                adapter.setNewData(baseResult.getBody());
            } else {
                adapter.addData(baseResult.getBody());
            }
        } else {
            MyUtils.show(baseResult.getMsg());
        }
    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> baseResult) {
        if (baseResult.getRetcode() == 0) {
            if (page == 0) {
                adapter.setNewData(baseResult.getBody());
            } else {
                adapter.addData(baseResult.getBody());
            }
        }
    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> base2Result) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> baseResult) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
