package com.drasatia.alwayson.engagement_stream.views;

import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;

/**
 * View contract for a tabbed profile screen. The presenter builds the tab adapter, and pages are
 * chosen by tag, not by index.
 */
public interface ProfilePresenterView {

    /**
     * Method which initializes data binding, view components.
     *
     * @param adapter
     */
    public void initViewPager(PagerAdapterForTabs adapter);

    /**
     * Method which changes selected pager based on tab clicked.
     *
     * @param viewPager
     * @param tag
     */
    public void selectView(ViewPager viewPager, String tag);

}
