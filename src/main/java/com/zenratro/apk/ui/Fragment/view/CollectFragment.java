/*
 * Hosts the favorites screen as a ViewPager of five child fragments with a matching tab strip.
 * init builds the fragment list and the title array in the same order and passes both to
 * CommPagerAdapter, then links the tab strip to the pager and selects the first tab. Only the
 * first page is a CollectDynamicWallpaper, built with type 1; the others are the remaining
 * collection fragments.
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

public class CollectFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    /**
     * Pages in tab order; cleared at the start of init so a repeated init does not add them twice.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.collect_fragment;
    }

    @Override
    protected void init() {
        fragments.clear();
        fragments.add(new CollectDynamicWallpaper(1));
        fragments.add(new CollectCallshow());
        fragments.add(new CollectCallshow());
        fragments.add(new CollectCoolHead());
        fragments.add(new CollectWallpaper());
        // Five titles for five fragments; order must match the list above, since title i belongs
        // to page i.
        String[] titles = {"动态壁纸", "来电秀","来电铃声","炫酷头像","静态壁纸"};
        for (String title : titles) {
            tabTitle.addTab(tabTitle.newTab().setText(title));
        }
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        tabTitle.getTabAt(0).select();
        // With five pages, a limit of 4 keeps every page alive once created, because no page is
        // more than four positions from another.
        viewPager.setOffscreenPageLimit(4);
        // All three callbacks are empty; page changes trigger nothing here.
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
        Log.e("CollectFragment", "lazyLoad");

    }
}
