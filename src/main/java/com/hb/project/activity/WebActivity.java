/*
 * Shows a web page in a WebView, taking the address and a title from the launching Intent extras
 * "URL" and "title". initData loads the page only when an address was passed. loadUrl and
 * checkNetwork both switch between the WebView and an offline panel (image, text and retry button)
 * depending on NetUtil's network state. A WebChromeClient drives the progress bar, the back key
 * walks WebView history before leaving, and onDestroy tears the WebView down.
 */
package com.hb.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StatusBarUtil;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.WebViewUtil;

public class WebActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_qfx_backg)
    TextView mtextView;
    @BindView(R.id.noNetworkc)
    ImageView imageView;
    @BindView(R.id.bt_click_fresh)
    Button freshbutton;
    @BindView(R.id.noNetworkcontent)
    TextView tvfail;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Holds the "URL" extra. It becomes null when the extra is missing, and the retry button
     * treats null and empty alike through TextUtils.isEmpty.
     */
    private String strUrl="";
    private String title="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        initData();

    }

    @Override
    public void initData() {
        freshbutton.setOnClickListener(this);
        strUrl = getIntent().getStringExtra("URL");
        title=getIntent().getStringExtra("title");
        LogUtil.d("chb112","=strUrl="+strUrl);
        LogUtil.d("chb112","=title="+title);
        tv_title.setText(title+"详情");
        // With no URL extra nothing is loaded and every panel keeps its layout visibility; for an
        // empty string, loadUrl itself shows the offline panel.
        if(strUrl!=null){
            loadUrl();
        }
    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);
    }


    /**
     * Only toggles the panels and loads no page; the retry button calls it when there is no
     * address to load.
     */
    private void checkNetwork() {
        if(NetUtil.getNetworkState()){
            webView.setVisibility(View.VISIBLE);
            mtextView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.GONE);
            tvfail.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }else{
            ToastUtil.showShort("哎呀，网络不给力，快去检查一下");
            webView.setVisibility(View.GONE);
            mtextView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.VISIBLE);
            tvfail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void loadUrl() {
        // A load needs both a connection and a non-empty address. Failing either check shows the
        // same offline message and panel, so an empty address looks like a network error.
        if(NetUtil.getNetworkState()&&!TextUtils.isEmpty(strUrl)){
            webView.setVisibility(View.VISIBLE);
            mtextView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.GONE);
            tvfail.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            WebViewUtil.setWebView(this,webView,strUrl);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view,
                                              int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Example: at 40 the bar shows 40; at 85 the mtextView panel is also hidden;
                    // at 100 the bar itself is hidden.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                    if (newProgress >= 85) {
                        if(mtextView!=null){
                            mtextView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }else{
            ToastUtil.showShort("哎呀，网络不给力，快去检查一下");
            webView.setVisibility(View.GONE);
            mtextView.setVisibility(View.GONE);
            freshbutton.setVisibility(View.VISIBLE);
            tvfail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
    //点击webview 页面返回按钮返回上一个界面

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does the activity
        // handle the key, which normally closes it.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            webView.clearCache(true);
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // An empty document replaces the current page. The view is then detached from its
            // parent before destroy, so the destroyed view is out of the hierarchy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar only above KITKAT_WATCH, that is on Lollipop and later; older
        // devices keep the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color), 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.bt_click_fresh:
                // With no address a retry only rechecks the network; with one it reruns the whole
                // load.
                if(TextUtils.isEmpty(strUrl)){
                    checkNetwork();
                    return;
                }else{
                    loadUrl();
                }
                break;
            default:
                break;
        }
    }
}
