/*
 * Fills and clears the twelve ButterKnife-bound view fields of RegisterAccountActivity. The
 * constructor looks up each view by its id under source and assigns it to the matching field.
 * unbind then sets every field back to null and drops the target reference.
 */
package com.hb.project.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private RegisterAccountActivity target;

  @UiThread
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // The lookup searches the whole window's decor view, so setContentView must already have run,
    // as it does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type. A layout change therefore shows up at bind time.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.btn_agreement = Utils.findRequiredViewAsType(source, R.id.btn_agreement, "field 'btn_agreement'", TextView.class);
    target.btn_user_agreement = Utils.findRequiredViewAsType(source, R.id.btn_user_agreement, "field 'btn_user_agreement'", TextView.class);
    target.ed_username = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'ed_username'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_again_password = Utils.findRequiredViewAsType(source, R.id.ed_again_password, "field 'ed_again_password'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps no reference to
    // the activity afterwards.
    this.target = null;

    // Once these fields are cleared, any later use of them in the activity will hit null.
    target.cancel = null;
    target.tv_title = null;
    target.btn_ok = null;
    target.btn_agreement = null;
    target.btn_user_agreement = null;
    target.ed_username = null;
    target.ed_password = null;
    target.ed_again_password = null;
    target.ed_phone = null;
    target.ed_email = null;
    target.ed_name = null;
    target.iv_check = null;
  }
}
