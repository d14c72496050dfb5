/*
 * ButterKnife binder for PreviewCallActivity: it looks up the slider, back button and video view
 * by id under a root view and assigns them to the activity's package-private fields. unbind clears
 * those fields and may run only once.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;

public class PreviewCallActivity_ViewBinding implements Unbinder {
  private PreviewCallActivity target;

  public PreviewCallActivity_ViewBinding(PreviewCallActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewCallActivity_ViewBinding(PreviewCallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.smoothLayout = Utils.findRequiredViewAsType(source, R.id.smoothLayout, "field 'smoothLayout'", SmoothLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", FullScreenVideoView.class);
  }

  @Override
  public void unbind() {
    PreviewCallActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smoothLayout = null;
    target.back = null;
    target.video_view = null;
  }
}
