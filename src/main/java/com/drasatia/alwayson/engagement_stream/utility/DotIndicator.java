package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of page dots under a pager (each dot a DotView state); the screens lay it out and fill it.
 */
public class DotIndicator extends LinearLayout {
    public DotIndicator(Context context) {
        super(context);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
