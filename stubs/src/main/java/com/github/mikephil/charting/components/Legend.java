package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's legend settings (see charts.Chart); the plain renderer draws no legend. */
public class Legend {
    public enum LegendForm { CIRCLE }

    public void setEnabled(boolean enabled) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setForm(LegendForm form) {
    }
}
