/*
 * Looks up the recyclerview and Smart views in the inflated root and stores them in
 * CollectCallshow's fields; unbind nulls those fields and drops the target.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class CollectCallshow_ViewBinding implements Unbinder {
  private CollectCallshow target;

  public CollectCallshow_ViewBinding(CollectCallshow target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectCallshow target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
