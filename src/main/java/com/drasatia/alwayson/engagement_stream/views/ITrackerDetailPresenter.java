package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;

import java.util.ArrayList;
import java.util.Date;

/**
 * Presenter for a tracker detail screen. It fetches the tracker and its goal data, sets up
 * components from TrackersDataList, and updates health data for a date. It also handles the share
 * menu and its three share levels.
 */
public interface ITrackerDetailPresenter {

    void getTrackerDetails();

    void getGoalRelatedData();

    void setUpTrackerComponents(TrackersDataList trackersDataList);

    /**
     * isUTCConversion tells whether the date is converted to UTC before the health data is
     * applied.
     */
    void updateTrackerData(ArrayList<Data> healthDataList, Date date, boolean isUTCConversion);

    /**
     * Unlike the list presenters, the tracker is implied, so only the anchor view is passed.
     */
    void onTrackerShareMenuClicked(View anchorView);

    void onTrackerShareOptionOnlyMeClicked();

    void onTrackerShareOptionInnerCircleClicked();

    void onTrackerShareOptionOuterCircleClicked();

}
