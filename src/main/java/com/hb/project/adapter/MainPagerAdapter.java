/*
 * Supplies the bottom tab bar. setData takes the page fragments together with matching arrays of
 * labels and drawable ids. Each tab is the tab_main layout showing its label with its icon above.
 * All three must have an entry for every position, because position indexes each of them.
 */
package com.hb.project.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.project.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面底部标签适配器：每个页面一个标签（文字 + 图标）。
 */
public class MainPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private LayoutInflater inflater;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] names;
    private int[] icons;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Fragment> fragments, String[] names, int[] icons) {
        this.fragments = fragments;
        this.names = names;
        this.icons = icons;
        // Refreshes the pager and tabs after the data is replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_main, container, false);
        }
        // Requires tab_main's root to be a TextView; otherwise this cast fails.
        TextView textView = (TextView) convertView;
        textView.setText(names[position]);
        // The arguments are left, top, right, bottom, so the icon sits above the text; 0 means no
        // drawable on that side.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
