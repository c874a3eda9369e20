/*
 * Assigns the nine view fields of LogisticsDetailsActivity from the view tree by id and sets them
 * back to null in unbind. The one-argument constructor uses the activity window's decor view as
 * the search root. Each lookup is required and checks the view's class, so a missing id or a
 * mismatched view raises an error naming the field. After unbind, any code that touches these
 * fields sees null.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.hb.project.view.MyListView;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_wl_status = Utils.findRequiredViewAsType(source, R.id.tv_wl_status, "field 'tv_wl_status'", TextView.class);
    target.tv_wl_gs = Utils.findRequiredViewAsType(source, R.id.tv_wl_gs, "field 'tv_wl_gs'", TextView.class);
    target.tv_wl_dh = Utils.findRequiredViewAsType(source, R.id.tv_wl_dh, "field 'tv_wl_dh'", TextView.class);
    // The lookup casts to the project's MyListView, so the layout entry for this id must be that
    // class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.ll_view = null;
    target.sl_view = null;
    target.tv_title = null;
    target.tv_text = null;
    target.tv_wl_status = null;
    target.tv_wl_gs = null;
    target.tv_wl_dh = null;
    target.listview = null;
  }
}
