/*
 * Presenter for a program progress screen: resume refresh, leave-program alert and history tap.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IDSGPProgressPresenter {
    void onResume();

    void displayLeaveProgramAlert();

    void onViewHistoryTapped();
}
