package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

/**
 * Presenter for a tracker home list. It fetches trackers, goes to a tracker, and shares one
 * tracker at three levels. Each share call is given the TrackersConfiguredList item it concerns.
 */
public interface ITrackerHomePresenter {

    void onResume();

    void getTrackerList();

    /**
     * anchorView is the view the share menu is attached to.
     */
    void onTrackerShareMenuClicked(TrackersConfiguredList trackersConfiguredList, View anchorView);

    void handleTrackerNavigation();

    void onTrackerShareOptionInnerCircleClicked(TrackersConfiguredList tracker);

    void onTrackerShareOptionOnlyMeClicked(TrackersConfiguredList tracker);

    void onTrackerShareOptionOuterCircleClicked(TrackersConfiguredList tracker);
}
