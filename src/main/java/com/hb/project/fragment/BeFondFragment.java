/*
 * Shows one web page inside a lazily created fragment and swaps between the WebView and a
 * no-network panel (refresh button, message text and image), depending on connectivity.
 * onCreateViewLazy finds the views and calls loadUrl once. The refresh button calls loadUrl again,
 * and so does every un-hiding of the fragment. loadUrl configures the WebView through WebViewUtil
 * and attaches a listener that drives the progress bar. onBackPressed walks back through the page
 * history, and onDestroy tears the WebView down.
 */
package com.hb.project.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hb.project.R;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.WebViewUtil;
import com.shizhefei.fragment.LazyFragment;

public class BeFondFragment extends LazyFragment {

    private WebView webView;
    private Button freshbutton;
    private TextView tvfail;
    private ImageView imageView;

    private ProgressBar mProgressBar;
    /**
     * Both loadUrl and the refresh handler check this address for emptiness before anything is
     * loaded.
     */
    private String strUrl="http://app.example:8899/qfx/php/news.php";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_befond);

        webView = (WebView) findViewById(R.id.webview);

        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);

        freshbutton = (Button) findViewById(R.id.bt_click_fresh);
        tvfail = (TextView) findViewById(R.id.noNetworkcontent);
        imageView = (ImageView) findViewById(R.id.noNetworkc);
        // The first load happens as soon as the views are found, so the panels get their initial
        // visibility here.
        loadUrl();
        //重新加载
        freshbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // checkNetwork only re-checks the network and toggles the panels; it never loads a
                // page, so with an empty strUrl nothing is fetched.
                if (TextUtils.isEmpty(strUrl)) {
                    checkNetwork();
                }else{
                    loadUrl();
                }
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again, so the page is reloaded on every
        // re-show and not only on first creation.
        if (!hidden) {
            loadUrl();
        }
    }


    /**
     * 没有网络的处理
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
        // A load needs both a network and a non-empty URL; if either is missing, the same toast
        // and no-network panel as checkNetwork's failure branch are shown.
        if (NetUtil.getNetworkState() && !TextUtils.isEmpty(strUrl)) {
            webView.setVisibility(View.VISIBLE);
            freshbutton.setVisibility(View.GONE);
            tvfail.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);



            WebViewUtil.setWebView(getActivity(),webView,strUrl);

            // Each call sets a new WebChromeClient, which replaces the previous one. A progress of
            // 100 hides the bar; any other value, for example 40, shows the bar at 40.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }

                }
            });

        } else {
            ToastUtil.showShort("哎呀，网络不给力，快去检查一下");
            webView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.VISIBLE);
            tvfail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听返回键
     */
    public boolean onBackPressed() {
        // Returns true only when it consumed the back press by going one page back; false leaves
        // the back press to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled at the end, so a second call skips the teardown. The clients are
        // detached and the content is blanked before the view is removed from its parent, and
        // destroy comes last because a WebView should leave the view hierarchy before it is
        // destroyed.
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();


            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

}
