/*
 * Adds only ViewPager's two constructors, for code and for XML inflation, so the carousel pages
 * and handles touch exactly as ViewPager does.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the recommended-programs carousel. */
public class CarouselViewPager extends ViewPager {
    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
