package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a bottom sheet: it scrolls with the sheet (nested scrolling) instead of taking
 * the sheet's drag.
 */
public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
