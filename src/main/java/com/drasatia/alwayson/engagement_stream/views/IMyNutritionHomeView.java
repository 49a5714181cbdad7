/*
 * View contract for a nutrition home screen built on IFitnessView. It adds a date picker limited
 * by start and end Calendars, calorie target, left and consumed values, and three nutrient groups.
 * Each group receives parallel lists of nutrient and meal values. It can also show service down,
 * maintenance and wrong-date errors.
 */
package com.drasatia.alwayson.engagement_stream.views;

import java.util.ArrayList;
import java.util.Calendar;

public interface IMyNutritionHomeView extends IFitnessView {

    void prepareDateComponents();

    void launchDatePicker();

    /**
     * The start and end Calendars set the range of dates the picker allows.
     */
    void setUpDatePicker(Calendar startDate, Calendar endDate);

    void launchSetCalorieTarget(String target);

    void setCalorieTargetValue(String target);

    /**
     * activityLevel arrives as an int together with the calories-left text.
     */
    void setCalorieLeftValue(String value, int activityLevel);

    void setCalorieConsumedValue(String value);

    void setUpToolBarTitle(String activityLevelText);

    void launchToolTip();

    void launchNutrientDrillDownPage(String nutritionName, int position, String tooltipContent);

    @Override
    void displayEmptyDeviceListError();

    void showServiceDownPage();

    void showMaintenancePage();

    /**
     * Each of the three update methods takes two String lists, nutrients and meals, already
     * formatted for display.
     */
    void updateRegularNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues);

    void updateBetterNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues);

    void updateLimitedNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues);

    void showErrorSelectCorrectDate();
}
