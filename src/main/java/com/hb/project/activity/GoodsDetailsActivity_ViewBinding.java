/*
 * Looks up GoodsDetailsActivity's views under a root view by resource id and assigns each one to
 * its activity field. On unbind it nulls every one of those fields and its own reference to the
 * activity. Construction fills the fields in order and stops at the first id that is missing or
 * has the wrong type, leaving the rest unset. unbind may be called only once, and a second call
 * throws.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.hb.project.view.MyListView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; the null value is what unbind checks for.
   */
  private GoodsDetailsActivity target;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The default root is the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // Each call takes the root, the id, a field description used in the error message, and the
    // expected class of the view.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    // tv_title reads the top bar title id rather than an id of the same name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // btn_right must be a LinearLayout in the layout. A TextView or Button at this id fails the
    // type check.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", LinearLayout.class);
    // list_item expects the app's MyListView, so the layout must use that class or a subclass at
    // this id, not a plain ListView.
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", MyListView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_place_date = Utils.findRequiredViewAsType(source, R.id.tv_place_date, "field 'tv_place_date'", TextView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.btn_add_bz = Utils.findRequiredViewAsType(source, R.id.btn_add_bz, "field 'btn_add_bz'", TextView.class);
    target.btn_updata_yf = Utils.findRequiredViewAsType(source, R.id.btn_updata_yf, "field 'btn_updata_yf'", TextView.class);
    target.btn_ck_wl = Utils.findRequiredViewAsType(source, R.id.btn_ck_wl, "field 'btn_ck_wl'", TextView.class);
    target.btn_fh = Utils.findRequiredViewAsType(source, R.id.btn_fh, "field 'btn_fh'", TextView.class);
    target.tv_wl_dh = Utils.findRequiredViewAsType(source, R.id.tv_wl_dh, "field 'tv_wl_dh'", TextView.class);
    target.kf_bz = Utils.findRequiredViewAsType(source, R.id.kf_bz, "field 'kf_bz'", TextView.class);
    target.mj_bz = Utils.findRequiredViewAsType(source, R.id.mj_bz, "field 'mj_bz'", TextView.class);
    target.ll_fp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'll_fp'", LinearLayout.class);
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    // The seven tv_pw_ views are bound one by one from ids tv_pw_1 to tv_pw_7, so adding an eighth
    // needs a line both here and in unbind.
    target.tv_pw_1 = Utils.findRequiredViewAsType(source, R.id.tv_pw_1, "field 'tv_pw_1'", TextView.class);
    target.tv_pw_2 = Utils.findRequiredViewAsType(source, R.id.tv_pw_2, "field 'tv_pw_2'", TextView.class);
    target.tv_pw_3 = Utils.findRequiredViewAsType(source, R.id.tv_pw_3, "field 'tv_pw_3'", TextView.class);
    target.tv_pw_4 = Utils.findRequiredViewAsType(source, R.id.tv_pw_4, "field 'tv_pw_4'", TextView.class);
    target.tv_pw_5 = Utils.findRequiredViewAsType(source, R.id.tv_pw_5, "field 'tv_pw_5'", TextView.class);
    target.tv_pw_6 = Utils.findRequiredViewAsType(source, R.id.tv_pw_6, "field 'tv_pw_6'", TextView.class);
    target.tv_pw_7 = Utils.findRequiredViewAsType(source, R.id.tv_pw_7, "field 'tv_pw_7'", TextView.class);
    target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", TextView.class);
    target.receiver_mobile = Utils.findRequiredViewAsType(source, R.id.receiver_mobile, "field 'receiver_mobile'", TextView.class);
    target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", TextView.class);
    target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
    target.tv_yb = Utils.findRequiredViewAsType(source, R.id.tv_yb, "field 'tv_yb'", TextView.class);
    target.tv_dingdan_msg = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_msg, "field 'tv_dingdan_msg'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_wuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tv_wuliu'", TextView.class);
    // btn_copy, btn_copy_ydh and btn_ck_msg are checked as TextView, so the layout may use
    // TextView or any subclass of it at these ids.
    target.btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btn_copy'", TextView.class);
    target.btn_copy_ydh = Utils.findRequiredViewAsType(source, R.id.btn_copy_ydh, "field 'btn_copy_ydh'", TextView.class);
    target.btn_ck_msg = Utils.findRequiredViewAsType(source, R.id.btn_ck_msg, "field 'btn_ck_msg'", TextView.class);
    target.tv_sf_kp = Utils.findRequiredViewAsType(source, R.id.tv_sf_kp, "field 'tv_sf_kp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeat call throws. The local variable keeps the activity
    // reachable for the assignments below.
    this.target = null;

    // Clears the same 42 fields the constructor sets, in the same order. Any field added to the
    // constructor needs a matching line here.
    target.cancel = null;
    target.tv_title = null;
    target.tv_right = null;
    target.btn_right = null;
    target.list_item = null;
    target.tv_id = null;
    target.tv_status = null;
    target.tv_place_date = null;
    target.tv_pay_date = null;
    target.tv_freight = null;
    target.btn_add_bz = null;
    target.btn_updata_yf = null;
    target.btn_ck_wl = null;
    target.btn_fh = null;
    target.tv_wl_dh = null;
    target.kf_bz = null;
    target.mj_bz = null;
    target.ll_fp = null;
    target.ll_pw = null;
    target.tv_pw_1 = null;
    target.tv_pw_2 = null;
    target.tv_pw_3 = null;
    target.tv_pw_4 = null;
    target.tv_pw_5 = null;
    target.tv_pw_6 = null;
    target.tv_pw_7 = null;
    target.receiver_name = null;
    target.receiver_mobile = null;
    target.receiver_address = null;
    target.tv_shr = null;
    target.tv_yb = null;
    target.tv_dingdan_msg = null;
    target.tv_order_status = null;
    target.tv_order_time = null;
    target.tv_pay_time = null;
    target.tv_send_time = null;
    target.tv_peisong = null;
    target.tv_wuliu = null;
    target.btn_copy = null;
    target.btn_copy_ydh = null;
    target.btn_ck_msg = null;
    target.tv_sf_kp = null;
  }
}
