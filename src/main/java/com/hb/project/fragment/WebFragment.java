/*
 * Shows a web page whose address comes from the server's indexPage call, with a fallback of an
 * image, a text and a refresh button when loading is not possible. indexPage runs when the lazy
 * view is created, whenever the fragment is shown again, and on each refresh tap. Its success
 * callback parses the JSON, stores data.link in strUrl and posts loadUrl to the UI thread. loadUrl
 * either hands strUrl to WebViewUtil or switches to the fallback. onBackPressed walks the web
 * history first, and onDestroy tears the WebView down.
 */
package com.hb.project.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.WebViewUtil;
import com.shizhefei.fragment.LazyFragment;

import okhttp3.Request;

import org.json.JSONObject;

public class WebFragment extends LazyFragment {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.noNetworkcontent)
    TextView tvfail;
    @BindView(R.id.bt_click_fresh)
    Button freshbutton;
    @BindView(R.id.noNetworkc)
    ImageView imageView;

    /**
     * Empty until a successful response sets it; loadUrl treats an empty value like a lost network
     * and shows the fallback.
     */
    private String strUrl = "";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // getContentView().
        setContentView(R.layout.fragment_befond);

        ButterKnife.bind(this, getContentView());
        this.tv_title.setText("搜特产");

        indexPage();

        freshbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button repeats the request for the link, also when none was fetched yet.
                indexPage();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the link is fetched anew, so the page
        // follows the server's current link.
        if (!hidden) {
            indexPage();
        }
    }

    /**
     * Toggles between the WebView and the fallback from the network state alone; unlike loadUrl it
     * ignores strUrl and loads nothing.
     */
    private void checkNetwork() {
        if (NetUtil.getNetworkState()) {
            webView.setVisibility(View.VISIBLE);
            freshbutton.setVisibility(View.GONE);
            tvfail.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort("哎呀，网络不给力，快去检查一下");
            webView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.VISIBLE);
            tvfail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void loadUrl() {
        // Both checks are needed: with network but an empty link, the fallback and the network
        // toast are shown too.
        if (NetUtil.getNetworkState()&&!TextUtils.isEmpty(strUrl)) {
            webView.setVisibility(View.VISIBLE);
            freshbutton.setVisibility(View.GONE);
            tvfail.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            WebViewUtil.setWebView(getActivity(), webView, strUrl);
        } else {
            ToastUtil.showShort("哎呀，网络不给力，快去检查一下");
            webView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.VISIBLE);
            tvfail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void indexPage() {
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().indexPage(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int id) {
                    LogUtil.d("indexPage", "===indexPage===" + result.getDataStr());
                    try {
                        JSONObject json = new JSONObject(result.getDataStr());
                        // Only errorcode 0 goes on; any other code leaves strUrl and the page
                        // unchanged. A non-JSON body or a missing key throws JSONException, which
                        // is only printed.
                        if (json.getInt("errorcode") == 0) {
                            JSONObject data = json.getJSONObject("data");
                            if (data != null) {
                                strUrl = data.getString("link");
                                // The views are changed only on the UI thread, so loadUrl is
                                // posted there whatever thread delivers this callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadUrl();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                }
            }, 0);
        } else {
            // Offline, only a toast appears; the views keep their current visibility.
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    /**
     * Returns true when the WebView went back one page, consuming the press; false leaves the
     * press to the caller.
     */
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is set to null at the end, so the check turns a second teardown into a no-op.
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // An empty document replaces the current page before the history is cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

}
