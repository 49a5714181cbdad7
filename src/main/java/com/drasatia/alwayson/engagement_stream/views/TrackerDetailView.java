/*
 * Declares the callbacks a tracker detail presenter uses to drive its screen: toolbar setup, the
 * pager and its dots, the share menu, device-connection options, and error or success messages. It
 * extends BaseView, and TrackerDetailActivity implements both sets together.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;

/**
 * Interface that defines behaviour that needs to executed
 * in the user interface
 */
public interface TrackerDetailView extends BaseView {

    void setUpToolBar();
    void displayTrackerShareMenu(int trackerSharedStatus, View menuAnchor);
    void init();
    void showShareOptionsMenu();

    void setupToolbarTitle(String title);
    void setUpTrackerSpecificComponents(TrackersDataList trackerData, boolean hasGraph);

    void enableConnectDeviceOption(boolean isTrainingDataPresent);

    void enableGraphPageManageDeviceOption(boolean show);

    void showPaginationDots(boolean display);
    void showError(String errorMessage, String errorDescription);
    void showMessage(String successMessage, String successDescription);
}
