/*
 * Shows a tab strip of categories, one pager page per category, with back and search buttons. init
 * injects the presenter and requests categories, and the presenter answers through Oncategory.
 * Oncategory builds the tabs, the child fragments and the pager adapter, then links them to the
 * ViewPager. The other ClassContacts.View callbacks do nothing here. onDestroyView tells the
 * presenter to stop before the view goes away.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.ClassType;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.CommPagerAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.component.DaggerClassComponent;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.view.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * tab分类界面
 */
public class StaticDynamictFragment extends BaseFragment  implements ClassContacts.View {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.search)
    LinearLayout search;
    @Inject
    ClassPresenter presenter;

    private CommPagerAdapter pagerAdapter;
    /**
     * Child pages for the pager, kept in the same order as the tabs and refilled on each
     * successful category response.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.staticdynamict_fragment;
    }
    @Override
    protected void lazyLoad() { }
    @Override
    protected void init() {
        // Injection must run first, because presenter stays null until inject(this) sets it and
        // the following line uses it.
        DaggerClassComponent.builder().appComponent(CallApplication.getAppComponent())
                .classModule(new ClassModule(this))
                .build()
                .inject(this);
        presenter.category();
        back.setOnClickListener(v -> {
            getActivity().finish();
        });
        search.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
    }

    @Override
    public void Oncategory(BaseResult<List<Category>> result) {
        // Any non-zero retcode leaves the screen as it was, with no tabs and no error shown.
        if (result.getRetcode() == 0) {
            List<Category> list = result.getBody();
            // Reverses the response list in place, so the server's last category becomes the first
            // tab.
            Collections.reverse(list);
            // Only categories whose static flag is "1" are kept. Both streams apply the same
            // filter to the same reversed list, so types and title names line up index for index.
            // Example: a body of A(1), B(0), C(1) reverses to C, B, A and yields tabs C and A.
            List<ClassType> types = list.stream().filter(x->x.getbStatic().equals("1")).map(x -> new ClassType(x.getName(),x.getId())).collect(Collectors.toList());
            List<String> names = list.stream().filter(x->x.getbStatic().equals("1")).map(x -> x.getName()).collect(Collectors.toList());
            String[] title = names.toArray(new String[names.size()]);
            fragments.clear();
            for (ClassType type : types) {
                tabTitle.addTab(tabTitle.newTab().setText(type.getName()));
                // Each page is a HeadListFragment given this category's alias and the fixed
                // argument "1".
                fragments.add(HeadListFragment.newInstance(type.getAlias(),"1"));
            }
            // Uses the child fragment manager because the pages live inside this fragment.
            pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments,title);
            viewPager.setAdapter(pagerAdapter);
            tabTitle.setupWithViewPager(viewPager);
            // no tab exists when no category is static
            if (tabTitle.getTabAt(0) != null) {
                tabTitle.getTabAt(0).select();
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void OngetNewVideo(BaseResult<List<MyVideo>> result) {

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
    public void OnNewslist(Base2Result<List<SecretPhotos>> result) {

    }

    @Override
    public void OnVideo(BaseResult<List<MVideo>> result) {

    }

    @Override
    public void OnSearch(BaseResult<List<BaseMedia>> result) {

    }

    @Override
    public void Onhotlist(BaseResult<List<HotClass>> result) {

    }

    @Override
    public void onDestroyView() {
        // Notifies the presenter before the view is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
