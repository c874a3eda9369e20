/*
 * Makes a ListView take the height of all its rows and ignore every touch.
 */
package com.hb.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 订单行里的商品列表：显示全部行，不处理触摸，点击交给外层订单行。
 */
public class InterceptListView extends ListView {

    public InterceptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec. With AT_MOST, the
        // list measures its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false consumes nothing, so the parent row receives gestures and clicks.
        return false;
    }
}
