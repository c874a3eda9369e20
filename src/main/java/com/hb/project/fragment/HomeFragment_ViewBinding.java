/*
 * Connects HomeFragment's annotated fields to views in an inflated layout and later clears them.
 * The constructor looks up each id in the source view, checks the view's type and assigns it to
 * the matching field of the target fragment. unbind nulls every one of those fields and drops the
 * target reference, so a binding can be released only once.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is non-null from construction until unbind, and unbind uses
   * it to detect a second call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the given
    // class. The quoted field name appears in that error message.
    target.tv_count_send = Utils.findRequiredViewAsType(source, R.id.tv_count_send, "field 'tv_count_send'", TextView.class);
    target.tv_count_zr = Utils.findRequiredViewAsType(source, R.id.tv_count_zr, "field 'tv_count_zr'", TextView.class);
    target.tv_zr_money = Utils.findRequiredViewAsType(source, R.id.tv_zr_money, "field 'tv_zr_money'", TextView.class);
    target.tv_zr_uv = Utils.findRequiredViewAsType(source, R.id.tv_zr_uv, "field 'tv_zr_uv'", TextView.class);
    target.tv_count_wfk = Utils.findRequiredViewAsType(source, R.id.tv_count_wfk, "field 'tv_count_wfk'", TextView.class);
    target.tv_count_dfh = Utils.findRequiredViewAsType(source, R.id.tv_count_dfh, "field 'tv_count_dfh'", TextView.class);
    target.tv_count_dsh = Utils.findRequiredViewAsType(source, R.id.tv_count_dsh, "field 'tv_count_dsh'", TextView.class);
    target.tv_count_dth = Utils.findRequiredViewAsType(source, R.id.tv_count_dth, "field 'tv_count_dth'", TextView.class);
    target.tv_count_dhh = Utils.findRequiredViewAsType(source, R.id.tv_count_dhh, "field 'tv_count_dhh'", TextView.class);
    target.tv_count_dth_2 = Utils.findRequiredViewAsType(source, R.id.tv_count_dth_2, "field 'tv_count_dth_2'", TextView.class);
    target.tv_count_sj = Utils.findRequiredViewAsType(source, R.id.tv_count_sj, "field 'tv_count_sj'", TextView.class);
    target.tv_count_wsj = Utils.findRequiredViewAsType(source, R.id.tv_count_wsj, "field 'tv_count_wsj'", TextView.class);
    target.tv_count_kc = Utils.findRequiredViewAsType(source, R.id.tv_count_kc, "field 'tv_count_kc'", TextView.class);
    target.btn_more_1 = Utils.findRequiredViewAsType(source, R.id.btn_more_1, "field 'btn_more_1'", TextView.class);
    target.btn_more_2 = Utils.findRequiredViewAsType(source, R.id.btn_more_2, "field 'btn_more_2'", TextView.class);
    target.btn_more_3 = Utils.findRequiredViewAsType(source, R.id.btn_more_3, "field 'btn_more_3'", TextView.class);
    target.btn_fh = Utils.findRequiredViewAsType(source, R.id.btn_fh, "field 'btn_fh'", LinearLayout.class);
    target.btn_zr = Utils.findRequiredViewAsType(source, R.id.btn_zr, "field 'btn_zr'", LinearLayout.class);
    target.btn_zr_je = Utils.findRequiredViewAsType(source, R.id.btn_zr_je, "field 'btn_zr_je'", LinearLayout.class);
    target.btn_zr_uv = Utils.findRequiredViewAsType(source, R.id.btn_zr_uv, "field 'btn_zr_uv'", LinearLayout.class);
    target.btn_wfk = Utils.findRequiredViewAsType(source, R.id.btn_wfk, "field 'btn_wfk'", LinearLayout.class);
    target.btn_dfh = Utils.findRequiredViewAsType(source, R.id.btn_dfh, "field 'btn_dfh'", LinearLayout.class);
    target.btn_dsh = Utils.findRequiredViewAsType(source, R.id.btn_dsh, "field 'btn_dsh'", LinearLayout.class);
    target.btn_dcl = Utils.findRequiredViewAsType(source, R.id.btn_dcl, "field 'btn_dcl'", LinearLayout.class);
    target.btn_dhh = Utils.findRequiredViewAsType(source, R.id.btn_dhh, "field 'btn_dhh'", LinearLayout.class);
    target.btn_dtk = Utils.findRequiredViewAsType(source, R.id.btn_dtk, "field 'btn_dtk'", LinearLayout.class);
    target.btn_ysj = Utils.findRequiredViewAsType(source, R.id.btn_ysj, "field 'btn_ysj'", LinearLayout.class);
    target.btn_wsj = Utils.findRequiredViewAsType(source, R.id.btn_wsj, "field 'btn_wsj'", LinearLayout.class);
    target.btn_kc = Utils.findRequiredViewAsType(source, R.id.btn_kc, "field 'btn_kc'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment even
    // while it is being released.
    this.target = null;

    // Nulling each field releases the views, and any fragment code that touches them after this
    // point gets a NullPointerException.
    target.tv_count_send = null;
    target.tv_count_zr = null;
    target.tv_zr_money = null;
    target.tv_zr_uv = null;
    target.tv_count_wfk = null;
    target.tv_count_dfh = null;
    target.tv_count_dsh = null;
    target.tv_count_dth = null;
    target.tv_count_dhh = null;
    target.tv_count_dth_2 = null;
    target.tv_count_sj = null;
    target.tv_count_wsj = null;
    target.tv_count_kc = null;
    target.btn_more_1 = null;
    target.btn_more_2 = null;
    target.btn_more_3 = null;
    target.btn_fh = null;
    target.btn_zr = null;
    target.btn_zr_je = null;
    target.btn_zr_uv = null;
    target.btn_wfk = null;
    target.btn_dfh = null;
    target.btn_dsh = null;
    target.btn_dcl = null;
    target.btn_dhh = null;
    target.btn_dtk = null;
    target.btn_ysj = null;
    target.btn_wsj = null;
    target.btn_kc = null;
    target.swipe_refresh = null;
  }
}
