/*
 * Supplies a fixed list of fragments and optional titles to a ViewPager, and can inflate a custom
 * tab view that shows a title. Returning POSITION_NONE for every fragment makes
 * notifyDataSetChanged rebuild all pages. Returning a null saved state means the pager keeps no
 * fragment state across a restore.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenratro.apk.R;

import java.util.ArrayList;

public class CommPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<? extends Fragment> items;
    private String[] mTitles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] mTitles) {
        super(fm);
        this.items = items;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // Both branches return items.size(), so an empty list gives 0 pages.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the superclass's default title is used.
        if (mTitles == null) {
            return super.getPageTitle(position);
        }
        // mTitles needs at least as many entries as items, or an index past its end throws.
        return mTitles[position];
    }

    public View getTabView(Context context, int position) {
        // Inflated without a parent, so the caller has to attach the returned view, for example as
        // a custom tab.
        View tabView = LayoutInflater.from(context).inflate(R.layout.icon_view, null);
        ImageView view = tabView.findViewById(R.id.cover);
        TextView text = tabView.findViewById(R.id.name);
        text.setText(mTitles[position]);
        return tabView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    //不保存 fragment 状态
    @Override
    public Parcelable saveState() {
        return null;
    }
}
