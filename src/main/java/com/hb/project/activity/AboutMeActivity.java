/*
 * Shows the app name and the installed version read from the package manager; the top-bar back
 * button closes the screen.
 */
package com.hb.project.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hb.project.R;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutMeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_app_name;
    private TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_top_bar_title);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);
        findViewById(R.id.cancel).setOnClickListener(this);
        tv_title.setText("关于我们");
    }

    @Override
    public void initData() {
        tv_app_name.setText(R.string.app_name);
        try {
            // Flag 0 asks for no extra package data, since only versionName is needed. If the
            // lookup throws NameNotFoundException, the version line keeps whatever the layout set
            // and only the stack trace is printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
