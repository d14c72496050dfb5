/*
 * Shows a two-column grid of BaseMedia items for tag 22, requested page by page from the injected
 * ClassPresenter. init injects the presenter, wires the adapter, spacing and pull listeners, then
 * asks for page 0. Answers arrive in Onwplist, which replaces the list for page 0 and appends for
 * later pages. Pull-to-refresh resets page to 0, while load-more bumps it after a 900 ms delay on
 * the loadMore Handler. Tapping the first cell opens DetialIMGActivity at once, and any other cell
 * first goes through a reward video ad.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenratro.apk.CallApplication;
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
import com.zenratro.apk.adapter.MediaAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.view.DetialIMGActivity;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

public class ClassFragment extends BaseFragment implements ClassContacts.View {

    @Inject
    ClassPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;


    MediaAdapter mediaAdapter;

    private boolean GoOn = true;
    @Override
    protected int getLayoutId() {
        return R.layout.class_fragment;
    }


    @Override
    protected void init() {
        // Injection runs first because the presenter.wplist call at the end of init and every
        // listener below use the presenter, which is null until this chain completes.
        DaggerClassComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this))
                .build()
                .inject(this);

        mediaAdapter=new MediaAdapter(getContext(),R.layout.item_bg1);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);

        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mediaAdapter);
        // Only registered child ids reach the child click listener, so R.id.item must be added for
        // a tap on a cell to open anything.
        mediaAdapter.addChildClickViewIds(R.id.item);
        mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //根据索引获取数据
            BaseMedia video= mediaAdapter.getItem(position);
            if (view.getId()==R.id.item) {
                // For positions above 0, the detail screen opens only from onPageDismiss. If the ad
                // fails to load, onError says so and nothing opens.
                if (position!=0) {
                    // The loader carries the callbacks that decide what happens after the ad: a
                    // dismiss opens the detail screen, an error shows a toast.
                    KsLoadRewardVideoAd loadRewardVideoAd=new KsLoadRewardVideoAd.AdLoadBuilder().
                            setAdCallbackListener(new LoadVideoAdListener() {
                                @Override
                                public void onPageDismiss() {
                                    Log.e("hjw","激励视频广告关闭");
                                    Intent intent=new Intent(getActivity(), DetialIMGActivity.class);
                                    intent.putExtra("url",video.getImgUrl());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError() {
                                    MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                                }

                                @Override
                                public void onRetry() {

                                }
                            })
                            .create();
                    // Hands the loader to XDreamAdUtil for this activity; the tap's own work ends
                    // here, and the detail screen waits on the callbacks above.
                    XDreamAdUtil.getInstance().get(getActivity()).setAdLoad(loadRewardVideoAd).AdAchieve();
                }else {
                    // Position 0 opens the detail screen straight away with the same url extra the
                    // ad path sends.
                    Intent intent=new Intent(getContext(), DetialIMGActivity.class);
                    intent.putExtra("url",video.getImgUrl());
                    startActivity(intent);
                }

            }
        });

        // Spacing for the two columns: every cell gets 6dp below. A left cell gets 6dp left and
        // 3dp right, and a right cell gets 3dp left and 6dp right, so the inner gap is 3 + 3 =
        // 6dp, equal to the outer margins.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
                int spanSize = layoutParams.getSpanSize();//一个item所占的份数
                int spanIndex = layoutParams.getSpanIndex();//一个item的位置索引
                // Set before the span check so full-width items keep their bottom gap even though
                // they get no side spacing.
                outRect.bottom = DensityUtils.dp2px(getContext(), 6);

                //占据整行的item不设置左右间距
                if (spanSize == gridLayoutManager.getSpanCount()) {
                } else {
                    switch (spanIndex) {
                        case 0: { //左侧item
                            outRect.left = DensityUtils.dp2px(getContext(), 6);
                            outRect.right = DensityUtils.dp2px(getContext(), 3);
                            break;
                        }
                        case 1: { //右侧item
                            outRect.left = DensityUtils.dp2px(getContext(), 3);
                            outRect.right = DensityUtils.dp2px(getContext(), 6);
                            break;
                        }
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The spinner stops at once instead of waiting for the delayed request and its
                // answer.
                smartRefreshLayout.finishLoadMore();
                // page is bumped only when the runnable runs. For example, from page 0, load-more
                // waits 900 ms and requests page 1, and Onwplist then appends because page is no
                // longer 0.
                loadMore.postDelayed(()->{
                    presenter.wplist(++page,22);
                },900);

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                smartRefreshLayout.finishRefresh();
                // page must be 0 before the request, because Onwplist reads it to decide between
                // replacing and appending; a load-more still waiting is dropped so it can't bump it.
                loadMore.removeCallbacksAndMessages(null);
                page=0;
                presenter.wplist(page,22);

            }
        });
        // First request at page 0 for tag 22, the same tag that refresh and load-more ask for.
        presenter.wplist(page,22);


    }


    @Override
    protected void lazyLoad() {



    }
    KsRewardVideoAd mRewardVideoAd;
    /**
     * Page last requested. Onwplist reads it when the answer arrives, not when the request was
     * sent, to choose between replace and append.
     */
    int page=0;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * fragment; refresh clears its queue.
     */
    private final Handler loadMore = new Handler();

    @Override
    public void Onwplist(BaseResult<List<BaseMedia>> listBaseResult) {
        // A retcode of 0 counts as success; any other value shows getMsg() and leaves the list as
        // it is.
        if (listBaseResult.getRetcode()==0){
            // 第一页替换已有数据，其余页追加
            if (page==0) {
                // For example, after a refresh page is 0, so the new list replaces all cells;
                // after one load-more page is 1, and the list goes after them.
                mediaAdapter.setNewData(listBaseResult.getData());
            }else {
                mediaAdapter.addData(listBaseResult.getData());
            }
        }else {
            MyUtils.show(listBaseResult.getMsg());

        }
    }

    @Override
    public void OnNewslist(Base2Result<List<SecretPhotos>> result) {
        // Base2Result marks success as status 1; only the failure branch acts, by showing the
        // message.
        if (result.getStatus()==1){

        }else {
            MyUtils.show(result.getMsg());

        }
    }

    /**
     * These callbacks come with ClassContacts.View; this fragment only calls wplist, so its own
     * requests trigger none of them.
     */
    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> result) {


    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> result) {

    }

    @Override
    public void Oncategory(BaseResult<List<Category>> result) {

    }

    @Override
    public void Ontagcontext(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void OngetVideo(BaseResult<List<MyVideo>> result) {

    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> result) {

    }

    /**
     * Calls presenter.onDestroy before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }
}
