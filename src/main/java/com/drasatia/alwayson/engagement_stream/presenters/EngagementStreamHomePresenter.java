/*
 * Presenter contract for the engagement stream home screen, covering lifecycle callbacks, three
 * card-view tracking hooks and access to the recommendation pager.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import androidx.viewpager2.widget.ViewPager2;

public interface EngagementStreamHomePresenter {

    void onCreate();

    void onResume();

    void onPause();

    void onScrollStateChanged(String cardGUID, int id);

    void onTileAdapterSetup(String cardGUID, int id);

    void onTileAdapterPageSelected(String cardGUID, int id);

    ViewPager2 getRecommendationTileViewPager();
}
