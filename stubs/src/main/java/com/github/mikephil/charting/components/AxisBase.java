package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for MPAndroidChart's axis settings (see charts.Chart): the range, spacing and label formatter
 * that the plain renderer uses; the look settings it ignores. */
public abstract class AxisBase {
    private ValueFormatter formatter;
    private Float minimum, maximum;
    private float spaceMin, spaceMax;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The label for a value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        return formatter != null ? formatter.getAxisLabel(value, this) : String.valueOf(value);
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public boolean hasMinimum() {
        return minimum != null;
    }

    public boolean hasMaximum() {
        return maximum != null;
    }

    /**
     * Gives 0 when no limit was set, where the library gives the range it computed from the data.
     */
    public float getAxisMinimum() {
        return minimum == null ? 0f : minimum;
    }

    public float getAxisMaximum() {
        return maximum == null ? 0f : maximum;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    /**
     * Ignored, unlike the library: labels always fall on each whole x value.
     */
    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
