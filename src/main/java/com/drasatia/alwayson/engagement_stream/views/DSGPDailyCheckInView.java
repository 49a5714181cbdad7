/*
 * Contract for a daily check-in screen built around DigitalSelfGuidedProgramModel data. Through it
 * the presenter sets dates, week and day numbers and the pager header text, toggles the left and
 * right navigation arrows, and shows incentives and an assessment call to action. It also fills
 * tracker measurement views and their update button and sets the daily resource. It manages the
 * daily habit list, the add-habit action and the managed-devices layout with its progress bar.
 * Some methods return state to the presenter: the tracker measurement layout, the measurement
 * updated date and whether the fragment is attached.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.LinearLayout;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import java.util.Date;
import java.util.List;

public interface DSGPDailyCheckInView extends BaseView
{

    void setUpComponents();
    void setLatestData(String date);
    void showIncentives(DigitalSelfGuidedProgramModel program);
    /**
     * Everything the assessment call to action needs comes in one call: availability and
     * completion flags, the button text, the lifetime incentive, the enrollment measurements and
     * the program model.
     */
    void enableAssessmentCTA(boolean assessmentAvailable, boolean assessmentComplete, String buttonText, int lifetimeIncentive, List<ProgramEnrollmentMeasurement> measurements, DigitalSelfGuidedProgramModel model);
    void setDateText(String dailyStepDate);
    void programNavigationRightArrowClickable(boolean isEnabled);
    void programNavigationLeftArrowClickable(boolean isEnabled);
    void showSourceData(String measurements);
    void enableTrackerUpdateCTA();
    void disableTrackerUpdateCTA();
    void setTrackerMeasurementContentText(String text);
    void addTrackerMeasurementView(View trackerMeasurementView);
    LinearLayout getTrackerMeasurementLayout();
    String getTrackerMeasurementUpdatedDate();
    void setTrackerUpdateCTAText(String text);
    void setMeasurementUpdatedOnText(String updatedOnText);
    void hidePagerHeaderView();
    void showPagerHeaderView();
    void setWeekAndDayNumber(int digitalSelfProgramWeek, int digitalSelfProgramDay);
    void setViewedDateText(String viewedOnText);
    void setDailyResourceInfo(DetailContentViewModel dailyResource);
    void setDeviceCTAText(String text);
    boolean isFragmentAttachedToWindow();

    /**
     * The habit list is refreshed together with the date being viewed, given both as a Date and as
     * display text.
     */
    void updateDailyHabits(List<Habit> updatedHabits, Date viewingDate, String viewingDateText);
    void showAddHabitCTA(boolean isEntryPoint);
    void refreshDailyHabitAdapter();
    void showSuccessMessage(String habitText);
    void showErrorMessage();
    void showDailyHabits(boolean show);
    void showManagedDevicesLayout(boolean show);
    void showManageDevicesProgressBar(boolean show);
    void updatePagerHeaderText(String currentDayId);
}
