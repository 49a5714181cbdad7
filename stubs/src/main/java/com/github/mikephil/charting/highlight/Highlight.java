package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's selected point (see charts.Chart). */
public class Highlight {
}
