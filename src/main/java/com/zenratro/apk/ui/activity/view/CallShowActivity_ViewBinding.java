/*
 * Binds CallShowActivity's back field to its view and clears it on unbind. The one-argument
 * constructor looks the view up from the activity's decor view.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class CallShowActivity_ViewBinding implements Unbinder {
  private CallShowActivity target;

  public CallShowActivity_ViewBinding(CallShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallShowActivity_ViewBinding(CallShowActivity target, View source) {
    this.target = target;

    // Throws if R.id.back is missing or is not an ImageView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallShowActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
