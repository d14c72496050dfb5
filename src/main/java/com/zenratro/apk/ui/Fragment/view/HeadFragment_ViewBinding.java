/*
 * Butter Knife binding for HeadFragment. The constructor finds the ViewPager and the XTabLayout in
 * the source view and stores them on the fragment; unbind() nulls both.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenratro.apk.R;

public class HeadFragment_ViewBinding implements Unbinder {
  private HeadFragment target;

  @UiThread
  public HeadFragment_ViewBinding(HeadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadFragment target = this.target;
    // target is nulled by the first unbind(), so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabTitle = null;
  }
}
