/*
 * Shows splash pictures, one ImageView per drawable id in the list, stretched to fill the page.
 * Only the last page gets a click handler. That handler clears Config.TYPE_SPLASH and recreates
 * the host activity, so the recreated activity sees the flag off.
 */
package com.hb.project.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hb.project.constant.Config;
import com.hb.project.utils.PrefManager;

import java.util.List;

/**
 * 欢迎页图片适配器：每页一张图，点击最后一页后不再显示引导页，并重建 WelcomeActivity，
 * 由它自己的 message 100 跳转。
 */
public class ManyPictureAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> mList;

    public ManyPictureAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each list entry is a drawable resource id.
        imageView.setImageResource(mList.get(position));
        if (position == mList.size() - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.setPrefBoolean(Config.TYPE_SPLASH, false);
                    ((Activity) mContext).recreate();
                }
            });
        }
        // The pager expects instantiateItem to add the view itself and return it; isViewFromObject
        // then matches the page by identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned.
        container.removeView((View) object);
    }
}
