package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart description (see charts.Chart); the app only clears it. */
public class Description {
}
