/*
 * Connects OrderAllFragment's three view fields to views in the given root and clears them again.
 * The constructor looks up each id and casts it to the field's type, failing when a view is
 * missing. unbind nulls the fields.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.view.MyListView;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.listview = null;
    target.swipe_refresh = null;
    target.ll_view = null;
  }
}
