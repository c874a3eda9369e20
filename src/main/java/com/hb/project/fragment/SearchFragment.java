/*
 * Shows a search screen whose tabs come from a category-list request. getData fetches the
 * categories, and the callback parses them and posts 100 or 200 to mHandler. Case 100 swaps the
 * message view for the pager and builds the tabs through addData. The first tab is a
 * PopularFragment paired with an empty DataBean; when categories arrive, their entries and exactly
 * four MarketingFragment pages are added. initData must run before any reply, since it creates the
 * lists, the indicator-pager link and the adapter.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hb.project.R;
import com.hb.project.adapter.CatListTopPagerAdapter;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.CatListInfo;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.ToastUtil;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SearchFragment extends LazyFragment implements View.OnClickListener {

    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll_main_view)
    LinearLayout ll_main_view;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicatorView;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    /**
     * fragments and listData are passed to the adapter together as pages and tab data.
     */
    private List<Fragment> fragments;
    private List<CatListInfo.DataBean> listData;

    private CatListInfo catListInfo;
    private CatListTopPagerAdapter adapter;
    private IndicatorViewPager indicatorViewPager;

    /**
     * 100 hides the message view, shows the pager and builds the tabs. 200 shows the message view
     * with the error text, also for a reply that fails to parse. Request failure posts nothing, so
     * the initial visibility stays.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ll_view.setVisibility(View.GONE);
                    ll_main_view.setVisibility(View.VISIBLE);
                    addData();
                    break;
                case 200:
                    ll_view.setVisibility(View.VISIBLE);
                    ll_main_view.setVisibility(View.GONE);
                    tv_text.setText("数据异常");
                    break;
            }
        }
    };

    /**
     * Binding comes before initView and initData, and getData comes last, so the adapter and pager
     * exist when 100 arrives.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_search);
        ButterKnife.bind(this, getContentView());

        initView();
        initData();
        getData();
    }

    private void initView() {
        cancel.setVisibility(View.GONE);
        tv_title.setText("搜特条");
    }

    private void initData() {
        fragments = new ArrayList<Fragment>();
        listData = new ArrayList<CatListInfo.DataBean>();

        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        // Selected and unselected tabs use the same text color and differ only in size, 21 against
        // 14.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF212121, 0xFF212121).setSize(21, 14));
        // The color is fully transparent, so the 4 px slide bar is not visible.
        indicatorView.setScrollBar(new ColorBar(getActivity(), Color.TRANSPARENT, 4));
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // The child fragment manager makes the tab pages children of this fragment.
        adapter = new CatListTopPagerAdapter(getActivity(), getChildFragmentManager());
    }

    /**
     * Each call appends to the existing lists, so every 100 message adds another set of tabs on
     * top of the ones already there.
     */
    private void addData() {
        fragments.add(new PopularFragment());
        listData.add(new CatListInfo.DataBean());

        if (catListInfo != null && catListInfo.getData() != null) {
            listData.addAll(catListInfo.getData());

            fragments.add(new MarketingFragment());
            fragments.add(new MarketingFragment());
            fragments.add(new MarketingFragment());
            fragments.add(new MarketingFragment());
        }

        adapter.setData(fragments, listData);
        indicatorViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().catList(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int tag) {
                    LogUtil.d("catList", "===catList===" + result.getDataStr());
                    try {
                        // A new Gson is built for each reply. Any parse exception falls through to
                        // 200, the same as a non-zero errorcode.
                        Gson gson = new Gson();
                        catListInfo = gson.fromJson(result.getDataStr(), CatListInfo.class);
                        if (catListInfo != null && catListInfo.getErrorcode() == 0) {
                            mHandler.sendEmptyMessage(100);
                        } else {
                            mHandler.sendEmptyMessage(200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(200);
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                }
            }, 0);
        } else {
            // Offline only shows a toast and posts nothing, so neither view's visibility changes.
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }

    }

    @Override
    public void onClick(View v) {

    }
}
