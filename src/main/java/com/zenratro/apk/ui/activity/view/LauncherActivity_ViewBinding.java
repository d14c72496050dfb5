/*
 * Fills LauncherActivity's frame layout, relative layout and time text fields from views found by
 * id, and nulls them on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. A missing id or wrong view type throws, and unbind throws
 * IllegalStateException if the binding was already cleared.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'framelayout'", FrameLayout.class);
    target.RelativeLayout = Utils.findRequiredViewAsType(source, R.id.RelativeLayout, "field 'RelativeLayout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.RelativeLayout = null;
    target.time = null;
  }
}
