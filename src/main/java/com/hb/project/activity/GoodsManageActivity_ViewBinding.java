/*
 * Connects GoodsManageActivity's four annotated view fields to their views by id and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType raises an error naming the
 * field if a view is missing or of the wrong class. unbind works once: it nulls target before the
 * fields, so a second call throws IllegalStateException.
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

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
