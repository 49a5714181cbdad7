package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's chart data: the series and their value range (see charts.Chart). */
public abstract class ChartData<T> {
    private final List<T> sets;

    protected ChartData(List<T> sets) {
        this.sets = sets == null ? new ArrayList<>() : sets;
    }

    /** The series as the renderer reads them. */
    public List<DataSet<?>> getDataSets() {
        List<DataSet<?>> out = new ArrayList<>();
        for (T set : sets) {
            out.add((DataSet<?>) set);
        }
        return out;
    }

    public int getEntryCount() {
        int n = 0;
        for (DataSet<?> set : getDataSets()) {
            n += set.getEntryCount();
        }
        return n;
    }

    public float getXMin() {
        return bound(true, true);
    }

    public float getXMax() {
        return bound(true, false);
    }

    public float getYMin() {
        return bound(false, true);
    }

    public float getYMax() {
        return bound(false, false);
    }

    /**
     * Bounds are rescanned on every call, so no notifyDataChanged is needed as in the library.
     */
    private float bound(boolean x, boolean min) {
        float v = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (DataSet<?> set : getDataSets()) {
            for (Entry e : set.getEntries()) {
                float f = x ? e.getX() : e.getY();
                v = min ? Math.min(v, f) : Math.max(v, f);
            }
        }
        return getEntryCount() == 0 ? 0f : v;
    }
}
