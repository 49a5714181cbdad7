/*
 * Contract for the program progress screen. It covers line graphs of tracker measurements, a pager
 * of habits, week and day counters, a daily resource slot chosen by position, and toggles for
 * leaving the program and viewing history.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.ArrayList;
import java.util.List;

public interface DSGPProgressView extends BaseView{
    void setUpComponents();
    void handleLineGraph(ArrayList<TrackerMeasurement> measurements, String title, boolean isWeightLine, int unit, boolean showAll);
    void updateHealthyHabitsViewPager(List<Habit> habitsList);
    void setWeekAndDayNumber(int weekCount, int dayCount);
    void displayTrackedDetails(String messageTitle, String subtitle);
    void setLeaveProgramViewVisibility(boolean isVisible);
    void setDailyResourceAdapter(int position);
    void enableViewHistory(boolean isEnabled);

    void showErrorMessage();
}
