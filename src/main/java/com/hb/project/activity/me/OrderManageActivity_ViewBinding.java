/*
 * Binds OrderManageActivity's four @BindView fields by id under the decor view and clears them in
 * unbind; the indicator is cast to the Indicator type its field declares.
 */
package com.hb.project.activity.me;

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

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
