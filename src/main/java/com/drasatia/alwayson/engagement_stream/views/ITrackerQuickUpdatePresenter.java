package com.drasatia.alwayson.engagement_stream.views;

/**
 * Presenter contract: resume, update tracker data, and handle add/remove button clicks.
 */
public interface ITrackerQuickUpdatePresenter {
    void onResume();

    void updateTrackerData();

    void handleAddRemoveButtonClick();
}
