package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's data point (see charts.Chart): x, y and the caller's object. */
public class Entry {
    private final float x, y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
