/*
 * Binds PopularFragment's view fields to the views in its inflated layout and clears them again.
 * The constructor looks up each id in the source view, requiring it to exist and have the field's
 * type, and puts grid_view into listview_3.
 */
package com.hb.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.view.MyGrideView;

public class PopularFragment_ViewBinding implements Unbinder {
  private PopularFragment target;

  @UiThread
  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, naming the quoted
    // field in its message.
    target.listview_1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listview_1'", ListView.class);
    target.listview_2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listview_2'", ListView.class);
    target.listview_3 = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'listview_3'", MyGrideView.class);
    target.listview_4 = Utils.findRequiredViewAsType(source, R.id.listview_4, "field 'listview_4'", ListView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SuperSwipeRefreshLayout.class);
    target.btn_notice = Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'btn_notice'", RelativeLayout.class);
    target.btn_news = Utils.findRequiredViewAsType(source, R.id.btn_news, "field 'btn_news'", RelativeLayout.class);
    target.btn_video = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btn_video'", RelativeLayout.class);
    target.btn_article = Utils.findRequiredViewAsType(source, R.id.btn_article, "field 'btn_article'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_1 = null;
    target.listview_2 = null;
    target.listview_3 = null;
    target.listview_4 = null;
    target.swipe_refresh = null;
    target.btn_notice = null;
    target.btn_news = null;
    target.btn_video = null;
    target.btn_article = null;
  }
}
