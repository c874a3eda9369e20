/*
 * Wires WebFragment's six view fields to views found by id under a given root view, and clears
 * them again. The constructor throws through Utils.findRequiredViewAsType if any view is missing
 * or has another type. unbind nulls the same six fields, and a second call throws.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only state that tells a first unbind from a repeated one.
   */
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    // tv_title uses the shared top bar id, and the fallback views use the noNetwork and
    // bt_click_fresh ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvfail = Utils.findRequiredViewAsType(source, R.id.noNetworkcontent, "field 'tvfail'", TextView.class);
    target.freshbutton = Utils.findRequiredViewAsType(source, R.id.bt_click_fresh, "field 'freshbutton'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.noNetworkc, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are nulled, so a repeated unbind fails fast instead of
    // touching the fragment.
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tv_title = null;
    target.webView = null;
    target.tvfail = null;
    target.freshbutton = null;
    target.imageView = null;
  }
}
