/*
 * Connects VideoChatActivity's three view fields to views looked up by id under a root, which
 * defaults to the activity window's decor view, and clears them again in unbind. A missing or
 * mistyped view makes the lookup fail with an exception naming the field, and a second unbind
 * throws IllegalStateException because the target is dropped first.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.DYLoadingView;
import com.zenratro.apk.widget.FullScreenVideoView;

public class VideoChatActivity_ViewBinding implements Unbinder {
  private VideoChatActivity target;

  public VideoChatActivity_ViewBinding(VideoChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.dy, "field 'dy'", DYLoadingView.class);
  }

  @Override
  public void unbind() {
    VideoChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.iv_cover = null;
    target.dy = null;
  }
}
