/*
 * Draws a row of equal-width line segments that mark progress through a sequence of items.
 * setViewCount rebuilds the segments and selects the first; setCurrentItem then recolours them,
 * with earlier segments blue, the current one dark grey and later ones in the reset colour.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;

public class LineIndicator extends LinearLayout {

    private final Context mContext;
    private int count;

    public LineIndicator(Context context) {
        super(context);
        mContext = context;
    }

    public LineIndicator(Context context, AttributeSet st) {
        super(context, st);
        mContext = context;
    }

    public void setViewCount(int count) {
        this.count = count;
        addViewsToLayout();
    }

    /**
     * Every segment is reset first so none keeps a colour from an earlier call. For count 4 and
     * currentItem 2, segments 0 and 1 turn blue, 2 turns dark grey and 3 keeps the reset colour;
     * currentItem equal to count turns all of them blue.
     */
    public void setCurrentItem(int currentItem) {
        resetLineIndicator();
        if (currentItem < count) {
            getChildAt(currentItem).setBackground(ContextCompat.getDrawable(mContext, R.color.alwayson_dark_grey));
        }
        for (int i = 0; i <= currentItem - 1; i++) {
            getChildAt(i).setBackground(ContextCompat.getDrawable(mContext, R.color.alwayson_blue));
        }
    }

    private void resetLineIndicator() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(ContextCompat.getDrawable(mContext, R.color.graph_miles));
        }
    }

    private void addViewsToLayout() {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(mContext);
            view.setBackground(ContextCompat.getDrawable(mContext, R.color.color_silver_light));
            // Weight 1 with a wrap_content width shares the row equally among the segments.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ESUtility.getPixel(mContext, 3), 1.0f);
            params.setMargins(10, 10, 10, 10);
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            addView(view);
        }
        setCurrentItem(0);
    }
}
