/*
 * Shared show/hide contract for incentive screens. It covers a list, a how-to-earn title and
 * description that each have setters, and an error state, so each screen can switch between its
 * content and an error.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface EFIncentiveDataHideShowView extends BaseView {
    void showRecyclerView();
    void hideRecyclerView();
    void setHowToEarnIncentiveTitle(String title);
    void showHowToEarnIncentiveTitle();
    void hideHowToEarnIncentiveTitle();
    void setHowToEarnIncentiveDescription(String description);
    void showHowToEarnIncentiveDescription();
    void hideHowToEarnIncentiveDescription();
    void showIncentiveInformationError();
    void hideIncentiveInformationError();
}
