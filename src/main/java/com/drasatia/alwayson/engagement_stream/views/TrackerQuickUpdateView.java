/*
 * Contract for the quick tracker update screen: showing the list in normal and add/remove modes,
 * messages and errors, the add/remove image, and the visibility and enabled state of the update
 * action.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TrackerQuickUpdate;

import java.util.ArrayList;

public interface TrackerQuickUpdateView extends BaseView{

 void init();
 
    void setUpToolBar();
    void populateTrackers(ArrayList<TrackerQuickUpdate> trackerQuickUpdatesList);

    void populateTrackersForAddRemove(ArrayList<TrackerQuickUpdate> trackerQuickUpdatesList);

    void showMessage(String title, String description);

    void showError(String title, String description);

    void setAddRemoveImage(int imageId);

    void visibleUpdate(boolean isVisible);

    void enableUpdate(boolean isEnable);

}
