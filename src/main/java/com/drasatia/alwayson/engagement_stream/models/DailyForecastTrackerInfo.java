package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;

import java.io.Serializable;

/*
API Response POJO class to hold DailyForecast Tracker Info
*/
public class DailyForecastTrackerInfo implements Serializable {
    /**
     * Gson builds this class through the no-arg constructor, so trackerUtility is set on parsed
     * instances too. Each boolean is false when its key is absent.
     */
    @SerializedName("IsTodayTrackerComplete")
    private boolean isTodayTrackerComplete;

    /**
     * Mapped from TodayTrackerGuid; the getter and setter name it trackerGuid.
     */
    @SerializedName("TodayTrackerGuid")
    private String trackerGuid;

    /**
     * Navigation to the prediction needs three things at once: this flag, today's completion, and
     * trackerUtility not reporting yesterday's tracker.
     */
    @SerializedName("IsPredictionReportExist")
    private boolean isPredictionReportExist;

    /**
     * isNavigationToPredictionEnabled does not read this flag. Only trackerUtility decides whether
     * yesterday's tracker applies.
     */
    @SerializedName("IsYesterdayTrackerComplete")
    private boolean isYesterdayTrackerComplete;

    // Variable to hold tracker utility instance.
    private final ESTRMTrackerUtility trackerUtility;

    /**
     * Constructor to create daily prediction instance
     */
    public DailyForecastTrackerInfo() {
        // Create an instance for holding and interpreting tracker details.
        trackerUtility = new ESTRMTrackerUtility();
    }

    /**
     * Getter to get is navigation enabled.
     *
     * @return Navigation enabled status.
     */
    public boolean isNavigationToPredictionEnabled() {
        // If we have a prediction report, then
        return isPredictionReportExist() &&

                // We don't have to handle yesterday's tracker and
                !trackerUtility.isYesterdayTracker() &&

                // Today's tracker is already completed,
                isTodayTrackerComplete();
    }

    /**
     * Getter to get Tracker GUID.
     *
     * @return Tracker GUID
     */
    public String getTrackerGuid() {
        return trackerGuid;
    }

    /**
     * Method to get boolean Result
     *
     * @return boolean value of IsTodayTrackerComplete
     */
    public boolean isTodayTrackerComplete() {
        return isTodayTrackerComplete;
    }

    /**
     * Getter to check whether prediction is exist or not.
     *
     * @return Report existence status.
     */
    public boolean isPredictionReportExist() {
        return isPredictionReportExist;
    }

    /**
     * Getter to check whether yesterday's tracker is completed or not.
     *
     * @return Tracker completion status.
     */
    public boolean isYesterdayTrackerComplete() {
        return isYesterdayTrackerComplete;
    }

    /**
     * Setter to set is Predicted report exist or not
     *
     * @param predictionReportExist boolean is Predicted report exist or not
     */
    public void setPredictionReportExist(boolean predictionReportExist) {
        isPredictionReportExist = predictionReportExist;
    }

    /**
     * Setter to set today tracker complete
     *
     * @param todayTrackerComplete boolean today tracker complete
     */
    public void setTodayTrackerComplete(boolean todayTrackerComplete) {
        isTodayTrackerComplete = todayTrackerComplete;
    }

    /**
     * Setter to set tracker guid todayTrackerGuid
     *
     * @param todayTrackerGuid todayTrackerGuid
     */
    public void setTrackerGuid(String todayTrackerGuid) {
        this.trackerGuid = todayTrackerGuid;
    }

    /**
     * Setter to set is yesterday tracked status.
     *
     * @param yesterdayTrackerComplete Is yesterday tracked status.
     */
    public void setYesterdayTrackerComplete(boolean yesterdayTrackerComplete) {
        isYesterdayTrackerComplete = yesterdayTrackerComplete;
    }
}
