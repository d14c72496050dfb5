/*
 * Shows a paged vertical list of videos and plays one row at a time in a single shared VideoView,
 * which is moved into the player container of the row being played. init injects the presenter,
 * builds the player and the list, and asks the presenter for page 1. Results arrive in OnVideo,
 * and each load-more asks for the next page. A tapped row plays directly unless DataUtils.is_AD()
 * is true; in that case show() opens an unlock dialog that compares the count kept in
 * DataUtils.getAmount() with getControl(). mCurPos and mLastPos follow the playing row across
 * release, pause and resume, so onResume can restart the row that was playing.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.KsLoadRewardVideoAd;
import com.zenratro.apk.XmAd.KsAd.KsLoadRewardVideoAd.LoadVideoAdListener;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.adapter.HotAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Dialog.UnlockingDialog;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.view.HomeActivity;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Utils;
import com.zenratro.apk.widget.tiktok.component.PrepareView;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements ClassContacts.View {

    /**
     * Filled by inject(this) at the start of init, so it must not be used before init runs.
     */
    @Inject
    ClassPresenter presenter;
    /**
     * Page number sent to presenter.video. It starts at 1, is raised before each load-more request
     * and lowered again when that request fails.
     */
    int page = 1;
    int pageSize = 10;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.Smart)
    SmartRefreshLayout Smart;
    LinearLayoutManager mLinearLayoutManager;
    HotAdapter hotAdapter;
    /**
     * Holds at most one dialog, and null means none is held. Every path that dismisses it also
     * sets it to null, so the next Dialog call builds a new one.
     */
    UnlockingDialog unlockingDialog;

    /**
     * The single player shared by all rows. It is created in initVideoView before the adapter and
     * listeners that use it.
     */
    VideoView mVideoView;
    KsRewardVideoAd mRewardVideoAd;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }


    protected StandardVideoController mController;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    protected ErrorView mErrorView;

    /**
     * Adapter position of the row that holds the player, or -1 when no row does.
     */
    protected int mCurPos = -1;
    /**
     * Copies mCurPos at construction, so it also starts at -1. It is later set by the idle-state
     * listener to the row that was released, and resume uses it to restart that row.
     */
    protected int mLastPos = mCurPos;
    @Override
    protected void init() {
        // Injection runs first because presenter.video is called further down in init.
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent()).
                classModule(new ClassModule(this)).build().inject(this);

        initVideoView();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        hotAdapter = new HotAdapter(getContext(), R.layout.item_bg);
        recyclerView.setAdapter(hotAdapter);
        // When is_AD() is true the tapped position is ignored and the unlock flow opens instead of
        // playback.
        hotAdapter.setCallback(new HotAdapter.Callback() {
            @Override
            public void play(int position) {
                if (DataUtils.getInstance().is_AD()) {
                    show();
                } else {
                    startPlay(position);
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only the playing row leaving the window releases the shared player.
                // In fullscreen the player has left the list, so it keeps playing.
                if (view != null && view.findViewById(R.id.player) == mVideoView.getParent()) {
                    if (mVideoView.isFullScreen()) {
                        return;
                    }
                    releaseVideoView();
                }
            }
        });
        // Only load-more is active. onRefresh just ends the animation.
        Smart.setEnableRefresh(false);
        // Asks for the first page. The list is filled when OnVideo runs.
        presenter.video(page, pageSize);
        Smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Smart.finishLoadMore();
                // The load-more animation is finished before the response arrives.
                // Pre-incrementing makes the first load-more ask for page 2, and OnVideo lowers
                // page again if that request fails.
                presenter.video(++page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Smart.finishRefresh();
            }
        });

    }

    @Override
    protected void lazyLoad() {

    }

    protected void pause() {
        releaseVideoView();
    }

    /**
     * Opens the unlock flow only when the required count from getControl() is above zero and
     * is_AD() is true; otherwise it does nothing.
     */
    public void onClickS() {
        if (DataUtils.getInstance().getControl() > 0) {
            if (DataUtils.getInstance().is_AD()) {
                show();
            }
        }
    }

    /**
     * Chooses the dialog from amount, which onPageDismiss raises by one after each ad page closes.
     * For example, with control 3 and amount 1, the title shows 3 - 1 = 2 and play is true. With
     * amount 0, the first title is used instead. When amount equals control, the last title is
     * shown with play false, so Unlock finishes without an ad. When amount is above control,
     * nothing is shown.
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
     * Works as a toggle. With no dialog held it builds and shows one; with one held it only
     * dismisses and clears it and ignores both arguments. play decides whether Unlock starts an ad
     * or completes the unlock.
     */
    public void Dialog(String title, boolean play) {
        if (unlockingDialog == null) {
            unlockingDialog = new UnlockingDialog(getActivity(), getContext(), title, play, new UnlockingDialog.Callback() {
                @Override
                public void Unlock() {
                    if (play) {
                        // Builds a reward-video load with the listener below and hands it to the
                        // ad utility, and AdAchieve starts it. onError and onRetry do nothing
                        // here.
                        XDreamAdUtil.getInstance().get(getActivity()).setAdLoad(new KsLoadRewardVideoAd.AdLoadBuilder().
                                setAdCallbackListener(new LoadVideoAdListener() {
                                    @Override
                                    public void onError() {

                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        // The dialog is cleared before show() runs again.
                                        // Otherwise Dialog would find it still held and dismiss it
                                        // instead of opening the next step with the raised count.
                                        if (unlockingDialog != null) {
                                            unlockingDialog.dismiss();
                                            unlockingDialog = null;
                                        }
                                        DataUtils.getInstance().setAmount(DataUtils.getInstance().getAmount() + 1);
                                        show();
                                    }

                                    @Override
                                    public void onRetry() {

                                    }
                                }).create()).AdAchieve();
                    } else {
                        // Last step: calls set_AD(), announces it through EventUtil with code
                        // 900000 and no payload, then closes the dialog.
                        DataUtils.getInstance().set_AD();
                        EventUtil.post(new BaseMessage<String>(getContext(), 900000, null));
                        if (unlockingDialog != null) {
                            unlockingDialog.dismiss();
                            unlockingDialog = null;
                        }
                    }
                }

                @Override
                public void dismiss() {
                    if (unlockingDialog != null) {
                        unlockingDialog.dismiss();
                        unlockingDialog = null;
                    }
                }
            });
            unlockingDialog.show();
        } else {
            // A second call while a dialog is open just closes it.
            unlockingDialog.dismiss();
            unlockingDialog = null;
        }
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    /**
     * Restarts the last released row only when a row has played before and HomeActivity.PageChange
     * is 0. Because pause has already set mCurPos to -1, startPlay does not skip it as the current
     * row.
     */
    protected void resume() {
        if (mLastPos == -1)
            return;
        if (HomeActivity.PageChange != 0) {
            return;
        }
        startPlay(mLastPos);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player whenever the fragment pauses. resume may start it again.
        pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> baseResult) {
        // Code 200 means success. The first page replaces the empty adapter data through
        // setNewInstance, and later pages are appended.
        if (baseResult.getCode() == 200) {
            if (hotAdapter.getData().size() > 0) {
                hotAdapter.addData(baseResult.getData());
            } else {
                hotAdapter.setNewInstance(baseResult.getData());
            }
        } else {
            MyUtils.show(baseResult.getMessage());
            page--;// the failed page is asked for again on the next load-more
        }
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> baseResult) {

    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> baseResult) {

    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> baseResult) {

    }

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> baseResult) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> baseResult) {

    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> baseResult) {

    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> baseResult) {

    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> baseResult) {

    }

    /**
     * Builds the player and its controller once. Error, complete, title, playback-control and
     * gesture components are added in that order.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // On idle the player leaves its row, and the row index moves from mCurPos to
                    // mLastPos, where resume reads it.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(getActivity()));
        mController.addControlComponent(new GestureView(getActivity()));
        //根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    @Override
    public void onEventBase(BaseMessage<String> messageEvent) {
        super.onEventBase(messageEvent);
        // EventUtil.play releases the player only when HomeActivity.PageChange is nonzero.
        switch (messageEvent.getCode()) {
            case EventUtil.play:
                if (HomeActivity.PageChange != 0) {
                    releaseVideoView();
                }
                break;
        }
    }

    /**
     * Returns early if the row is already playing and releases any other row first. If the row's
     * view is not laid out, it returns after setting the URL but before attaching, leaving mCurPos
     * unchanged.
     */
    protected void startPlay(int position) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // get(position) throws if position is outside the loaded data.
        mVideoView.setUrl(hotAdapter.getData().get(position).getUrl());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;

        FrameLayout playerContainer = itemView.findViewById(R.id.player);
        PrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
        mController.addControlComponent(prepareView, true);
        // A view can have only one parent, and addView throws IllegalStateException if the player
        // is still attached elsewhere. Index 0 places it below the row's other children.
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        // Registers the player with the fragment's video view manager under the tag "list".
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start();
        mCurPos = position;

    }

    /**
     * Used by the detach listener, pause, startPlay and the play event. It stops playback, leaves
     * fullscreen, forces portrait orientation and clears mCurPos; getActivity() must not be null
     * here.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears the view down.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
