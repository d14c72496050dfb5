/*
 * Butter Knife binding for StaticActivity. The constructor finds the grid, title, back button and
 * refresh layout by id under the source view and stores them in the activity's fields, throwing if
 * any is missing or of the wrong type. No click listeners are wired here; the activity sets the
 * back button's listener itself in init. unbind nulls the fields and throws on a second call.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class StaticActivity_ViewBinding implements Unbinder {
  private StaticActivity target;

  public StaticActivity_ViewBinding(StaticActivity target) {
    // The one-argument form searches the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StaticActivity_ViewBinding(StaticActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StaticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.title = null;
    target.back = null;
    target.smartRefreshLayout = null;
  }
}
