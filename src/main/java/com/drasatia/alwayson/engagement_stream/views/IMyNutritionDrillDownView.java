/*
 * View contract for a nutrition drill-down screen. It extends IFitnessView, so it inherits the
 * device spinner, range arrows, present-day text and connection error calls, and adds
 * nutrition-typed graph and list updates. It can switch between history data and no-history
 * states, between drill-down and device activation, and into a suspension screen. A tooltip with a
 * title and message explains values.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.services.ServicesModel.NutritionData;

import java.util.ArrayList;

public interface IMyNutritionDrillDownView extends IFitnessView {
    void setUpToolBarTitle(String categoryName);

    void setUpToolbar();

    void deselectOptions();

    /**
     * Besides the option, it takes the title, maximum value and unit, so choosing an option also
     * sets the graph scale.
     */
    void selectNutritionOption(String selectedOption, String nutritionTitle, int maxValue, String unit);

    void setSpinnerPosition(int index);

    /**
     * Same argument layout as the fitness drill-down updateGraph, but typed to NutritionData.
     */
    void updateGraph(ArrayList<NutritionData> nutritionDataList, boolean isNextRangeEnabled, int maxValue, String unit, int minValue, String minValueLabel, String averageLabel);

    void updateList(ArrayList<NutritionData> nutritionDataList, String minValue, String maxValue);

    void setUpDataList(ArrayList<NutritionData> nutritionDataArrayList, String nutritionCategory);

    void launchCalendarView(long todayTimeStamp, long rangeInMonth, long todayTimeStampInUTC, String timeScale);

    /**
     * Pairs with showNoHistoryData for the case where the data list is empty or not.
     */
    void showHistoryData();

    void showNoHistoryData();

    void hideDrillDownScreen();

    void showDrillDownScreen();

    void showDeviceActivationScreen();

    void hideDeviceActivationScreen();

    void prepareDrillDownComponents();

    void setUpDeviceSuspensionScreen();

    void launchTooltip(String title, String message);
}
