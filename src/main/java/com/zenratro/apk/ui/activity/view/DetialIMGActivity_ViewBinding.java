/*
 * Connects DetialIMGActivity's back and img fields to ImageViews in its layout. unbind clears both
 * fields and throws if it is called again.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class DetialIMGActivity_ViewBinding implements Unbinder {
  private DetialIMGActivity target;

  @UiThread
  public DetialIMGActivity_ViewBinding(DetialIMGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetialIMGActivity_ViewBinding(DetialIMGActivity target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the view is missing or is not an ImageView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetialIMGActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.img = null;
  }
}
