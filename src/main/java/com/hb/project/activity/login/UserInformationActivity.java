/*
 * Binds the company-name field and the top bar with ButterKnife, sets the title and closes on
 * back. No other screen logic runs here, and bind must come before initView because initView uses
 * the bound views.
 */
package com.hb.project.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.activity.BaseActivity;

/**
 * 完善资料：公司名称；返回即回到登录页。
 */
public class UserInformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.ed_company)
    EditText ed_company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("完善资料");
        cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Finishing returns to whatever screen lies below in the back stack.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
