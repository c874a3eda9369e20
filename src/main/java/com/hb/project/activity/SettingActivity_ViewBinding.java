/*
 * Looks up the nine views of a SettingActivity in a root view, stores them in its package-visible
 * fields, and nulls them all on unbind. findRequiredViewAsType fails at once when an id is absent
 * or names a view of another class. A layout change that drops or retypes any of these rows
 * therefore breaks binding instead of leaving a null field.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The one-argument form searches the whole decor view, so it only works after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
        // The class passed here must match the field type declared in SettingActivity: TextView
        // for btn_off and RelativeLayout for the rows. Otherwise the assignment will not compile.
        target.btn_off = Utils.findRequiredViewAsType(source, R.id.btn_off, "field 'btn_off'", TextView.class);
        target.btn_security = Utils.findRequiredViewAsType(source, R.id.btn_security, "field 'btn_security'", RelativeLayout.class);
        target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", RelativeLayout.class);
        target.btn_opinion = Utils.findRequiredViewAsType(source, R.id.btn_opinion, "field 'btn_opinion'", RelativeLayout.class);
        target.btn_feeck = Utils.findRequiredViewAsType(source, R.id.btn_feeck, "field 'btn_feeck'", RelativeLayout.class);
        target.btn_about_me = Utils.findRequiredViewAsType(source, R.id.btn_about_me, "field 'btn_about_me'", RelativeLayout.class);
        target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.tv_title = null;
        target.btn_off = null;
        target.btn_security = null;
        target.btn_clear = null;
        target.btn_opinion = null;
        target.btn_feeck = null;
        target.btn_about_me = null;
        target.btn_exit = null;
    }
}
