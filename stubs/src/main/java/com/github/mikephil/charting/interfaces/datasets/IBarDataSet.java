package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's bar series type (see charts.Chart). */
public interface IBarDataSet {
}
