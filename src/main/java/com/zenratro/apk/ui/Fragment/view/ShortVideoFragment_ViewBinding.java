/*
 * Binds ShortVideoFragment's list and refresh-layout fields to views looked up by id under the
 * given root view, and unbind clears them again.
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

public class ShortVideoFragment_ViewBinding implements Unbinder {
    private ShortVideoFragment target;

    @UiThread
    public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is absent or the view is not of the requested type, and the
        // quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerview,
                "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.Smart,
                "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoFragment target = this.target;
        // Nulling target before the fields makes a second unbind call fail here instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
