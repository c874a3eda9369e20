/*
 * Looks up the views of an AftermaDetailsActivity's layout by resource id and stores each one in
 * the matching field of the activity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root view it is given. The instance holds the activity only from construction until unbind,
 * and unbind can succeed only once.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class AftermaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind nulls it, so a null
   * value means the bindings are already cleared.
   */
  private AftermaDetailsActivity target;

  @UiThread
  public AftermaDetailsActivity_ViewBinding(AftermaDetailsActivity target) {
    // Searches from the decor view, the top of the window's hierarchy, so the activity's content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AftermaDetailsActivity_ViewBinding(AftermaDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted string names the field in that error. One missing view aborts the constructor and
    // leaves every later field unset.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    // Field names and ids do not always match: tv_title reads the top bar title id, while tv_top
    // below reads R.id.tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_thbh = Utils.findRequiredViewAsType(source, R.id.tv_thbh, "field 'tv_thbh'", TextView.class);
    target.tv_sq_date = Utils.findRequiredViewAsType(source, R.id.tv_sq_date, "field 'tv_sq_date'", TextView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_cl_jd = Utils.findRequiredViewAsType(source, R.id.tv_cl_jd, "field 'tv_cl_jd'", TextView.class);
    target.tv_dd_bh = Utils.findRequiredViewAsType(source, R.id.tv_dd_bh, "field 'tv_dd_bh'", TextView.class);
    target.tv_sj_name = Utils.findRequiredViewAsType(source, R.id.tv_sj_name, "field 'tv_sj_name'", TextView.class);
    target.tv_sh_status = Utils.findRequiredViewAsType(source, R.id.tv_sh_status, "field 'tv_sh_status'", TextView.class);
    target.tv_xd_date = Utils.findRequiredViewAsType(source, R.id.tv_xd_date, "field 'tv_xd_date'", TextView.class);
    target.tv_sh_msg = Utils.findRequiredViewAsType(source, R.id.tv_sh_msg, "field 'tv_sh_msg'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.tv_wt_ms = Utils.findRequiredViewAsType(source, R.id.tv_wt_ms, "field 'tv_wt_ms'", TextView.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", TextView.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_top'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_freigh = Utils.findRequiredViewAsType(source, R.id.tv_freigh, "field 'tv_freigh'", TextView.class);
    // The last three lookups expect ImageView, GridView and RelativeLayout rather than TextView or
    // LinearLayout, so the layout must keep those types (or subclasses) at these ids.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftermaDetailsActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance stops referencing the activity. The local copy
    // keeps the activity reachable for the nulling below.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.cancel = null;
    target.tv_title = null;
    target.tv_id = null;
    target.tv_status = null;
    target.tv_thbh = null;
    target.tv_sq_date = null;
    target.tv_vip_name = null;
    target.tv_cl_jd = null;
    target.tv_dd_bh = null;
    target.tv_sj_name = null;
    target.tv_sh_status = null;
    target.tv_xd_date = null;
    target.tv_sh_msg = null;
    target.tv_ly = null;
    target.tv_wt_ms = null;
    target.btn_yes = null;
    target.btn_no = null;
    target.tv_top = null;
    target.tv_price = null;
    target.tv_model = null;
    target.tv_num = null;
    target.tv_freigh = null;
    target.iv_icon = null;
    target.grid_view = null;
    target.rl_bottom = null;
  }
}
