/*
 * Draws a line chart from a list of ChartEntity. onDraw spaces the points evenly across the width,
 * scales their heights to the largest value, then draws points, labels and segments up to the
 * current progress. setData replaces the points and redraws. startAnimation drives progress from 0
 * to 1 and redraws on every frame. Because progress starts at 1, the whole chart is drawn when no
 * animation runs.
 */
package com.hb.project.chart.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hb.project.chart.entity.ChartEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：按顺序画出各点并连线，每个点下方写它的文字，纵向按最大值缩放；
 * startAnimation 让折线在给定毫秒内逐段画出。
 */
public class LineChartNew extends View {
    private List<ChartEntity> data = new ArrayList<>();
    private boolean showPoint;
    /** 0..1，已画出的比例 */
    private float progress = 1f;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public LineChartNew(Context context) {
        this(context, null);
    }

    public LineChartNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density, e.g. a 2 dp line is 6 px wide at density 3.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#1A99FE"));
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.parseColor("#E4393C"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(9 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param list      按顺序排列的点
     * @param showPoint 是否在每个点上画圆点
     */
    public void setData(List<ChartEntity> list, boolean showPoint) {
        this.data = list == null ? new ArrayList<ChartEntity>() : list;
        this.showPoint = showPoint;
        invalidate();
    }

    /** 在 duration 毫秒内从无到有画出折线 */
    public void startAnimation(int duration) {
        // Stops a running animation first, so two animators never set progress at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Reset before start, so the first frame drawn is empty.
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = data.size();
        if (n == 0) {
            return;
        }
        // Null values count as 0. If every value is 0 or less, max becomes 1, so the division
        // below never divides by zero and all points sit on the bottom line.
        float max = 0f;
        for (ChartEntity e : data) {
            max = Math.max(max, e.yValue == null ? 0f : e.yValue);
        }
        if (max <= 0f) {
            max = 1f;
        }
        // Twice the text size is kept free on each side as room for labels.
        float textH = textPaint.getTextSize() * 2;
        float left = getPaddingLeft() + textH, right = getWidth() - getPaddingRight() - textH;
        float top = getPaddingTop() + textH, bottom = getHeight() - getPaddingBottom() - textH;
        // A single point has no spacing and is placed at mid-width instead.
        float step = n > 1 ? (right - left) / (n - 1) : 0f;
        float[] xs = new float[n], ys = new float[n];
        for (int i = 0; i < n; i++) {
            Float v = data.get(i).yValue;
            xs[i] = n > 1 ? left + step * i : (left + right) / 2;
            // Example: bottom 300, top 20, max 50 and value 25 give y = 300 - 280 * 0.5 = 160.
            ys[i] = bottom - (bottom - top) * ((v == null ? 0f : v) / max);
        }
        // 动画进度换算成已画出的线段数（可为小数，最后一段画一部分）
        float drawn = progress * (n - 1);
        // 文字之间放不下时跳过该点的文字，以免重叠
        float labelEnd = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            // Points past the animated length are skipped; at progress 0 only the first point and
            // its label show.
            if (i > drawn) {
                break;
            }
            if (showPoint) {
                canvas.drawCircle(xs[i], ys[i], linePaint.getStrokeWidth() * 2, pointPaint);
            }
            String label = String.valueOf(data.get(i).xLabel);
            // Half the label width plus half a text size of margin. A label is drawn only if its
            // left edge clears the right edge of the last drawn label, e.g. 40 px labels at text
            // size 10 need centres at least 50 px apart.
            float half = textPaint.measureText(label) / 2 + textPaint.getTextSize() / 2;
            if (xs[i] - half >= labelEnd) {
                canvas.drawText(label, xs[i], bottom + textH * 0.75f, textPaint);
                labelEnd = xs[i] + half;
            }
            // Segment i starts at point i, and f is the part of it to draw. E.g. with 5 points and
            // progress 0.6, drawn is 2.4: segments 0 and 1 are drawn in full and segment 2 to 40
            // percent.
            if (i + 1 < n && i < drawn) {
                float f = Math.min(1f, drawn - i);
                canvas.drawLine(xs[i], ys[i], xs[i] + (xs[i + 1] - xs[i]) * f, ys[i] + (ys[i + 1] - ys[i]) * f, linePaint);
            }
        }
    }
}
