/*
 * Connects ChatActivity's annotated fields and click handler to views in its layout. The
 * constructor finds Smart, recyclerview, title and ed_chat by id and gives the back and send
 * buttons listeners that both call onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These fields keep references to the back and send buttons so that unbind can remove their
   * listeners later.
   */
  private View view7f080077;

  private View view7f080317;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is used as the root, so this constructor only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.Smart = Utils.findRequiredViewAsType(source, R.id.Smart, "field 'Smart'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ed_chat = Utils.findRequiredViewAsType(source, R.id.ed_chat, "field 'ed_chat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080077 = view;
    // DebouncingOnClickListener drops extra taps until the current click has been handled. Both
    // buttons share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    view7f080317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.Smart = null;
    target.recyclerview = null;
    target.title = null;
    target.ed_chat = null;

    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080317.setOnClickListener(null);
    view7f080317 = null;
  }
}
