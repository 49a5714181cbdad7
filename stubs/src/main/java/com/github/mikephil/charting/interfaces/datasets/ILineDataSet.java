package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's line series type (see charts.Chart). */
public interface ILineDataSet {
}
