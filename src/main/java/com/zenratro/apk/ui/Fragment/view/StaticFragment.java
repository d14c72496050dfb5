/*
 * Lists categories in a vertical RecyclerView and opens StaticActivity for a tapped row. init
 * injects the DynamicPresenter, wires the adapter and click handling, turns off refresh and
 * load-more, sets a global base URL and asks for categories. The presenter's reply arrives in
 * OngetCategory, which fills the adapter or shows the server message. The other
 * DynamicContacts.View callbacks are empty here.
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
import com.zenratro.apk.adapter.StaticAdapter;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerDynamicComponent;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.ui.activity.view.StaticActivity;
import com.zenratro.apk.utils.MyUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class StaticFragment extends BaseFragment implements DynamicContacts.View {
    @BindView(R.id.Smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in init and replaced wholesale by OngetCategory, with rows drawn from the
     * item_dynamic layout.
     */
    StaticAdapter staticAdapter;
    @Inject
    DynamicPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment;
    }
    @Override
    protected void init() {
        DaggerDynamicComponent.builder().appComponent(CallApplication.getAppComponent())
                .dynamicModule(new DynamicModule(this))
                .build()
                .inject(this);

        staticAdapter = new StaticAdapter(getContext(),R.layout.item_dynamic);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(staticAdapter);
        // Only clicks on the view with id item reach the listener below, so the switch handles
        // just that id.
        staticAdapter.addChildClickViewIds(R.id.item);
        staticAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Static item = (Static)adapter.getItem(position);
            switch (view.getId()){
                case R.id.item:
                        Intent intent = new Intent(getContext(), StaticActivity.class);
                        // StaticActivity receives the tapped row's id and name as the extras "id"
                        // and "name".
                        intent.putExtra("id",item.getId());
                        intent.putExtra("name",item.getName());
                        startActivity(intent);
                    break;
            }

        });
        // With both gestures off, the list changes only when a category response arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // Sets the global domain before the request so the category call is sent to this base URL;
        // the setting is global, not limited to this fragment.
        RetrofitUrlManager.getInstance().setGlobalDomain(Constant.BaseUrl4);
        presenter.getCategory("YOUR_APP_KEY", "0", "0");
    }

    @Override
    protected void lazyLoad() {
        Log.e("StaticFragment","lazyLoad");
    }
    @Override
    protected void refreshLoad() {
        super.refreshLoad();
        MyUtils.show("refreshLoad");
    }
    @Override
    public void OngetCategory(BaseResult<List<Static>> result) {
        // Code 0 replaces the whole list with the body, and any other code leaves the list
        // unchanged and passes the server message to MyUtils.show.
        if(result.getCode() == 0){
            staticAdapter.setNewData(result.getBody());
        }else {
            MyUtils.show(result.getMsg());
        }

    }

    @Override
    public void OngetCategoryImage(BaseResult<Img> result) {

    }

    @Override
    public void onlive(BaseResult<Dynamic> result) {

    }
    @Override
    public void onliveWallpaper(BaseResult<WallpaperClass> result) { }
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }
}
