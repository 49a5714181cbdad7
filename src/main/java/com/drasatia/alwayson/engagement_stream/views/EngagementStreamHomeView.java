/*
 * The contract the presenter uses to drive the home screen: rebuild both tile carousels, set up
 * the logo and license line, change the journey title, check attachment and trigger tile
 * preloading; it adds to BaseView.
 */
package com.drasatia.alwayson.engagement_stream.views;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

public interface EngagementStreamHomeView extends BaseView {

    void setUpRecommendedTileAdapter();

    void setUpEngagementStreamAdapter();

    void setUpSecondaryLogoAndLicenseLine();

    LifecycleOwner getLifeCycleOwner();

    boolean isFragmentAttachedToWindow();

    void setJourneyTitle(String journeyTitle);

    ViewPager2 getRecommendationTileViewPager();

    void preloadEngagementTiles();

    void preloadJourneyTiles();
}
