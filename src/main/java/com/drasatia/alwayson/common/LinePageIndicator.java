/*
 * Draws one short horizontal line per page of an attached ViewPager, centred in the view, and
 * redraws when the page changes. It registers itself as the pager's page-change listener, tracks
 * the current page from onPageSelected or setCurrentItem, and forwards every callback to an
 * optional outside listener.
 */
package com.drasatia.alwayson.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator of a ViewPager drawn as a row of short lines, the current page's line in full
 * colour and the others faded.
 */
public class LinePageIndicator extends View implements PageIndicator {
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke, line and gap sizes are in dp, scaled by screen density.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        selected.setStrokeWidth(stroke);
        selected.setColor(Color.DKGRAY);
        unselected.setStrokeWidth(stroke);
        unselected.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without a pager or adapter, or with zero pages.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 12 * density;
        float gap = 4 * density;
        // Centres the row: with density 2 and 3 pages, lines are 24 px with 8 px gaps, 88 px in
        // all, so a 200 px wide view draws lines starting at 56, 88 and 120.
        float left = (getWidth() - (count * lineWidth + (count - 1) * gap)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (lineWidth + gap);
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selected : unselected);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Detaches from any earlier pager so callbacks come only from the new one; view must not
        // be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager first, since viewPager is dereferenced.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection moves the highlighted line; scroll offsets are forwarded but not drawn.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
