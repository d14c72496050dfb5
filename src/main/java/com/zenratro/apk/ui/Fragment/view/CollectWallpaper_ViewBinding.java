/*
 * Connects CollectWallpaper's grid and refresh layout fields to views in its layout and clears
 * them on unbind. A missing or mistyped view fails the lookup with the field name in the error,
 * and a second unbind throws because target is already null.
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

public class CollectWallpaper_ViewBinding implements Unbinder {
  private CollectWallpaper target;

  @UiThread
  public CollectWallpaper_ViewBinding(CollectWallpaper target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectWallpaper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws rather than clearing twice.
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
