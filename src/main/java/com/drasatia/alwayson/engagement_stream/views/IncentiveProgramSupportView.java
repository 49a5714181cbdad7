/*
 * Contract for the incentive program support screen: support texts, a how-to-play link, toolbar,
 * setup and errors.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IncentiveProgramSupportView extends BaseView {
    void setIncentiveProgramSupportText(String incentiveProgramSupportTitle, String incentiveProgramSupportText, String protectHowToPlayLink);
    void setupToolBar();
    void init();
    void showError();
}
