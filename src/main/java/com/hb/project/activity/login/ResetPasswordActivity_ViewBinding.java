/*
 * Wires ResetPasswordActivity's six annotated view fields to views in a given root and releases
 * them on unbind. The one-argument constructor uses the activity's window decor view as that root,
 * so setContentView must already have run. Each lookup fails with an exception naming the field
 * when the id is missing or the view has another type.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.ed_old_password = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'ed_old_password'", EditText.class);
    target.ed_new_password = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'ed_new_password'", EditText.class);
    target.ed_again_password = Utils.findRequiredViewAsType(source, R.id.ed_again_password, "field 'ed_again_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the bound views.
    target.cancel = null;
    target.tv_title = null;
    target.btn_next = null;
    target.ed_old_password = null;
    target.ed_new_password = null;
    target.ed_again_password = null;
  }
}
