/*
 * Connects eleven annotated fields of ControllerView to views found by id under source and clears
 * them again in unbind. It follows the same pattern as the binding for ControllerView2 but expects
 * different types: here R.id.download must be an ImageView, and the avatar comes from R.id.avatar.
 */
package com.zenratro.apk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class ControllerView_ViewBinding implements Unbinder {
  private ControllerView target;

  public ControllerView_ViewBinding(ControllerView target) {
    // Searches within the target itself, for a view whose layout was inflated into it.
    this(target, target);
  }

  public ControllerView_ViewBinding(ControllerView target, View source) {
    this.target = target;

    // The first id that is missing or has the wrong type stops the binding with an error, leaving
    // every later field unset.
    target.wallpaper = Utils.findRequiredViewAsType(source, R.id.wallpaper, "field 'wallpaper'", ImageView.class);
    target.setring = Utils.findRequiredViewAsType(source, R.id.setring, "field 'setring'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.like_button = Utils.findRequiredViewAsType(source, R.id.dy_like_button, "field 'like_button'", DYLikeView.class);
  }

  @Override
  public void unbind() {
    ControllerView target = this.target;
    // The target reference is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallpaper = null;
    target.setring = null;
    target.download = null;
    target.preview = null;
    target.show = null;
    target.collect = null;
    target.source = null;
    target.title = null;
    target.recyclerview = null;
    target.avatar = null;
    target.like_button = null;
  }
}
