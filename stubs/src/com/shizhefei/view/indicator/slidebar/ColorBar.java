// Stand-in for the ViewPagerIndicator library's ColorBar: own minimal code.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/** A bar of one colour and height (px) that the Indicator draws under the selected tab. */
public class ColorBar {

    private final int color;
    private final int height;

    /**
     * The bar is always drawn at the bottom; the library's ColorBar also takes a gravity.
     */
    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
