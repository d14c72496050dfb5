/*
 * Butter Knife binding for SetFlashActivity. The constructor looks up each required view by id
 * under the source view and stores it in the activity's package-private fields. It sends clicks on
 * back, preview and open to onViewClicked through debouncing listeners. It keeps those three
 * clickable views in its own fields so unbind can detach their listeners after nulling the
 * activity's view fields. A second unbind throws because target is already null.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratro.apk.R;

public class SetFlashActivity_ViewBinding implements Unbinder {
  private SetFlashActivity target;

  private View previewView;

  private View backView;

  private View openView;

  public SetFlashActivity_ViewBinding(SetFlashActivity target) {
    // With only the activity given, views are searched under its window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetFlashActivity_ViewBinding(final SetFlashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.single_seek_bar = Utils.findRequiredViewAsType(source, R.id.single_seek_bar, "field 'single_seek_bar'", SeekBar.class);
    target.delay_seek_bar = Utils.findRequiredViewAsType(source, R.id.delay_seek_bar, "field 'delay_seek_bar'", SeekBar.class);
    target.delay = Utils.findRequiredViewAsType(source, R.id.delay, "field 'delay'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
    // preview is both a field and a click target, so it is found once, cast into the field, and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onViewClicked'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", TextView.class);
    previewView = view;
    // The debouncing listener filters repeated clicks delivered before the main thread runs again,
    // then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchcompat = Utils.findRequiredViewAsType(source, R.id.switchcompat, "field 'switchcompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'onViewClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetFlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call fails fast instead of clearing everything
    // twice.
    this.target = null;

    target.single_seek_bar = null;
    target.delay_seek_bar = null;
    target.delay = null;
    target.single = null;
    target.preview = null;
    target.switchcompat = null;

    previewView.setOnClickListener(null);
    previewView = null;
    backView.setOnClickListener(null);
    backView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
