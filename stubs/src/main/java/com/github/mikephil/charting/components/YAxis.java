package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's y axis (see charts.Chart). */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }
}
