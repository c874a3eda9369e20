/*
 * Shows a notification-message screen with four tabs ("全部", "交易", "物流", "售后"), each backed by a
 * MessageListFragment and switched by swiping or tapping the indicator. It reuses the
 * activity_goods_manage layout, so it depends on that layout keeping the cancel, title, pager and
 * indicator ids. onCreate binds the views, then initView sets the title and back handler. initData
 * then styles the indicator, joins it to the pager and gives TopScrollPagerAdapter the titles and
 * fragments from addData.
 */
package com.hb.project.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.adapter.TopScrollPagerAdapter;
import com.hb.project.fragment.MessageListFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息
 */
public class NotifyMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_tabmain_indicator)
    Indicator indicator;

    private IndicatorViewPager indicatorViewPager;
    private TopScrollPagerAdapter adapter;
    private LayoutInflater inflate;


    private String[] strings;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        tv_title.setText("通知消息");
        cancel.setOnClickListener(this);
        viewPager = findViewById(R.id.fragment_tabmain_viewPager);
        indicator = findViewById(R.id.fragment_tabmain_indicator);
    }

    @Override
    public void initData() {
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.parseColor("#1A99FE"), 5));

        // One shared dimension for both states keeps the tab text the same size whether selected
        // or not; only the color changes.
        float unSelectSize = getResources().getDimension(R.dimen.x10);
        float selectSize = getResources().getDimension(R.dimen.x10);

        int selectColor = Color.parseColor("#1A99FE");
        int unSelectColor = Color.parseColor("#333333");
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // A limit of 4 covers all four pages, so no message fragment is destroyed while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // Joins indicator and pager so each follows the other's page changes.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // 获取LayoutInflater布局加载器
        inflate = LayoutInflater.from(getApplicationContext());
        //准备页面和标题数据
        addData();
        adapter = new TopScrollPagerAdapter(this, getSupportFragmentManager());
        // The adapter pairs strings[i] with fragments[i]; addData must already have filled both
        // with matching lengths.
        adapter.setData(fragments, strings);
        indicatorViewPager.setAdapter(adapter);

    }

    private void addData() {

        // Title order must match the fragment order below; all four pages are the same class
        // created with no arguments.
        strings = new String[]{"全部", "交易", "物流", "售后"};
        fragments = new ArrayList<Fragment>();
        fragments.add(new MessageListFragment());
        fragments.add(new MessageListFragment());
        fragments.add(new MessageListFragment());
        fragments.add(new MessageListFragment());
    }

    @Override
    public void onClick(View v) {
        // Any view other than cancel is ignored by this switch.
        int resId = v.getId();
        switch (resId) {
            case R.id.cancel:
                finish();
                break;
        }
    }
}
