/*
 * Shows a swipeable after-sales screen in which a top indicator and a ViewPager carry six tabs,
 * each backed by its own AftermaAllFragment. onCreate sets the layout shared with
 * GoodsManageActivity and binds the views. initView then sets the title and back handler, and
 * initData styles the indicator, builds the tab data, attaches the adapter and opens the tab named
 * by the launching intent. addData must run before the adapter receives the lists, and the adapter
 * must be attached before setCurrentItem.
 */
package com.hb.project.activity.me;

import android.content.Intent;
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
import com.hb.project.fragment.AftermaAllFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AftermaCoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_tabmain_indicator)
    Indicator indicator;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private String[] strings;
    private List<Fragment> fragments;
    private TopScrollPagerAdapter adapter;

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
        tv_title.setText("售后中心");
        cancel.setOnClickListener(this);

        viewPager = findViewById(R.id.fragment_tabmain_viewPager);
        indicator = findViewById(R.id.fragment_tabmain_indicator);
    }

    @Override
    public void initData() {
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.parseColor("#1A99FE"), 5));//设置底部滚动条的颜色
        float unSelectSize = getResources().getDimension(R.dimen.x10);
        // Both sizes read the same x10 dimension, so switching tabs changes only the text colour,
        // from #333333 to #1A99FE, and not its size.
        float selectSize = getResources().getDimension(R.dimen.x10);//(选中时)变化大小
        int selectColor = Color.parseColor("#1A99FE");//选中的颜色的变化
        int unSelectColor = Color.parseColor("#333333");
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));//设置文字大小变化

        // With six pages and a limit of 4, standing on tab 0 keeps pages 0 to 4 alive, and tab 5
        // is created only when it comes within range.
        viewPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        inflate = LayoutInflater.from(getApplicationContext());

        addData();

        adapter = new TopScrollPagerAdapter(this, getSupportFragmentManager());
        adapter.setData(fragments, strings);
        indicatorViewPager.setAdapter(adapter);//设置适配器

        Intent intent = getIntent();
        // A missing FRAGMENT_ITEM extra falls back to 0, the first tab; the false argument jumps
        // there without a scroll animation.
        int item = intent.getIntExtra(Config.FRAGMENT_ITEM, 0);
        indicatorViewPager.setCurrentItem(item, false);


    }


    private void addData() {
        // Titles and fragments are paired by position, so a new tab needs an entry at the same
        // index in both.
        strings = new String[]{"全部", "待审核", "待寄回", "待收货", "待退款", "已完成"};
        fragments = new ArrayList<>();
        fragments.add(new AftermaAllFragment());
        fragments.add(new AftermaAllFragment());
        fragments.add(new AftermaAllFragment());
        fragments.add(new AftermaAllFragment());
        fragments.add(new AftermaAllFragment());
        fragments.add(new AftermaAllFragment());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

}
