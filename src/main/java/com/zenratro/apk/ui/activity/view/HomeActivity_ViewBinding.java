/*
 * Binds the home screen's views onto a HomeActivity, wires up its click handling, and undoes both
 * later. The constructor looks up fourteen views by id and stores each in a field of the activity.
 * It also attaches a debouncing click listener to five views, and all five call the activity's
 * single onViewClicked, so that method must tell them apart by the view it receives. The five
 * clickable views are kept here because unbind needs them to detach their listeners, and unbind
 * may run only once per binding.
 */
package com.zenratro.apk.ui.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratro.apk.R;
import com.zenratro.apk.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove its listener; the other four View fields serve the same purpose
   * for the rv_ rows.
   */
  private View downloadView;

  private View checkmakeupView;

  private View remindView;

  private View mineView;

  private View featuredView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the given description, when the
    // id is absent or the view has another type, so the layout and these fields must change
    // together.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.checkmakeup = Utils.findRequiredViewAsType(source, R.id.checkmakeup, "field 'checkmakeup'", ImageView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", ImageView.class);
    target.featured = Utils.findRequiredViewAsType(source, R.id.featured, "field 'featured'", ImageView.class);
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", ImageView.class);
    target.txt_featured = Utils.findRequiredViewAsType(source, R.id.txt_featured, "field 'txt_featured'", TextView.class);
    target.txt_checkmakeup = Utils.findRequiredViewAsType(source, R.id.txt_checkmakeup, "field 'txt_checkmakeup'", TextView.class);
    target.txt_remind = Utils.findRequiredViewAsType(source, R.id.txt_remind, "field 'txt_remind'", TextView.class);
    target.txt_mine = Utils.findRequiredViewAsType(source, R.id.txt_mine, "field 'txt_mine'", TextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", TextView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    // download is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    // Each listener captures the final target, which is why unbind must detach them; the
    // debouncing base class suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rv_ containers are click targets only and are not stored on the activity; a tap anywhere
    // in one passes that container to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rv_checkmakeup, "method 'onViewClicked'");
    checkmakeupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_remind, "method 'onViewClicked'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_featured, "method 'onViewClicked'");
    featuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_mine, "method 'onViewClicked'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.viewpage = null;
    target.checkmakeup = null;
    target.remind = null;
    target.featured = null;
    target.mine = null;
    target.txt_featured = null;
    target.txt_checkmakeup = null;
    target.txt_remind = null;
    target.txt_mine = null;
    target.install = null;
    target.icon = null;
    target.ad = null;
    target.app_name = null;
    target.download = null;

    // The listeners reference the activity, so each of the five clickable views has its listener
    // removed before the view reference is dropped.
    downloadView.setOnClickListener(null);
    downloadView = null;
    checkmakeupView.setOnClickListener(null);
    checkmakeupView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    featuredView.setOnClickListener(null);
    featuredView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
