/*
 * Assigns RegisterActivity's six bound view fields from the layout and clears them again on
 * unbind. Each lookup is required, so a missing or mistyped view fails as soon as binding happens.
 */
package com.hb.project.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null until unbind, and unbind uses null to detect a repeated call.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The call throws, naming the field, when the id is missing or the view has another type.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", TextView.class);
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'ed_account'", EditText.class);
    target.ed_verify = Utils.findRequiredViewAsType(source, R.id.ed_verify, "field 'ed_verify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.btn_next = null;
    target.btn_verify = null;
    target.ed_account = null;
    target.ed_verify = null;
  }
}
