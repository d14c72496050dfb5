/*
 * ButterKnife binding for StaticDynamictActivity. The constructor looks up the recycler view, the
 * refresh layout and the back button by id under a root view, which defaults to the window's decor
 * view, and stores them in the activity's fields; unbind sets those fields back to null.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class StaticDynamictActivity_ViewBinding implements Unbinder {
  private StaticDynamictActivity target;

  public StaticDynamictActivity_ViewBinding(StaticDynamictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaticDynamictActivity_ViewBinding(StaticDynamictActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaticDynamictActivity target = this.target;
    // The first unbind clears target, so any later call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.back = null;
  }
}
