/*
 * Declares the callbacks an activity-level screen must provide on top of BaseView. These cover
 * toolbar and profile images, home-screen menu items, footer and notification counts, and error
 * dialogs. They also cover showing, enabling and navigating from the daily forecast view. Callers
 * that hold only this type can drive any implementing screen the same way.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.homescreen.HomeScreenItems;

public interface BaseActivityView extends BaseView {

    void setToolBarTitle(String title);

    void showProfileImage();

    void hideProfileImage();

    void setProfileImage(String image);

    void setToolBarImage(String image);

    void setHomeScreenItemsToFabMenu(HomeScreenItems homeScreenItems);

    void updateFooterMenu();

    void showUnreadMessageCount();

    void handleRewardBubbleVisibility(boolean isCreate);

    void handleDashboardBannerView(boolean ishomeScreenFlag);

    void showTheConnectionErrorMessage();

    void displayConfigurationFailureDialog();

    void showDailyForecastPopUp(boolean isTileView, boolean isShown);

    void hideDailyForecastView();

    void showDailyForecastView();

    void enableDailyForecastView();

    void disableDailyForecastView();

    void navigateToDailyForecastPrediction();

    void init();

    void updateNotificationsCount(int count);

}
