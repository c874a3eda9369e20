/*
 * A clickable text span that opens WebActivity with the title and url it was built with.
 */
package com.hb.project.listener;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hb.project.activity.WebActivity;

/**
 * 可点击的文字：点击后用 WebActivity 打开 url，标题为 title。
 */
public class SpanClickable extends ClickableSpan {
    private Context mContext;
    private String mTitle;
    private String mUrl;

    public SpanClickable(Context context, String title, String url) {
        mContext = context;
        mTitle = title;
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        // The extras use the keys "title" and "URL" exactly, case included, and the receiving
        // screen has to read the same keys.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("title", mTitle);
        intent.putExtra("URL", mUrl);
        mContext.startActivity(intent);
    }
}
