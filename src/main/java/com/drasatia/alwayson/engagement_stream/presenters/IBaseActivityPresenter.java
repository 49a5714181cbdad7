/*
 * Presenter contract for the shared base activity: profile image and view, logout, daily forecast
 * tracker, incentive points and latest rewards, notification count, and dismissing the
 * config-failure dialog.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;

import java.util.ArrayList;

public interface IBaseActivityPresenter {

    void fetchProfileImage();

    void proceedLogout();

    void getDailyForecastTrackerInfo();

    void handleDailyForecastView();

    boolean isIncentiveEnabled();

    void getUserIncentivePoints();

    ArrayList<IncentiveModel> getLatestRewards();

    void fetchNotificationsCount();

    void onResume();

    void handleProfileView();

    void onDismissConfigFailureDialog();
}
