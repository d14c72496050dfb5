/*
 * Butter Knife binding for SetWeChatActivity. The constructor finds each required view by id under
 * the source view and stores it, type-checked, in the activity's package-private fields. It routes
 * clicks on back, preview and open to onViewClicked through debouncing listeners. It keeps its own
 * references to those three clickable views so unbind can remove their listeners after clearing
 * the activity's fields. Calling unbind a second time throws, since target has already been set to
 * null.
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

public class SetWeChatActivity_ViewBinding implements Unbinder {
  private SetWeChatActivity target;

  private View previewView;

  private View backView;

  private View openView;

  public SetWeChatActivity_ViewBinding(SetWeChatActivity target) {
    // The one-argument form searches the window decor view, which holds the activity's content
    // only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SetWeChatActivity_ViewBinding(final SetWeChatActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is not found or the view is not a SeekBar; the quoted text names the
    // field in the error.
    target.single_seek_bar = Utils.findRequiredViewAsType(source, R.id.single_seek_bar, "field 'single_seek_bar'", SeekBar.class);
    target.frequency_seek_bar = Utils.findRequiredViewAsType(source, R.id.frequency_seek_bar, "field 'frequency_seek_bar'", SeekBar.class);
    target.delay_seek_bar = Utils.findRequiredViewAsType(source, R.id.delay_seek_bar, "field 'delay_seek_bar'", SeekBar.class);
    target.delay = Utils.findRequiredViewAsType(source, R.id.delay, "field 'delay'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    // preview is found once, then cast into the field and kept here, since it is both a bound
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onViewClicked'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", TextView.class);
    previewView = view;
    // The debouncing listener filters repeated clicks delivered before the main thread runs again,
    // then forwards the clicked view to onViewClicked.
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
    SetWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast instead of clearing the fields twice.
    this.target = null;

    target.single_seek_bar = null;
    target.frequency_seek_bar = null;
    target.delay_seek_bar = null;
    target.delay = null;
    target.single = null;
    target.frequency = null;
    target.preview = null;
    target.switchcompat = null;

    // The listeners are removed so these views no longer hold a path back to the activity.
    previewView.setOnClickListener(null);
    previewView = null;
    backView.setOnClickListener(null);
    backView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
