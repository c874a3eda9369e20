/*
 * Connects MeFragment's eleven view fields (the avatar, two text views and eight buttons) to views
 * found by id in the given root, and clears them again on unbind.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must hold all eleven ids with these view classes. The quoted text names the
        // field in that error.
        target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.btn_setting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btn_setting'", RelativeLayout.class);
        target.btn_account = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'btn_account'", RelativeLayout.class);
        target.btn_After = Utils.findRequiredViewAsType(source, R.id.btn_After, "field 'btn_After'", RelativeLayout.class);
        target.btn_deal = Utils.findRequiredViewAsType(source, R.id.btn_deal, "field 'btn_deal'", RelativeLayout.class);
        target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", RelativeLayout.class);
        target.btn_goods = Utils.findRequiredViewAsType(source, R.id.btn_goods, "field 'btn_goods'", RelativeLayout.class);
        target.btn_settle = Utils.findRequiredViewAsType(source, R.id.btn_settle, "field 'btn_settle'", RelativeLayout.class);
        target.btn_shop = Utils.findRequiredViewAsType(source, R.id.btn_shop, "field 'btn_shop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be released while the fragment object lives on; the
        // fragment must not use these fields after this point.
        target.iv_heard = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.btn_setting = null;
        target.btn_account = null;
        target.btn_After = null;
        target.btn_deal = null;
        target.btn_order = null;
        target.btn_goods = null;
        target.btn_settle = null;
        target.btn_shop = null;
    }
}
