/*
 * Wires SearchFragment's view fields to views found by id under a given root view, and clears them
 * again. The constructor looks up seven views with Butter Knife's Utils.findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind nulls the same seven fields. Each
 * binding can be unbound once.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.ll_main_view = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'll_main_view'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // The title field binds to the shared top bar id tv_top_bar_title, not to an id matching its
    // own name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicatorView'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second unbind finds null and throws.
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.ll_main_view = null;
    target.ll_view = null;
    target.tv_title = null;
    target.tv_text = null;
    target.viewPager = null;
    target.indicatorView = null;
  }
}
