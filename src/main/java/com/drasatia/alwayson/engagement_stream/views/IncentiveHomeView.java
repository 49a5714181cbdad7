/*
 * Contract for the incentive home screen. Its presenter shows or hides points with a symbol, sets
 * the toolbar and pager tabs, loads a redeem URL and reports server errors.
 */
package com.drasatia.alwayson.engagement_stream.views;

import java.util.List;

public interface IncentiveHomeView extends BaseView {
    void displayCurrentPoints(String earnedPoints, String symbol);

    void hideCurrentPoints();

    void initComponent();

    void setupToolBar(String toolBarTitle);

    void setupViewPager(List<String> titleList, List<String> contentList);

    void loadRedeemURL(String redeemUrl);

    void displayServerError();

    void navigateToStoredTab();

    /**
     * Lets the presenter check the fragment is still attached before it touches the UI.
     */
    boolean isFragmentAttachedToWindow();
}
