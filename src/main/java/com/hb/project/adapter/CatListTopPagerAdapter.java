/*
 * Feeds an IndicatorViewPager with category pages. setData pairs each fragment with the category
 * at the same index and gives it its position and category id as arguments. getViewForTab builds a
 * plain centred TextView per tab. The fragment list and the category list must be in the same
 * order, since index i of one is read together with index i of the other.
 */
package com.hb.project.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.project.constant.Config;
import com.hb.project.response.CatListInfo;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容页顶部分类标签适配器：每个页面一个标签，标题为其分类名（第一个空分类是热门页）。
 */
public class CatListTopPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments = new ArrayList<>();
    private List<CatListInfo.DataBean> listData = new ArrayList<>();

    public CatListTopPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Call this before the pager attaches the fragments, because each fragment's arguments are set
     * here. listData needs at least fragments.size() entries, or get(i) throws.
     */
    public void setData(List<Fragment> fragments, List<CatListInfo.DataBean> listData) {
        this.fragments = fragments;
        this.listData = listData;
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt(Config.FREGMENT_TYPE, i);
            // E.g. the third fragment gets FREGMENT_TYPE 2 and the cat_id of listData.get(2).
            bundle.putInt(Config.CAT_ID, listData.get(i).getCat_id());
            fragments.get(i).setArguments(bundle);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new TextView(context);
        }
        TextView textView = (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        // Position 0 always reads "热门" whatever its category name; every other tab shows cat_name
        // from the same index.
        textView.setText(position == 0 ? "热门" : listData.get(position).getCat_name());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
