/*
 * View contract for a paged assessment that receives a tab pager adapter and page count, updates
 * its pager and line view, and finishes.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;

public interface IDSGPAssessmentBaseView extends BaseView {
    void setupViewPager(PagerAdapterForTabs pagerAdapterForTabs);

    void updateLineViewCount();

    void updatePagerView();

    void finishAssessment();

    void setUpComponent();

    void setTotalPageCount(int totalPageCount);
}
