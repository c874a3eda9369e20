/*
 * Binds the four annotated views of AftermaCoreActivity (back row, title, ViewPager and Indicator)
 * from a root view, taking the window decor view when no root is passed, and clears them in
 * unbind.
 */
package com.hb.project.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.shizhefei.view.indicator.Indicator;

public class AftermaCoreActivity_ViewBinding implements Unbinder {
  private AftermaCoreActivity target;

  @UiThread
  public AftermaCoreActivity_ViewBinding(AftermaCoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AftermaCoreActivity_ViewBinding(AftermaCoreActivity target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    // The ViewPager and Indicator lookups throw an exception naming the field if the layout lacks
    // these ids or holds views of other types there.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftermaCoreActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
