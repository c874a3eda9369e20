/*
 * Shows a product-management screen with four tabs ("全部", "上架中", "库存中", "库存警告"). Each tab is its
 * own GoodsListFragment, and the user switches tabs by swiping the ViewPager or tapping the
 * indicator above it. onCreate binds the views through ButterKnife, then calls initView to set the
 * title and back button, then initData. initData styles the indicator, joins it to the pager and
 * fills a TopScrollPagerAdapter with the titles and fragments that addData builds. Binding must
 * come first, because both later steps use the bound views.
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
import com.hb.project.fragment.GoodsListFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class GoodsManageActivity extends BaseActivity implements View.OnClickListener {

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
        tv_title.setText("商品管理");
        cancel.setOnClickListener(this);
        viewPager = findViewById(R.id.fragment_tabmain_viewPager);
        indicator = findViewById(R.id.fragment_tabmain_indicator);
    }

    @Override
    public void initData() {
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.parseColor("#1A99FE"), 5));

        // Both sizes are read from the same dimension, so a selected tab changes color but keeps
        // its text size.
        float unSelectSize = getResources().getDimension(R.dimen.x10);
        float selectSize = getResources().getDimension(R.dimen.x10);

        int selectColor = Color.parseColor("#1A99FE");
        int unSelectColor = Color.parseColor("#333333");
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // The pager has four pages, so a limit of 4 keeps every tab's fragment alive instead of
        // rebuilding it when the user moves away.
        viewPager.setOffscreenPageLimit(4);
        // Couples indicator and pager, so a swipe moves the indicator and a tap on a title moves
        // the pager.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // 获取LayoutInflater布局加载器
        inflate = LayoutInflater.from(getApplicationContext());
        //准备页面和标题数据
        addData();
        adapter = new TopScrollPagerAdapter(this, getSupportFragmentManager());
        // Titles and fragments are paired by index, so both arrays must have the same length and
        // order. addData must run before this line, or both are still null.
        adapter.setData(fragments, strings);
        indicatorViewPager.setAdapter(adapter);

    }

    private void addData() {

        // Each title belongs to the fragment at the same position below; all four pages are the
        // same fragment class created with no arguments.
        strings = new String[]{"全部", "上架中", "库存中", "库存警告"};
        fragments = new ArrayList<Fragment>();
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled; a click from any other view falls through the switch with
        // no effect.
        int resId = v.getId();
        switch (resId) {
            case R.id.cancel:
                finish();
                break;
        }
    }
}
