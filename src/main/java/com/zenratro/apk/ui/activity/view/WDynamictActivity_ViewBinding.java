/*
 * ButterKnife binding that looks up five views of a WDynamictActivity by id and stores them in its
 * fields, and unbind nulls those fields again. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;
import com.zenratro.apk.widget.DYLoadingView;

public class WDynamictActivity_ViewBinding implements Unbinder {
  private WDynamictActivity target;

  public WDynamictActivity_ViewBinding(WDynamictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WDynamictActivity_ViewBinding(WDynamictActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the layout must
    // hold all five.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.dy, "field 'dy'", DYLoadingView.class);
  }

  @Override
  public void unbind() {
    WDynamictActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.back = null;
    target.share = null;
    target.dy = null;
  }
}
