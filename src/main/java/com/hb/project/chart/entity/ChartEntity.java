/*
 * Plain holder for one chart point; LineChartNew draws a null yValue as 0.
 */
package com.hb.project.chart.entity;

/**
 * 折线图的一个点：横轴文字和数值。
 */
public class ChartEntity {
    public String xLabel;
    public Float yValue;

    public ChartEntity(String xLabel, Float yValue) {
        this.xLabel = xLabel;
        this.yValue = yValue;
    }
}
