/*
 * Shows the goods management screen, with a top indicator above a ViewPager of four tabs, each a
 * separate GoodsListFragment. onCreate inflates the layout and binds the views, then calls
 * initView for the title and back click. initData follows: it styles the tab indicator, fills the
 * tab lists, attaches the adapter and selects the tab given by the launching intent. The lists
 * must be filled before the adapter gets them, and the adapter must be set before a current item
 * is chosen.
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
import com.hb.project.fragment.GoodsListFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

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
        tv_title.setText("商品管理");
        cancel.setOnClickListener(this);

        viewPager = findViewById(R.id.fragment_tabmain_viewPager);
        indicator = findViewById(R.id.fragment_tabmain_indicator);
    }

    @Override
    public void initData() {
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.parseColor("#1A99FE"), 5));//设置底部滚动条的颜色
        float unSelectSize = getResources().getDimension(R.dimen.x10);
        // Selected and unselected sizes come from the same x10 dimension, so only the colour
        // changes, between #333333 and #1A99FE.
        float selectSize = getResources().getDimension(R.dimen.x10);//(选中时)变化大小
        int selectColor = Color.parseColor("#1A99FE");//选中的颜色的变化
        int unSelectColor = Color.parseColor("#333333");
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));//设置文字大小变化

        // With four pages, a limit of 4 covers every other page from any tab, so all four stay in
        // memory once the adapter is set; a fifth tab would be the first one that could be
        // released.
        viewPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        inflate = LayoutInflater.from(getApplicationContext());

        addData();

        adapter = new TopScrollPagerAdapter(this, getSupportFragmentManager());
        adapter.setData(fragments, strings);
        indicatorViewPager.setAdapter(adapter);//设置适配器

        Intent intent = getIntent();
        // Without a FRAGMENT_ITEM extra the screen opens on index 0; otherwise it shows the given
        // index without animation.
        int item = intent.getIntExtra(Config.FRAGMENT_ITEM, 0);
        indicatorViewPager.setCurrentItem(item, false);


    }


    private void addData() {
        // Each title belongs to the fragment at the same index, so the array and the list must
        // grow together.
        strings = new String[]{"全部", "上架中", "仓库中", "库存警告"};
        fragments = new ArrayList<>();
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
        fragments.add(new GoodsListFragment());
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
