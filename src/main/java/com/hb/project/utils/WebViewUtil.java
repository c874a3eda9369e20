/*
 * Configures a WebView and wires up its navigation, download and JavaScript callbacks. setWebView
 * applies the settings, loads the URL and then installs three handlers. MyWebViewClient keeps
 * links to the same host inside the WebView and sends other hosts to an ACTION_VIEW intent.
 * MyDownLoadListener hands download URLs to an ACTION_VIEW intent. A JavaScriptObject registered
 * under the name "download" lets page script start a download through a bound DownLoadService.
 * Before Honeycomb, the zoom buttons are hidden by swapping a private WebView field through
 * reflection.
 */
package com.hb.project.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.hb.project.download.DownLoadDialogUtil;
import com.hb.project.download.DownLoadService;

import java.lang.reflect.Field;

public class WebViewUtil {


    private static void initWebViewSettings(WebView mWebView) {
        LogUtil.d("initWebViewSettings","initWebViewSettings");
        WebSettings webSetting = mWebView.getSettings();
        // Needed for the page to call the "download" bridge.
        webSetting.setJavaScriptEnabled(true);
        //设置支持JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);//设置允许访问文件数据
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);// 缩放
        webSetting.setUseWideViewPort(true); // 扩大比例的缩放
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes the app cache size limit.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes page loads bypass the HTTP cache, although app cache and DOM storage
        // stay enabled.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBuiltInZoomControls(true);//设置可以支持缩放
        // From API 11 the pinch zoom stays but the on-screen buttons are hidden; older versions
        // fall back to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSetting.setDisplayZoomControls(false);//3.0+隐藏默认控制缩放按钮。这种缩放不需要界面中出现+/-缩放控件了。
        }else{
            setZoomControlGone(mWebView);
        }
    }

    /**
     * 通过反射替换 WebView 的缩放控制器并隐藏缩放按钮
     *
     * @param view
     */
    public static void setZoomControlGone(View view) {

        Class classType;

        Field field;

        try {
            classType = WebView.class;

            // If this private field is absent, NoSuchFieldException is caught and printed and the
            // buttons stay visible.
            field = classType.getDeclaredField("mZoomButtonsController");

            field.setAccessible(true);

            // A new controller with its controls set to GONE is written into the field, so the
            // WebView uses it in place of its own.
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);

            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);

            try {

                // view must be a WebView, otherwise an IllegalArgumentException is thrown, caught
                // and printed.
                field.set(view, mZoomButtonsController);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();

            } catch (IllegalAccessException e) {

                e.printStackTrace();

            }

        } catch (SecurityException e) {

            e.printStackTrace();

        } catch (NoSuchFieldException e) {

            e.printStackTrace();

        }

    }


    @SuppressLint("JavascriptInterface")
    public static void setWebView(Activity activity,WebView mWebView, String url) {
        initWebViewSettings(mWebView);
        try {
            mWebView.loadUrl(url);
        }catch (Exception e){
            e.printStackTrace();
        }
        mWebView.setWebViewClient(new MyWebViewClient());//显示网页
        mWebView.setDownloadListener(new MyDownLoadListener(activity));//下载监听
        // Page script reaches this object as download.clickOnAndroid(url).
        mWebView.addJavascriptInterface(new JavaScriptObject(activity), "download");//js回调

    }

    private static class MyDownLoadListener implements DownloadListener {
        private Activity mActivity;

        MyDownLoadListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Every download goes to whichever app handles ACTION_VIEW for the URL; the user
            // agent, MIME type and length are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
            return;
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("chb212",
                    "-shouldOverrideUrlLoading->" + url
            );
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                view.loadUrl(url);//正常跳转
            } else {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));//其他网站交给浏览器
            }
            // true in both branches, so the WebView never handles the navigation itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    public static class JavaScriptObject {
        public DownLoadDialogUtil dialogUtil;
        public DownLoadService.DownloadBinder binder;
        public ServiceConnection connection;
        Activity mjsContext;

        public JavaScriptObject(Activity context) {
            mjsContext = context;
        }

        /**
         * @param url 点击了下载，建议使用下载服务 进行下载
         */
        @JavascriptInterface
        public void clickOnAndroid(final String url) {
            LogUtil.d("clickOnAndroid", "点击" + url);
            if (!TextUtils.isEmpty(url)) {
                // JavaScript interface calls arrive off the UI thread, so binding and showing the
                // dialog go through runOnUiThread.
                mjsContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mjsContext, DownLoadService.class);
                        // The first click binds the service, and its dialog opens in
                        // onServiceConnected. Later clicks reuse the binder directly, but while
                        // the first bind is still pending binder is null, so those clicks show
                        // nothing.
                        if (connection == null) {
                            connection = new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service) {
                                    LogUtil.d("clickOnAndroid", "=绑定服务==");
                                    binder = (DownLoadService.DownloadBinder) service;
                                    // url here is the one captured by the click that created the
                                    // connection.
                                    dialogUtil = new DownLoadDialogUtil(mjsContext, binder, null, url);
                                    dialogUtil.showDownLoadDialog();
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName name) {

                                }
                            };
                            // BIND_AUTO_CREATE creates the service if it is not already running.
                            mjsContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                        } else {
                            if (binder != null) {
                                dialogUtil = new DownLoadDialogUtil(mjsContext, binder, null, url);
                                dialogUtil.showDownLoadDialog();
                            }
                        }
                    }
                });

            }
        }

    }
}
