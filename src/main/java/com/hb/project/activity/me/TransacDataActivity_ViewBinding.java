/*
 * Connects the activity's view fields to views in its layout. The constructors look up each id
 * under a root view and assign the result to the matching field, and unbind sets every field back
 * to null. ButterKnife.bind finds this class by the activity's class name and passes the activity
 * with its decor view as the search root.
 */
package com.hb.project.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.hb.project.chart.widget.LineChartNew;
import com.hb.project.view.MyListView;

public class TransacDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private TransacDataActivity target;

  @UiThread
  public TransacDataActivity_ViewBinding(TransacDataActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransacDataActivity_ViewBinding(TransacDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // error message names the quoted field. A layout without one of these ids therefore fails at
    // binding time, not at first use.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.btn_zr = Utils.findRequiredViewAsType(source, R.id.btn_zr, "field 'btn_zr'", LinearLayout.class);
    target.btn_jr = Utils.findRequiredViewAsType(source, R.id.btn_jr, "field 'btn_jr'", LinearLayout.class);
    target.btn_jqt = Utils.findRequiredViewAsType(source, R.id.btn_jqt, "field 'btn_jqt'", LinearLayout.class);
    target.btn_jst = Utils.findRequiredViewAsType(source, R.id.btn_jst, "field 'btn_jst'", LinearLayout.class);
    // The four markers are looked up as plain View, so a view of any type with these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tv_zr_dds = Utils.findRequiredViewAsType(source, R.id.tv_zr_dds, "field 'tv_zr_dds'", TextView.class);
    target.tv_zr_xds = Utils.findRequiredViewAsType(source, R.id.tv_zr_xds, "field 'tv_zr_xds'", TextView.class);
    target.tv_zr_fee = Utils.findRequiredViewAsType(source, R.id.tv_zr_fee, "field 'tv_zr_fee'", TextView.class);
    target.tv_qr_dds = Utils.findRequiredViewAsType(source, R.id.tv_qr_dds, "field 'tv_qr_dds'", TextView.class);
    target.tv_qr_xds = Utils.findRequiredViewAsType(source, R.id.tv_qr_xds, "field 'tv_qr_xds'", TextView.class);
    target.tv_qr_fee = Utils.findRequiredViewAsType(source, R.id.tv_qr_fee, "field 'tv_qr_fee'", TextView.class);
    target.tv_jqr_dds = Utils.findRequiredViewAsType(source, R.id.tv_jqr_dds, "field 'tv_jqr_dds'", TextView.class);
    target.tv_jqr_xds = Utils.findRequiredViewAsType(source, R.id.tv_jqr_xds, "field 'tv_jqr_xds'", TextView.class);
    target.tv_jqr_fee = Utils.findRequiredViewAsType(source, R.id.tv_jqr_fee, "field 'tv_jqr_fee'", TextView.class);
    target.tv_sqr_dds = Utils.findRequiredViewAsType(source, R.id.tv_sqr_dds, "field 'tv_sqr_dds'", TextView.class);
    target.tv_sqr_xds = Utils.findRequiredViewAsType(source, R.id.tv_sqr_xds, "field 'tv_sqr_xds'", TextView.class);
    target.tv_sqr_fee = Utils.findRequiredViewAsType(source, R.id.tv_sqr_fee, "field 'tv_sqr_fee'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChartNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransacDataActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the activity is null, so any later access to
    // them fails with a NullPointerException.
    target.cancel = null;
    target.tv_title = null;
    target.btn_zr = null;
    target.btn_jr = null;
    target.btn_jqt = null;
    target.btn_jst = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.tv_zr_dds = null;
    target.tv_zr_xds = null;
    target.tv_zr_fee = null;
    target.tv_qr_dds = null;
    target.tv_qr_xds = null;
    target.tv_qr_fee = null;
    target.tv_jqr_dds = null;
    target.tv_jqr_xds = null;
    target.tv_jqr_fee = null;
    target.tv_sqr_dds = null;
    target.tv_sqr_xds = null;
    target.tv_sqr_fee = null;
    target.listview = null;
    target.line_chart = null;
  }
}
