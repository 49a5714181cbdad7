/*
 * Contract for the tracker home screen: setting up the screen and toolbar, filling the tracker
 * list, a share menu tied to a tapped view, and turning off pull-to-refresh.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

import java.util.ArrayList;

public interface TrackerHomeView extends BaseView{
    public void init();

    public void setUpToolBar();

    public void populateTrackers(ArrayList<TrackersConfiguredList> trackerListData);

    public void displayTrackerShareMenu(TrackersConfiguredList itemObj, View trackerMoreOptions);

    public void disablePullToRefresh();
}
