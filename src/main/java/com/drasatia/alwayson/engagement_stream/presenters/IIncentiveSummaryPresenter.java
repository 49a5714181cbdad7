/*
 * Declares a presenter contract whose only call is a no-argument resume hook.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface IIncentiveSummaryPresenter {
    void onResume();
}
