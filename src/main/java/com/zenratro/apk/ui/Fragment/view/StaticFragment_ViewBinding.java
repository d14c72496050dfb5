/*
 * Binds StaticFragment's RecyclerView and refresh layout by id from the given root view, and
 * unbind drops both references so the fragment no longer holds the views.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenratro.apk.R;

public class StaticFragment_ViewBinding implements Unbinder {
    private StaticFragment target;

    @UiThread
    public StaticFragment_ViewBinding(StaticFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, with the quoted field name
        // in its message.
        target.recyclerview = Utils.findRequiredViewAsType(source,R.id.recyclerview,
                "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.Smart,
                "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        StaticFragment target = this.target;
        // target is cleared first, so calling unbind twice throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;
    }
}
