/*
 * Binds the views of a PhoneCallActivity layout to the activity's fields and sends clicks on
 * twelve button views to its onViewClicked handler. The constructor looks up each id once through
 * Butter Knife's Utils helpers. The search root is either the activity window's decor view or a
 * root the caller passes in. It stores the ten field views on the activity and keeps its own
 * reference to each button. unbind() reverses this: it nulls the activity's fields, detaches every
 * button listener and drops its own references, and it can succeed only once per binding.
 */
package com.zenratro.apk.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.FullScreenVideoView;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;

public class PhoneCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private PhoneCallActivity target;

  /**
   * References to the clickable views, kept only so unbind() can remove their listeners. The
   * activity has no fields of its own for these buttons.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  private View btn6View;

  private View btn7View;

  private View btn8View;

  private View btn9View;

  private View btn10View;

  private View btn11View;

  private View btn12View;

  public PhoneCallActivity_ViewBinding(PhoneCallActivity target) {
    // Searches the whole window decor view, so the content layout must already be set before
    // binding, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCallActivity_ViewBinding(final PhoneCallActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: Butter Knife throws if the id is missing or the view is of another
    // class, and the description string names the field. A layout change that drops one of these
    // ids therefore fails at bind time instead of leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.smoothLayout = Utils.findRequiredViewAsType(source, R.id.smoothLayout, "field 'smoothLayout'", SmoothLayout.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", ImageView.class);
    target.jp = Utils.findRequiredViewAsType(source, R.id.jp, "field 'jp'", ImageView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", LinearLayout.class);
    target.Mute = Utils.findRequiredViewAsType(source, R.id.Mute, "field 'Mute'", LinearLayout.class);
    target.ImgMute = Utils.findRequiredViewAsType(source, R.id.ImgMute, "field 'ImgMute'", ImageView.class);
    target.txt_Mute = Utils.findRequiredViewAsType(source, R.id.txt_Mute, "field 'txt_Mute'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", FullScreenVideoView.class);
    // All twelve buttons share one handler, and onViewClicked receives the clicked view so it can
    // tell them apart by id. DebouncingOnClickListener ignores a click that follows another
    // debounced click before the main thread re-enables it, so a quick double tap reaches the
    // activity once.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onViewClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onViewClicked'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onViewClicked'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onViewClicked'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onViewClicked'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onViewClicked'");
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onViewClicked'");
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn10, "method 'onViewClicked'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn11, "method 'onViewClicked'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn12, "method 'onViewClicked'");
    btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before anything else happens. A second
    // call then finds null and throws.
    PhoneCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Code in the activity must not use these fields
    // after unbind().
    target.back = null;
    target.smoothLayout = null;
    target.speaker = null;
    target.jp = null;
    target.keyboard = null;
    target.function = null;
    target.Mute = null;
    target.ImgMute = null;
    target.txt_Mute = null;
    target.video_view = null;

    // Each anonymous listener holds the captured target, so removing it breaks the path from view
    // back to the activity. The button references are cleared only afterwards, because they are
    // needed to reach the views.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
  }
}
