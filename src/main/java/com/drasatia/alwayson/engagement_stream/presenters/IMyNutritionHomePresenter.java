/*
 * Declares a presenter contract with day navigation, device selection, info and calorie taps,
 * position-indexed taps for three nutrition item lists, date selection as year, month and day
 * ints, and activity-result forwarding.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Intent;

public interface IMyNutritionHomePresenter {
    void onResume();

    void onLeftArrowTapped();

    void onRightArrowTapped();

    void onPresentDayTapped();

    void onDeviceSelected(int selectedDevice);

    void onInfoTapped();

    void onCalorieTargetTapped();

    void onConsumedCalorieTapped();

    void onRegularNutritionItemTapped(int position);

    void onLimitedNutritionItemTapped(int position);

    void onBetterNutritionItemTapped(int position);

    void onDateSelected(int year, int month, int day);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
