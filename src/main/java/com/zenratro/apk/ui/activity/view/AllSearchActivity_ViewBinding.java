/*
 * Connects AllSearchActivity's annotated fields and its back-button handler to views in the
 * layout, and clears those links again in unbind. The one-argument constructor searches the
 * activity's decor view. unbind may run only once, after which the target reference is dropped.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  private View backView;

  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Keeps the back view so unbind can remove its listener later.
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listener releases the anonymous class, which holds on to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
