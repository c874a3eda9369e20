// Stand-in for the SuperSwipeRefreshLayout library (com.github.nuptboyzhb.lib): own minimal code,
// built on the support library's SwipeRefreshLayout.
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A pull down released far enough (handled by SwipeRefreshLayout) calls
 * OnPullRefreshListener.onRefresh and shows the spinner until setRefreshing(false). A drag up
 * that starts while the content cannot scroll further down calls OnPushLoadMoreListener.onLoadMore
 * and shows the footer view at the bottom until setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private final View circleView;
    private final int touchSlop;
    private View footerView;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean loadingMore;
    private boolean downAtEnd;
    private float downY;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout adds its progress circle as the first child while it is built.
        circleView = getChildAt(0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushListener = listener;
    }

    public void setFooterView(View view) {
        footerView = view;
        footerView.setVisibility(GONE);
        addView(footerView);
    }

    public void setLoadMore(boolean loadMore) {
        loadingMore = loadMore;
        if (footerView != null) {
            footerView.setVisibility(loadMore ? VISIBLE : GONE);
        }
    }

    /** The header here is the progress circle, so this colours the circle's background. */
    public void setHeaderViewBackgroundColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }

    public void setDefaultCircleBackgroundColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }

    public void setDefaultCircleProgressColor(int color) {
        setColorSchemeColors(color);
    }

    public void setDefaultCircleShadowColor(int color) {
        // Below Android P the shadow colour is ignored in this stub, while the library applies it
        // to its own circle view on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            circleView.setOutlineSpotShadowColor(color);
            circleView.setOutlineAmbientShadowColor(color);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                View target = target();
                downAtEnd = target == null || !target.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_MOVE:
                // This fires once per drag as soon as the drag passes the touch slop, and
                // onPushDistance and onPushEnable are never called here; the library reports the
                // push distance as the footer is dragged.
                if (downAtEnd && pushListener != null && !loadingMore && downY - ev.getY() > touchSlop) {
                    setLoadMore(true);
                    pushListener.onLoadMore();
                }
                break;
        }
        // SwipeRefreshLayout turns refreshing on when a pull is released far enough; its own
        // listener waits for the spinner animation, so onRefresh is called here at the release.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (pullListener != null && !wasRefreshing && isRefreshing()) {
            // onPullDistance and onPullEnable are never called in this stub, while the library
            // calls them as the header is pulled.
            pullListener.onRefresh();
        }
        return handled;
    }

    /** The content: the first child that is neither the progress circle nor the footer. */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != circleView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (footerView != null) {
            footerView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footerView != null) {
            int height = getMeasuredHeight();
            footerView.layout(0, height - footerView.getMeasuredHeight(), getMeasuredWidth(), height);
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
