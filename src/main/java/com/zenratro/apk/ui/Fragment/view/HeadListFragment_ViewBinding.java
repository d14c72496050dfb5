/*
 * Butter Knife binding for HeadListFragment. The constructor finds the recycler view and the
 * refresh layout by id in the inflated view and stores them on the fragment; unbind() sets both
 * back to null.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class HeadListFragment_ViewBinding implements Unbinder {
  private HeadListFragment target;

  @UiThread
  public HeadListFragment_ViewBinding(HeadListFragment target, View source) {
    this.target = target;

    // A layout missing either id, or holding another view type under it, makes this throw when
    // binding.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadListFragment target = this.target;
    // The first unbind() nulls target, so a repeated call ends with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
