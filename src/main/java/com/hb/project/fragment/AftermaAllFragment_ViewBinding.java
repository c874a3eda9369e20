/*
 * Binds and releases AftermaAllFragment's list and swipe layout: the constructor looks up both
 * views in the given root and assigns them to the fragment's fields, and unbind clears them.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.view.MyListView;

public class AftermaAllFragment_ViewBinding implements Unbinder {
    private AftermaAllFragment target;

    @UiThread
    public AftermaAllFragment_ViewBinding(AftermaAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType requires the id to be present in source and the view to have the
        // given type; the quoted field name is used in its error message.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AftermaAllFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.swipe_refresh = null;
    }
}
