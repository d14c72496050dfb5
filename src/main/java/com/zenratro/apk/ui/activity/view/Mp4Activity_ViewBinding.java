/*
 * Assigns Mp4Activity's video view and bg image from views found by id, and nulls them on unbind.
 * Lookups through the decor view need the content view already set. A missing id or wrong type
 * throws, and unbind throws if the binding was already cleared.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.FullScreenVideoView;

public class Mp4Activity_ViewBinding implements Unbinder {
  private Mp4Activity target;

  public Mp4Activity_ViewBinding(Mp4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mp4Activity_ViewBinding(Mp4Activity target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", FullScreenVideoView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Mp4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.bg = null;
  }
}
