/*
 * Category screen whose tabs and pages come from the server. init() injects a DynamicPresenter
 * through a Dagger component, sets RetrofitUrlManager's global domain to Constant.BaseUrl4 and
 * asks the presenter for categories. The presenter answers through OngetCategory(), which builds
 * one tab and one HeadListFragment per category and wires them into the ViewPager; the other
 * DynamicContacts.View callbacks do nothing here. onDestroyView() releases the presenter before
 * the base class tears the view down.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.ClassType;
import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.CommPagerAdapter;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerDynamicComponent;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.utils.MyUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class HeadFragment extends BaseFragment implements DynamicContacts.View {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;

    @Inject
    DynamicPresenter presenter;

    @Override
    protected void init() {
        // Injection has to come first: presenter stays null until inject(this) runs, and the last
        // line of init() uses it.
        DaggerDynamicComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .dynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
        // The global domain belongs to the RetrofitUrlManager singleton, so the change also
        // applies to requests sent after this from other screens.
        RetrofitUrlManager.getInstance().setGlobalDomain(Constant.BaseUrl4);
        presenter.getCategory("a703bbd1-92ca-424c-94d0-c8ba94f27eb8789", "0", "0");
    }

    @Override
    protected void lazyLoad() {
        Log.e("HeadFragment", "lazyLoad");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_fragment;
    }

    @Override
    public void onlive(BaseResult<Dynamic> result) {

    }

    @Override
    public void onliveWallpaper(BaseResult<WallpaperClass> result) {

    }

    @Override
    public void OngetCategory(BaseResult<List<Static>> result) {
        // Code 0 counts as success; any other code only shows the server's message through
        // MyUtils.show and leaves tabs and pages as they are.
        if (result.getCode() == 0) {
            // The body is walked twice, once for ClassType name and id pairs and once for bare
            // names, so the tabs, the pages and the title array all follow the body's order.
            // Example: categories A and B give titles {A, B} and two pages, page 0 built from A's
            // ClassType and page 1 from B's.
            List<ClassType> categoryTypes = result.getBody().stream().map(category -> new ClassType(category.getName(), category.getId()))
                    .collect(Collectors.toList());
            List<String> Titles = result.getBody().stream().map(s -> s.getName()).collect(Collectors.toList());
            String[] ArrMenus = Titles.toArray(new String[Titles.size()]);
            fragments.clear();
            for (ClassType categoryType : categoryTypes) {
                tabTitle.addTab(tabTitle.newTab().setText(categoryType.getName()));
                // Every page gets type "0", which HeadListFragment tests before adding ScaleType
                // to its detail intent.
                fragments.add(HeadListFragment.newInstance(categoryType.getAlias(), "0"));
            }
            pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, ArrMenus);
            viewPager.setAdapter(pagerAdapter);
            tabTitle.setupWithViewPager(viewPager);

            // Custom tab views are set after setupWithViewPager, so the tabs already exist, and
            // index i asks the adapter for the view of page i.
            for (int i = 0; i < tabTitle.getTabCount(); i++) {
                tabTitle.getTabAt(i).setCustomView(pagerAdapter.getTabView(getContext(), i));//创建自定义Tab。
            }
            tabTitle.getTabAt(0).select();
        } else {
            MyUtils.show(result.getMsg());
        }
    }

    @Override
    public void OngetCategoryImage(BaseResult<Img> result) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop before the base class destroys the view it reports to.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
