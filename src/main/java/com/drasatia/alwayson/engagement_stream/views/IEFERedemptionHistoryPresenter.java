/*
 * Presenter for a redemption history screen: fetches history, handles an empty result and runs on
 * resume.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IEFERedemptionHistoryPresenter {
    void fetchHistoryDetails();

    void handleEmptyHistory();

    void onResume();
}
