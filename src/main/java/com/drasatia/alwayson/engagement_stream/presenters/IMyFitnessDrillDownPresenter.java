/*
 * Declares the same navigation, device, account and activity-result calls as IDrillDownPresenter,
 * without extending it, plus a tap on a fitness option named by a string.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Intent;

public interface IMyFitnessDrillDownPresenter {
    void onResume();

    void onLeftArrowTapped();

    void onRightArrowTapped();

    void onPresentDayTapped();

    void onDeviceSelected(int selectedDevice);

    void onFitnessOptionTapped(String fitnessOptionType);

    void onActivateUserAccount();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
