/*
 * Connects VideoActivity's view fields to the views in its layout and disconnects them again. The
 * two-argument constructor looks up each id under the given root and casts it to the field's type;
 * the one-argument form uses the activity window's decor view as root, so the content view must
 * already be set. unbind clears every field it set and may run once.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.AnimationImageView;
import com.zenratro.apk.widget.DYLoadingView;
import com.zenratro.apk.widget.FullScreenVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the layout must hold all nine ids with matching view types, or
   * construction fails with an exception naming the field.
   */
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", FullScreenVideoView.class);
    target.AnimationImageView = Utils.findRequiredViewAsType(source, R.id.AnimationImageView, "field 'AnimationImageView'", AnimationImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", RelativeLayout.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.dy, "field 'dy'", DYLoadingView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", LinearLayout.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", LinearLayout.class);
    target.Honey_chat = Utils.findRequiredViewAsType(source, R.id.Honey_chat, "field 'Honey_chat'", LinearLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'danmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, which is what makes a second unbind
    // throw IllegalStateException.
    this.target = null;

    target.video_view = null;
    target.AnimationImageView = null;
    target.iv_cover = null;
    target.look = null;
    target.dy = null;
    target.controller = null;
    target.live = null;
    target.Honey_chat = null;
    target.danmakuView = null;
  }
}
