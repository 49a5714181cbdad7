package com.drasatia.alwayson.engagement_stream.views;

/**
 * Presenter for editing a profile status: tracks text changes, takes one of three share levels,
 * and clears the text or submits it.
 */
public interface IProfileStatusUpdatePresenter {

    void onResume();

    void onProfileMessageTextChanged(String statusMessage);

    void onShareOptionOnlyMeClicked();

    void onShareOptionInnerCircleClicked();

    void onShareOptionOuterCircleClicked();

    void onClearTapped();

    void onDoneTapped(String status);

}
