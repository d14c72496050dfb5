/*
 * Connects the view fields of CollectDynamicWallpaper to views in the inflated layout and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or of another type; the text argument names the field in that error. unbind
 * may run once per binding, and after it the fragment's view fields are null.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class CollectDynamicWallpaper_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; set to null on unbind.
   */
  private CollectDynamicWallpaper target;

  @UiThread
  public CollectDynamicWallpaper_ViewBinding(CollectDynamicWallpaper target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDynamicWallpaper target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.back = null;
    target.title = null;
    target.bottom = null;
    target.all = null;
    target.delete = null;
    target.edit = null;
  }
}
