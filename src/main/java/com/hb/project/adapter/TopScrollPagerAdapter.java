/*
 * Supplies text tabs for an IndicatorViewPager. setData stores the fragments and titles and gives
 * each fragment its index as an argument, so one fragment class can serve several tabs, then
 * refreshes. Each tab is the tab_top_text layout, whose root must be a TextView.
 */
package com.hb.project.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.project.R;
import com.hb.project.constant.Config;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部文字标签适配器：每个页面一个标签，页面位置作为 Config.FREGMENT_TYPE 参数传给页面。
 */
public class TopScrollPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private LayoutInflater inflater;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public TopScrollPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        // E.g. three fragments get FREGMENT_TYPE 0, 1 and 2 in list order; this must happen before
        // the pager attaches them.
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt(Config.FREGMENT_TYPE, i);
            fragments.get(i).setArguments(bundle);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_top_text, container, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
