/*
 * Displays agreement text handed in by the caller. The "title" extra fills the top bar, and the
 * "html" extra is rendered as an HTML string in the WebView rather than fetched from a URL. The
 * back button finishes the screen.
 */
package com.hb.project.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.activity.BaseActivity;

/**
 * 协议页：标题取 "title"，正文取 "html"。
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_top)
    LinearLayout rl_top;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // With a null base URL the page loads as about:blank, so relative paths inside the HTML
        // have nothing to resolve against; the text is read as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
