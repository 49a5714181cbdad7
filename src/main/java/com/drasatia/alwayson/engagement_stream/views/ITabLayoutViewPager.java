package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;

/**
 * View contract for tabs backed by a view pager: set it up, attach a PagerAdapterForTabs and
 * select a position.
 */
public interface ITabLayoutViewPager  extends BaseView {
    void initComponent();

    void setupViewPager(PagerAdapterForTabs pagerAdapterForTabs);

    void selectViewPager(int position);
}
