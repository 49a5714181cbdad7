/*
 * Drives a tabbed profile screen. On resume it asks the view to build its components. It passes a
 * pager adapter through to the view and selects a tab by its title.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;
import com.drasatia.alwayson.engagement_stream.models.ProfileModel;
import com.drasatia.alwayson.engagement_stream.views.ITabLayoutViewPager;
import com.drasatia.alwayson.engagement_stream.views.ProfilePresenterView;

public class MyProfileFragmentPresenter extends BasePresenter<ProfileModel, ITabLayoutViewPager> implements ProfilePresenterView {

    public MyProfileFragmentPresenter(ITabLayoutViewPager iTabLayoutViewPager) {
        bindView(iTabLayoutViewPager);
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().initComponent();
    }

    @Override
    public void initViewPager(PagerAdapterForTabs viewPagerAdapter) {
        getView().setupViewPager(viewPagerAdapter);
    }

    @Override
    public void selectView(ViewPager pager, String tabTitle) {
        // Titles are matched case-insensitively against the adapter's page titles, and the first
        // match wins. A null or empty title, or a title with no match, selects tab 0.
        int currentView = 0;
        if (!(tabTitle == null || tabTitle.isEmpty())) {
            int tabCount = pager.getAdapter().getCount();
            for (int i = 0; i < tabCount; i++) {
                if (pager.getAdapter().getPageTitle(i).toString().equalsIgnoreCase(tabTitle)) {
                    currentView = i;
                    break;
                }
            }
        }
        getView().selectViewPager(currentView);
    }
}
