/*
 * Looks up ListFragment's RecyclerView and SmartRefreshLayout in the root view and assigns them to
 * its fields. findRequiredViewAsType throws if an id is missing or has the wrong type. unbind
 * nulls both fields and throws if called again.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind fails with IllegalStateException.
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
