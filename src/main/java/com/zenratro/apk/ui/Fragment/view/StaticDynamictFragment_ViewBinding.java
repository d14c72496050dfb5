/*
 * Looks up StaticDynamictFragment's pager, back button, tab strip and search bar by id under the
 * given root view and stores them in the fragment's fields, and unbind reverses this. The
 * fragment's init calls methods on these fields, so they must be bound before init runs.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenratro.apk.R;

public class StaticDynamictFragment_ViewBinding implements Unbinder {
    private StaticDynamictFragment target;

    @UiThread
    public StaticDynamictFragment_ViewBinding(StaticDynamictFragment target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewpager,"field 'viewPager'"
                , ViewPager.class);
        target.back = Utils.findRequiredViewAsType(source,R.id.back,"field 'back'"
                , ImageView.class);
        target.tabTitle = Utils.findRequiredViewAsType(source,R.id.tab_title,"field 'tabTitle'"
                , XTabLayout.class);
        target.search = Utils.findRequiredViewAsType(source,R.id.search,"field 'search'"
                , LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        StaticDynamictFragment target = this.target;
        // Clearing target first makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.back = null;
        target.tabTitle = null;
        target.search = null;
    }
}
