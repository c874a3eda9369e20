/*
 * Hosts six order-status tabs over a ViewPager with a scrolling indicator, each tab an
 * OrderAllFragment. initData styles the indicator, fills the titles and fragments through addData,
 * and hands both to the adapter. It then opens the tab whose index arrives in the intent under
 * Config.FRAGMENT_ITEM.
 */
package com.hb.project.activity.me;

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
import com.hb.project.activity.BaseActivity;
import com.hb.project.adapter.TopScrollPagerAdapter;
import com.hb.project.constant.Config;
import com.hb.project.fragment.OrderAllFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  订单管理
 **/
public class OrderManageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_tabmain_indicator)
    Indicator indicator;

    private List<Fragment> fragments;
    private TopScrollPagerAdapter adapter;
    private LayoutInflater inflate;
    private String[] strings;
    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage);   //商品管理界面
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("订单管理");
        cancel.setOnClickListener(this);
        viewPager = findViewById(R.id.fragment_tabmain_viewPager);
        indicator = findViewById(R.id.fragment_tabmain_indicator);

    }

    @Override
    public void initData() {
        // The sliding bar under the selected tab is #1A99FE with height 5.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.parseColor("#1A99FE"), 5));
        float unSelectSize = getResources().getDimension(R.dimen.x10);
        // Both sizes read the same dimension, so switching tabs changes only the text colour, blue
        // when selected and dark grey otherwise.
        float selectSize = getResources().getDimension(R.dimen.x10);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF1A99FE, 0xFF333333).setSize(selectSize, unSelectSize));
        // Keeps up to four pages on each side of the current one alive, so with six tabs most stay
        // loaded while swiping.
        viewPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        // Must run before adapter.setData, which reads the fragments and titles it fills.
        addData();

        adapter = new TopScrollPagerAdapter(this, getSupportFragmentManager());
        adapter.setData(fragments, strings);
        indicatorViewPager.setAdapter(adapter);
        // Index into the titles in addData, 0 by default; for example, 2 opens 待发货.
        int type = getIntent().getIntExtra(Config.FRAGMENT_ITEM, 0);
        //此处是类似一个viewPager的设置
        indicatorViewPager.setCurrentItem(type, false);
    }

    private void addData() {
        // Titles and fragments are matched by position, so both need the same length and order.
        strings = new String[]{"全部", "待付款", "待发货", "待收货", "已收货", "已取消"};
        fragments = new ArrayList<>();
        // Every tab gets its own new OrderAllFragment; adapter.setData gives each its tab position
        // as Config.FREGMENT_TYPE, which picks the status it lists.
        fragments.add(new OrderAllFragment());
        fragments.add(new OrderAllFragment());
        fragments.add(new OrderAllFragment());
        fragments.add(new OrderAllFragment());
        fragments.add(new OrderAllFragment());
        fragments.add(new OrderAllFragment());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }
}
