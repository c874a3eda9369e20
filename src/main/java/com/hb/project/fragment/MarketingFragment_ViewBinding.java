/*
 * Connects MarketingFragment's four view fields to views found by id in the given root, failing if
 * a view is absent or has another type, and clears those fields on unbind.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;

public class MarketingFragment_ViewBinding implements Unbinder {
    private MarketingFragment target;

    @UiThread
    public MarketingFragment_ViewBinding(MarketingFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
        target.btn_notice = Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'btn_notice'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketingFragment target = this.target;
        // unbind works only once: the target is dropped before the fields are cleared, so a second
        // call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.swipe_refresh = null;
        target.btn_notice = null;
        target.title = null;
    }
}
