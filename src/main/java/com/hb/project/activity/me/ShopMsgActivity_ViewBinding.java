/*
 * Assigns ShopMsgActivity's eight bound view fields, from the top bar to the shop text views and
 * logo, from views found by id under a root view, and sets each back to null on unbind.
 */
package com.hb.project.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class ShopMsgActivity_ViewBinding implements Unbinder {
  private ShopMsgActivity target;

  @UiThread
  public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMsgActivity_ViewBinding(ShopMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is not of the given
    // type.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.tv_dp_name = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tv_dp_name'", TextView.class);
    target.tv_dp_type = Utils.findRequiredViewAsType(source, R.id.tv_dp_type, "field 'tv_dp_type'", TextView.class);
    target.tv_dp_lm = Utils.findRequiredViewAsType(source, R.id.tv_dp_lm, "field 'tv_dp_lm'", TextView.class);
    target.tv_dp_time = Utils.findRequiredViewAsType(source, R.id.tv_dp_time, "field 'tv_dp_time'", TextView.class);
    target.tv_dp_details = Utils.findRequiredViewAsType(source, R.id.tv_dp_details, "field 'tv_dp_details'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMsgActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeat call always
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity holds no views once unbound.
    target.cancel = null;
    target.tv_title = null;
    target.tv_dp_name = null;
    target.tv_dp_type = null;
    target.tv_dp_lm = null;
    target.tv_dp_time = null;
    target.tv_dp_details = null;
    target.iv_logo = null;
  }
}
