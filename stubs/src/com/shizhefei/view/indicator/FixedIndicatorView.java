// Stand-in for the ViewPagerIndicator library's FixedIndicatorView: own minimal code.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

/** The Indicator with its tabs sharing the width equally (all the behaviour is in Indicator). */
public class FixedIndicatorView extends Indicator {

    /**
     * In the library Indicator is an interface, not a base class.
     */
    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
