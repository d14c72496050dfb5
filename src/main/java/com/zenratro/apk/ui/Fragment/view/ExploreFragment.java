/*
 * Explore screen that fills a ViewPager with four child pages and ties a tab strip to it. init()
 * builds the page list and the title array in matching order and hands both to CommPagerAdapter
 * over the child fragment manager; lazyLoad() only logs, and refreshLoad() defers to the base
 * class.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.CommPagerAdapter;
import com.zenratro.apk.base.BaseFragment;

import java.util.ArrayList;

public class ExploreFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;

    @Override
    protected void init() {
        // Clearing first keeps the list at four pages if init() runs again on the same instance,
        // rather than eight.
        fragments.clear();
        fragments.add(new DynamicFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new HeadFragment());
        fragments.add(new StaticFragment());
        // Titles pair with the pages above by index: titles 0 and 1 both label a plain
        // DynamicFragment, title 2 HeadFragment and title 3 StaticFragment.
        String[] mTitles = {"动态壁纸", "来电铃声", "炫酷头像", "静态壁纸"};
        for (String title : mTitles) {
            tabTitle.addTab(tabTitle.newTab().setText(title));
        }
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        tabTitle.getTabAt(0).select();
        // With four pages, a limit of 3 keeps every other page alive whichever page is selected:
        // from page 0 it keeps 1 to 3, and from page 3 it keeps 0 to 2.
        viewPager.setOffscreenPageLimit(3);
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

    @Override
    protected void lazyLoad() {
        Log.e("ExploreFragment", "lazyLoad");
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.explore_fragment;
    }
}
