/*
 * View contract for a fitness drill-down screen. Alongside the device picker and range arrows it
 * can swap between the drill-down, device activation, service down, maintenance and suspension
 * screens. It also draws FitnessData as a graph and as a list and opens a calendar for a time
 * scale. isFragmentAttachedToWindow lets the presenter check the view before updating it.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.FitnessData;

import java.util.ArrayList;

public interface IMyFitnessDrillDownView extends BaseView {
    /**
     * Lets the presenter check attachment before pushing updates, since a detached fragment view
     * cannot be updated.
     */
    boolean isFragmentAttachedToWindow();
    void setUpToolBarTitle(String categoryName);

    void init();
    void prepareDrillDownComponents();

    void deselectOptions();

    void selectFitnessOption(String timeScale);

    void setSpinnerPosition(int index);

    /**
     * Gets everything the graph needs in one call: the data, whether the next range exists, the
     * axis bounds as ints, the unit, and labels for the minimum and the average.
     */
    void updateGraph(ArrayList<FitnessData> fitnessDataList, boolean isNextRangeEnabled, int maxValue, String unit, int minValue, String minValueLabel, String averageLabel);

    /**
     * Unlike updateGraph, the bounds here are Strings, so the list shows preformatted values.
     */
    void updateList(ArrayList<FitnessData> fitnessDataList, String minValue, String maxValue);

    void setUpDataList(ArrayList<FitnessData> fitnessDataArrayList,String fitnessCategory);

    /**
     * Takes timestamps as longs, both local and UTC, plus the range length and the time scale, so
     * the calendar can limit which dates can be picked.
     */
    void launchCalendarView(long todayTimeStamp, long rangeInMonth, long todayTimeStampInUTC, String timeScale);

    void setDevicesSpinner(ArrayList<AggregateBioDeviceList> aggregateBioDeviceLists);

    void triggerEventOnDeviceSelection(String selectedItem);

    void setPresentDayText(String totalRangeValue);

    void enablePreviousRange(boolean isRangePreviousEnabled);

    void enableNextRange(boolean isRangeNextEnabled);

    /**
     * hideDrillDownScreen and showDrillDownScreen pair with the device activation pair below, for
     * switching between the two screens.
     */
    void hideDrillDownScreen();

    void showDeviceActivationScreen();

    void hideDeviceActivationScreen();

    void showDrillDownScreen();

    void showServiceDownPage();

    void showMaintenancePage();

    void setUpDeviceSuspensionScreen();

    void showConnectionErrorMessage();

    void showNoHistoryData();

    void displayEmptyDeviceListError();
}
