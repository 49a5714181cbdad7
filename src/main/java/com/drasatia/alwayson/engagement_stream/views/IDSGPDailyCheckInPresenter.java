package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for the daily check-in screen. It loads daily-view data, builds the habit pager and
 * reacts to date, device and habit events.
 */
public interface IDSGPDailyCheckInPresenter {
    /**
     * Method to get the instance of the service controller and place the required parameters.
     *
     * @param context            context associated with this method
     * @param params             URL parameters, regarding to be placed
     * @param getResultCallaback callback instance to return the response
     * @return service controller object
     */
    ServiceController getServiceController(Context context, JSONObject params, ServiceController.IGetResultForVolley getResultCallaback);

    /**
     * Method to handle on resume events.
     */
    void onResume();

    /**
     * Method to handle on destroy events.
     */
    void onDestroy();

    /**
     * Method to fetch daily view data.
     */
    void getDailyViewData();

    /**
     * method parses the response Data received from subPurpose 1(daily View).
     *
     * @param response string to be parsed
     */
    void extractDailyViewResponse(String response);

    /**
     * Method to get the pager header text.
     *
     * @return header text
     */
    String getPagerHeaderText();

    /**
     * Method to get the viewed date text.
     *
     * @return date text
     */
    String getViewedDateText();

    /**
     * The method retrieves the daily View Data and populate the Adapter object that is use to populate  ViewPager with fragments containing Content
     */
    void setUpDailyHabitPagerAdapter(List<Habit> dailyViewData);

    /**
     * Get the chapter dates from the manager, filter it and set the program dates to display
     *
     * @param onSelectedTextView to bold the selected textview
     */
    void onDateSelected(String onSelectedTextView);

    /**
     * Method to navigate to device page when user taps on add device card
     */
    void navigateToDevicePage();

    /**
     * Takes the current day id and updates the program day and week derived from it.
     */
    void updateProgramDayAndWeek(int currentDayId);

    /**
     * Method to handle addHabitTap event
     */
    void handleAddHabitClickListener(FragmentManager supportFragmentManager);

    /**
     * Method to handle habit update event
     * @param trackerUpdateEvent event object which is to be handled by this method
     */
    void onTrackerUpdateEventReceived(TrackerUpdateEvent trackerUpdateEvent);

}
