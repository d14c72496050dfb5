/*
 * Connects the annotated fields of ControllerView2 to views in its layout and later releases them.
 * The constructor looks up each of the eight ids under source and assigns the cast view to the
 * matching field. unbind clears the same fields and can run only once.
 */
package com.zenratro.apk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class ControllerView2_ViewBinding implements Unbinder {
  private ControllerView2 target;

  public ControllerView2_ViewBinding(ControllerView2 target) {
    // Uses the view itself as the search root, matching ControllerView2, which inflates its layout
    // into itself.
    this(target, target);
  }

  public ControllerView2_ViewBinding(ControllerView2 target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has another type,
    // so a layout change shows up here rather than as a later null.
    target.Honey_chat = Utils.findRequiredViewAsType(source, R.id.Honey_chat, "field 'Honey_chat'", LinearLayout.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", LinearLayout.class);
    target.show_live = Utils.findRequiredViewAsType(source, R.id.show_live, "field 'show_live'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.AnimationImageView, "field 'avatar'", ImageView.class);
    target.like_button = Utils.findRequiredViewAsType(source, R.id.dy_like_button, "field 'like_button'", DYLikeView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ControllerView2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Honey_chat = null;
    target.live = null;
    target.show_live = null;
    target.recyclerview = null;
    target.avatar = null;
    target.like_button = null;
    target.collect = null;
    target.download = null;
  }
}
