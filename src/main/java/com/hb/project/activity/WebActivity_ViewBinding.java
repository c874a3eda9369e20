/*
 * Fills eight fields of a WebActivity with views found by id under a root view, and sets them back
 * to null on unbind. Every lookup is required, so the page views and the offline panel views must
 * all exist in the layout, even though only one group is visible at a time.
 */
package com.hb.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hb.project.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the decor view as root, so binding has to follow setContentView, as
        // WebActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.mtextView = Utils.findRequiredViewAsType(source, R.id.tv_qfx_backg, "field 'mtextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.noNetworkc, "field 'imageView'", ImageView.class);
        target.freshbutton = Utils.findRequiredViewAsType(source, R.id.bt_click_fresh, "field 'freshbutton'", Button.class);
        target.tvfail = Utils.findRequiredViewAsType(source, R.id.noNetworkcontent, "field 'tvfail'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first means a repeated unbind throws IllegalStateException
        // rather than nulling the fields twice.
        this.target = null;

        target.cancel = null;
        target.tv_title = null;
        // After this the activity's webView is null, which its onDestroy null check already
        // tolerates.
        target.webView = null;
        target.mtextView = null;
        target.imageView = null;
        target.freshbutton = null;
        target.tvfail = null;
        target.mProgressBar = null;
    }
}
