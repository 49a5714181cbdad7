/*
 * Declares a day-navigation presenter contract (left, right and present-day taps) plus resume,
 * device selection by int source type, account activation and activity-result forwarding;
 * IMyNutritionDrillDownPresenter extends it.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Intent;

public interface IDrillDownPresenter {

    void onResume();

    void onLeftArrowTapped();

    void onRightArrowTapped();

    void onPresentDayTapped();

    void onDeviceSelected(int deviceSourceType);

    void onActivateUserAccount();

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
