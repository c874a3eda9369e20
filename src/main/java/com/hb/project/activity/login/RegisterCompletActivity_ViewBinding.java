/*
 * Binds the cancel, tv_title and btn_next fields of RegisterCompletActivity to views found under
 * source, and sets them back to null on unbind.
 */
package com.hb.project.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class RegisterCompletActivity_ViewBinding implements Unbinder {
  private RegisterCompletActivity target;

  @UiThread
  public RegisterCompletActivity_ViewBinding(RegisterCompletActivity target) {
    // The decor view is searched, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCompletActivity_ViewBinding(RegisterCompletActivity target, View source) {
    this.target = target;

    // The call throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCompletActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.btn_next = null;
  }
}
