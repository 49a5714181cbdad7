package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's label formatter (see charts.Chart). */
public abstract class ValueFormatter {
    /**
     * Has no getFormattedValue to delegate to, unlike the library.
     */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }

    public String getPointLabel(Entry entry) {
        return String.valueOf(entry.getY());
    }
}
