/*
 * Fills GoodsManageActivity's cancel, title, ViewPager and Indicator fields from a root view,
 * defaulting to the window decor view, and sets them back to null in unbind.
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

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws during construction,
    // with the quoted field name in the message.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // unbind nulls target first, so calling it a second time throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
