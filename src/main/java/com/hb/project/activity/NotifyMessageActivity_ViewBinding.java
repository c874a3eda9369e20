/*
 * Wires four views of a NotifyMessageActivity into its fields and clears them again on unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is absent or the
 * view has another type, so the layout must hold all four views before binding.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.shizhefei.view.indicator.Indicator;

public class NotifyMessageActivity_ViewBinding implements Unbinder {
    private NotifyMessageActivity target;

    @UiThread
    public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", Indicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotifyMessageActivity target = this.target;
        // A second unbind call reaches this check, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.tv_title = null;
        target.viewPager = null;
        target.indicator = null;
    }
}
