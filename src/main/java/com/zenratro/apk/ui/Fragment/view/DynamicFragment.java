/*
 * Shows a vertical list of live-wallpaper categories loaded through a Dagger-injected
 * DynamicPresenter. init injects the presenter, sets up the adapter and click handling, sets the
 * global request domain and asks the presenter for the list; the result arrives in onliveWallpaper
 * and fills the adapter. Tapping a row opens DynamictActivity with the row's id and name. The
 * presenter's onDestroy is called when the view is destroyed.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.DynamicAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerDynamicComponent;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.ui.activity.view.DynamictActivity;
import com.zenratro.apk.utils.MyUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class DynamicFragment extends BaseFragment implements DynamicContacts.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    DynamicAdapter dynamicAdapter;
    @Inject
    DynamicPresenter presenter;

    @Override
    protected void init() {
        // Must run first: presenter is null until injection, and it is used at the end of init.
        DaggerDynamicComponent.builder().appComponent(CallApplication.getAppComponent()).dynamicModule(new DynamicModule(this)).build().inject(this);
        dynamicAdapter = new DynamicAdapter(getContext(), R.layout.item_dynamic);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(dynamicAdapter);
        dynamicAdapter.addChildClickViewIds(R.id.item);
        dynamicAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            WallpaperClass.ListEntity item = (WallpaperClass.ListEntity) adapter.getItem(i);
            switch (view.getId()) {
                case R.id.item:
                    Intent intent = new Intent(getContext(), DynamictActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getName());
                    startActivity(intent);
                    break;

            }
        });
        // Both pull gestures are off, so the list is requested once per init.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // Sets the domain that RetrofitUrlManager applies to following requests, before the
        // presenter call below sends one.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://wallpaper-api.example/");
        presenter.liveWallpaper();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }


    @Override
    protected void lazyLoad() {
        Log.e("DynamicFragment", "lazyLoad");
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    public void onliveWallpaper(BaseResult<WallpaperClass> result) {
        // Code 0 means success and the body's list replaces the adapter data; any other code only
        // shows the message.
        if (result.getCode()==0){
            dynamicAdapter.setNewData(result.getBody().getList());
        }else {
            MyUtils.show(result.getMsg());
        }

    }

    /**
     * This and the next two view callbacks are empty, so those results are ignored here.
     */
    @Override
    public void OngetCategory(BaseResult<List<Static>> result) {

    }

    @Override
    public void OngetCategoryImage(BaseResult<Img> result) {

    }

    @Override
    public void onlive(BaseResult<Dynamic> result) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop before the view is torn down by super.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
