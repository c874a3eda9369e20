/*
 * Static help screen: the layout holds the content, and the code only sets the title and wires the
 * back button. ButterKnife.bind must run after setContentView and before initView, because
 * initView uses the bound fields.
 */
package com.hb.project.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;

/**
 * 常见问题
 */
public class ProblemActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("常见问题");
        cancel.setOnClickListener(this);
    }

    /**
     * Nothing to load, because the content lives in the layout.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
