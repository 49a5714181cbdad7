/*
 * The plain renderer has no touch, zoom, highlight or value labels: the selection listener is
 * stored but never called, and the zoom, scale, grid and description setters are ignored, unlike
 * the library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's chart view (the library is served only by JitPack): a plain
 * renderer that draws the data it is given, as lines or bars over a value range, with the x labels
 * from the axis formatter, or the no-data text while it has no data. Called members only.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    public static final int PAINT_INFO = 7;

    protected T mData;
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener listener;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(36f);
    }

    /**
     * Gives null for every constant but PAINT_INFO, where the library also hands out its
     * description paint.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : null;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** True for bars, false for lines. */
    protected abstract boolean drawsBars();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        float left = 60 + extraOffsets[0], top = 20 + extraOffsets[1];
        float right = getWidth() - 20 - extraOffsets[2], bottom = getHeight() - 40 - extraOffsets[3];
        float xMin = mData.getXMin() - xAxis.getSpaceMin(), xMax = mData.getXMax() + xAxis.getSpaceMax();
        // Only the left axis's fixed limits count; limits set on the right or x axis are ignored.
        float yMin = axisLeft.hasMinimum() ? axisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = axisLeft.hasMaximum() ? axisLeft.getAxisMaximum() : mData.getYMax();
        float xSpan = xMax > xMin ? xMax - xMin : 1f, ySpan = yMax > yMin ? yMax - yMin : 1f;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2f);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setTextSize(24f);
        paint.setTextAlign(Paint.Align.CENTER);
        // One label per whole x value in range, whatever granularity or label count the axis was
        // given.
        for (float x = (float) Math.ceil(xMin); x <= xMax; x++) {
            String label = xAxis.getFormattedLabel(x);
            canvas.drawText(label, left + (x - xMin) / xSpan * (right - left), bottom + 30, paint);
        }
        for (DataSet<?> set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            Float lastX = null, lastY = null;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - xMin) / xSpan * (right - left);
                float py = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                if (drawsBars()) {
                    canvas.drawRect(px - 8, py, px + 8, bottom, paint);
                } else {
                    canvas.drawCircle(px, py, 6f, paint);
                    if (lastX != null) {
                        canvas.drawLine(lastX, lastY, px, py, paint);
                    }
                    lastX = px;
                    lastY = py;
                }
            }
        }
    }
}
