/*
 * Adds to the incentive tab view contract the calls an eligible-activities screen must answer:
 * window attachment, server error, how-to-earn details and filter visibility.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface EligibleActivityFragmentView extends IncentiveTabFragmentView {

    boolean isFragmentAttachedToWindow();

    void displayServerError();

    void hideHowToEarnIncentiveDetails();

    void showHowToEarnIncentiveDetails();

    void setHowToEarnIncentivesDetail(String headingTxt, String description);

    void setFilterVisibility(boolean visibility);
}
