/*
 * Connects DetialActivity's back and webView fields to the views with ids back and web. unbind
 * clears both fields and can run only once.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class DetialActivity_ViewBinding implements Unbinder {
  private DetialActivity target;

  @UiThread
  public DetialActivity_ViewBinding(DetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetialActivity_ViewBinding(DetialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetialActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.webView = null;
  }
}
