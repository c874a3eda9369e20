/*
 * Last step of registration: shows a confirmation and leads on to UserInformationActivity. The
 * next button starts the profile screen through IntentUtils.startActivityAndFinish, while the
 * top-bar back button simply finishes. ButterKnife.bind runs before initView, which uses the bound
 * views.
 */
package com.hb.project.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.utils.IntentUtils;

/**
 * 注册完成
 */
public class RegisterCompletActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_next)
    TextView btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complet);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("注册完成");
        cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_next:
                // Moves on to the profile step; unlike cancel, this path goes through IntentUtils
                // rather than a bare finish().
                IntentUtils.startActivityAndFinish(this, UserInformationActivity.class);
                break;
        }
    }
}
