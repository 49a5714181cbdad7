/*
 * Runs a daily forecast questionnaire: on resume it checks the shared member configuration for
 * tracker info, fetches that tracker's measurements for a one-day window (today or yesterday), and
 * builds a list of Data answer entries from them with ESTRMTrackerUtility. The field
 * currentQuestionIndex is used to index both the measurement array and that answer list. Next,
 * previous and toolbar-back moves change the index and redraw the question text, bounds and
 * slider. Answering the last question, or backing out from the first, builds a JSON payload and
 * posts it. On success it may set the day's completion flag in the shared configuration, then
 * closes the screen, opening the prediction screen first when enabled.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.DailyForecastView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.IDailyForecastPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyForecastHomePresenter extends BasePresenter<TrackersDataList, DailyForecastView> implements IDailyForecastPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Both window bounds are computed once in the constructor, so a screen left open past midnight
     * still queries the day it was created for.
     */
    private final String trackerEndDate;
    private final String trackerStartDate;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private TrackersDataList trackerData = new TrackersDataList();
    /**
     * Zero-based position of the question on screen; it indexes both trackerData's measurements
     * and arrayListDailyForecastData.
     */
    private int currentQuestionIndex;
    private ArrayList<Data> arrayListDailyForecastData = new ArrayList<>();
    /**
     * Not final because a setter can switch the day after construction, though the date window
     * fields keep the value given to the constructor.
     */
    private boolean isYesterdayTracker;

    public DailyForecastHomePresenter(DailyForecastView dailyForecastView, boolean isYesterdayTracker) {
        bindView(dailyForecastView);
        this.isYesterdayTracker = isYesterdayTracker;
        // The quoted 'T' and 'Z' are literal characters in the pattern, so Z is printed as a
        // letter and no zone offset is formatted; the end bound is the midnight time of the chosen
        // day.
        this.trackerEndDate = isYesterdayTracker ? alwaysOnDates.formatDate(alwaysOnDates.getMidnightTime(alwaysOnDates.getYesterday()), "yyyy-MM-dd'T'HH:mm:ss'Z'") : alwaysOnDates.formatDate(alwaysOnDates.getMidnightTime(alwaysOnDates.getToday()), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The start pattern hard-codes the time as literal text, so only the date part is
        // formatted: any time of the chosen day yields that date followed by T00:00:00Z.
        this.trackerStartDate = isYesterdayTracker ? alwaysOnDates.formatDate(alwaysOnDates.getYesterday().getTime(), "yyyy-MM-dd'T00:00:00Z'") : AlwaysOnDates.getDateOfToday("yyyy-MM-dd'T00:00:00Z'");
    }

    @Override
    public void onResume() {
        // memberConfiguration is static shared state; without tracker info there is no tracker
        // GUID to fetch, so the screen closes instead.
        if (AlwaysOnConstants.memberConfiguration != null && AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo() != null) {
            updateView();
        } else
            getView().finishActivity();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolBar();
        // Each resume reinitialises the view and refetches, so answers entered before a pause are
        // rebuilt from the server data.
        fetchDailyForecastTrackerDetails(AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().getTrackerGuid());
    }

    void fetchDailyForecastTrackerDetails(String trackerGuid) {
        getView().showProgress();
        // The response goes to onTrackerDetailReceived, which clears the progress indicator shown
        // just above.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> onTrackerDetailReceived(statusCode, result)).getTrackersData("", trackerGuid, false, "", trackerStartDate, trackerEndDate);
    }

    void onTrackerDetailReceived(int statusCode, String result) {
        getView().dismissProgress();
        // Only status 200 with a non-blank body is parsed; any other result shows an error and
        // leaves the previous trackerData in place.
        if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
            trackerData = extractDailyForecastTrackerDetails(result);
            // A result without measurements makes setUpDailyForecastTrackerComponents do nothing,
            // so no question is shown.
            setFirstUnTrackedDataIndex(trackerData);
        } else
            getView().showError();
    }

    void setFirstUnTrackedDataIndex(TrackersDataList trackerData) {
        int firstUnTrackedDataIndex = getFirstUnTrackedDataIndex(trackerData);
        setUpDailyForecastTrackerComponents(trackerData, firstUnTrackedDataIndex);
    }

    /**
     * Returns the index of the first measurement whose data array is present but empty;
     * measurements with null data are skipped, and -1 means none was found or the input was null.
     * Example: data lengths 1, 1, 0, 0 give 2.
     */
    int getFirstUnTrackedDataIndex(TrackersDataList trackerData) {
        if (trackerData != null && trackerData.getTrackerMeasurements() != null) {
            for (int index = 0; index < trackerData.getTrackerMeasurements().length; index++) {
                if (trackerData.getTrackerMeasurements()[index].getData() != null && trackerData.getTrackerMeasurements()[index].getData().length == 0)
                    return index;
            }
        }
        return -1;
    }

    void setUpDailyForecastTrackerComponents(TrackersDataList trackerData, int firstUnTrackedDataIndex) {
        if (getView() != null && trackerData != null && trackerData.getTrackerMeasurements() != null && trackerData.getTrackerMeasurements().length > 0) {
            // When every question already has data (-1), the questionnaire starts again at the
            // first question.
            currentQuestionIndex = firstUnTrackedDataIndex < 0 ? 0 : firstUnTrackedDataIndex;
            // The answer list must be filled before any click handler runs; handleNextClick and
            // handleToolbarNavigation treat an empty list as nothing loaded.
            setDailyForecastInput(trackerData, trackerStartDate);
            getView().showComponents();
            setQuestionView(currentQuestionIndex, trackerData.getTrackerMeasurements());
        }
    }

    void setQuestionView(int currentQuestionIndex, TrackerMeasurement[] trackerMeasurements) {
        // The counter is shown one-based: index 2 of five measurements gives 3 and 5 as the format
        // arguments, in the yesterday or today wording.
        getView().setQuestionSize(isYesterdayTracker ? getView().getActivityContext().getString(R.string.txt_daily_forecast_yesterday_question_number, currentQuestionIndex + 1, trackerMeasurements.length) : getView().getActivityContext().getString(R.string.txt_daily_forecast_question_number, currentQuestionIndex + 1, trackerMeasurements.length));
        // Reads the field trackerData rather than the array parameter; every caller passes that
        // field's own array.
        getView().setCurrentQuestionDesc(trackerData.getTrackerMeasurements()[currentQuestionIndex].getName());
        getView().setUpperBound(trackerData.getTrackerMeasurements()[currentQuestionIndex].getMaxDescription());
        getView().setLowerBound(trackerData.getTrackerMeasurements()[currentQuestionIndex].getMinDescription());
        // The last question gets the Done label, every earlier one the Next label.
        if (trackerData.getTrackerMeasurements().length == currentQuestionIndex + 1)
            getView().setDoneViewText();
        else
            getView().setNextViewText();
    }

    /**
     * If the body parses to null, the logging call throws and is caught, and null is returned; the
     * callers check trackerData for null before use.
     */
    TrackersDataList extractDailyForecastTrackerDetails(String result) {
        TrackersDataList extractedData = new TrackersDataList();
        try {
            extractedData = new Gson().fromJson(result, TrackersDataList.class);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Mapped " + extractedData.getName() + " tracker data.");
        } catch (Exception exe) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the tracker data!");
        }
        return extractedData;
    }

    @Override
    public void handleNextClick(int response) {
        if (getView() == null || arrayListDailyForecastData.isEmpty())
            return;

        // On the last list position the answer is stored and the whole list is submitted. Example:
        // with three entries, index 2 submits and index 1 stores and moves to 2.
        if (arrayListDailyForecastData.size() == currentQuestionIndex + 1) {
            arrayListDailyForecastData.get(currentQuestionIndex).setValueChanged(true);
            handleDailyForecastTracker(arrayListDailyForecastData.get(currentQuestionIndex), response);
            updateDailyForecastTrackerData();
        } else {
            arrayListDailyForecastData.get(currentQuestionIndex).setValueChanged(true);
            handleDailyForecastTracker(arrayListDailyForecastData.get(currentQuestionIndex), response);
            currentQuestionIndex++;
            // After the increment the index is checked against the measurement count; out of
            // range, the screen is not redrawn.
            if (trackerData != null && trackerData.getTrackerMeasurements() != null && trackerData.getTrackerMeasurements().length > 0 && currentQuestionIndex < trackerData.getTrackerMeasurements().length) {
                setQuestionView(currentQuestionIndex, trackerData.getTrackerMeasurements());
                // An entry with a stored answer above 0 restores the slider and enables Next;
                // otherwise the slider resets to 0 and Next is disabled.
                if (arrayListDailyForecastData.get(currentQuestionIndex).getValueUpdated() > 0) {
                    getView().setSliderValue(arrayListDailyForecastData.get(currentQuestionIndex).getValueUpdated());
                    getView().handleNextButton(true);
                } else {
                    getView().setSliderValue(0);
                    getView().handleNextButton(false);
                }
            }
        }
    }

    /**
     * Stores the slider value as a string and marks the entry valid and modified; the caller sets
     * the changed flag separately.
     */
    private void handleDailyForecastTracker(Data data, int response) {
        data.setValueUpdated(String.valueOf(response));
        data.setValueValid(true);
        data.setValueModified(true);
    }

    @Override
    public void handlePreviousClick(int position, int response) {
        // Only redraws the question and slider; the caller is responsible for having already
        // updated currentQuestionIndex.
        if (getView() != null && trackerData != null && trackerData.getTrackerMeasurements() != null && trackerData.getTrackerMeasurements().length > 0 && position < trackerData.getTrackerMeasurements().length) {
            setQuestionView(position, trackerData.getTrackerMeasurements());
            getView().setSliderValue(response);
        }
    }

    @Override
    public void updateDailyForecastTrackerData() {
        try {
            Date checkInDate = null;
            // Yesterday is formatted to yyyy-MM-dd and parsed back, giving a Date built only from
            // the date part.
            if (isYesterdayTracker)
                checkInDate = alwaysOnDates.convertStringToDate(alwaysOnDates.formatDate(alwaysOnDates.getYesterday().getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
            else
                checkInDate = alwaysOnDates.getCurrentDateInDateFormat();
            // The entry date is derived from the tracker's tracking frequency and the check-in
            // date.
            String entryDate = ESTRMTrackerUtility.getTrackerEntryDate(trackerData.getTrackingFrequency(), checkInDate);
            JSONArray jsonArrayWellBeingDataPost = ESTRMTrackerUtility.getTrackerUpdateJSONObject(entryDate, arrayListDailyForecastData, trackerData, 1);
            postDailyForecastTrackerData(AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().getTrackerGuid(), jsonArrayWellBeingDataPost);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting date");
        }
    }

    void postDailyForecastTrackerData(String trackerId, JSONArray jsonArrayDailyForecastData) {
        // Nothing is sent while the answer list is empty.
        if (!arrayListDailyForecastData.isEmpty()) {
            getView().showProgress();
            getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                getView().dismissProgress();
                // On 200 the completion flag is set before navigation closes the screen; any other
                // status shows an error and keeps the screen open for another try.
                if (statusCode == 200) {
                    updateTrackerStatus(arrayListDailyForecastData);
                    handleNavigation(arrayListDailyForecastData);
                } else
                    getView().showError();
            }).postTrackersData(trackerId, jsonArrayDailyForecastData, 13, Integer.valueOf(trackerData.getId()));
        }
    }

    private void handleNavigation(ArrayList<Data> arrayListDailyForecastData) {
        // The prediction screen opens only when the last entry's value is not -1 and the
        // configuration enables it; the activity finishes in every case.
        if (arrayListDailyForecastData.size() != 0 && arrayListDailyForecastData.get(arrayListDailyForecastData.size() - 1).getValue() != -1 && AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().isNavigationToPredictionEnabled())
            getView().navigateToDailyForecastPrediction();
        getView().finishActivity();
    }

    void updateTrackerStatus(ArrayList<Data> arrayListDailyForecastData) {
        // Uses the same last-entry check as handleNavigation and sets the yesterday or today flag
        // on the shared configuration.
        if (arrayListDailyForecastData.size() != 0 && arrayListDailyForecastData.get(arrayListDailyForecastData.size() - 1).getValue() != -1) {
            if (isYesterdayTracker)
                AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().setYesterdayTrackerComplete(true);
            else
                AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().setTodayTrackerComplete(true);
        }
    }

    @Override
    public void handleToolbarNavigation() {
        // Back steps one question earlier and restores its stored answer; on the first question it
        // submits what has been answered; before data loads it just closes.
        if (!arrayListDailyForecastData.isEmpty()) {
            if (currentQuestionIndex > 0) {
                currentQuestionIndex -= 1;
                handlePreviousClick(currentQuestionIndex, arrayListDailyForecastData.get(currentQuestionIndex).getValueUpdated());
            } else
                updateDailyForecastTrackerData();
        } else
            getView().finishActivity();
    }

    void setDailyForecastInput(TrackersDataList trackerData, String trackerStartDate) {
        ArrayList<Data> arrayListDailyForecastDate = ESTRMTrackerUtility.getTrackerPostData(trackerData, trackerStartDate);
        // Clears and refills the existing list object instead of replacing the reference.
        this.arrayListDailyForecastData.clear();
        this.arrayListDailyForecastData.addAll(arrayListDailyForecastDate);
    }

    /**
     * Factory for the network controller; a subclass can override it to supply a different
     * controller.
     */
    ServiceController getServiceController(Context context, JSONObject mJsonObject, ServiceController.IGetResultForVolley mResulHandler) {
        return new ServiceController(context, mJsonObject, mResulHandler);
    }

    public void setArrayListDailyForecastData(ArrayList<Data> testArrayListDailyForecastData) {
        // Unlike setDailyForecastInput, this replaces the list reference itself.
        this.arrayListDailyForecastData = testArrayListDailyForecastData;
    }

    void setTrackerData(TrackersDataList testTrackerData) {
        this.trackerData = testTrackerData;
    }

    public void setYesterdayTracker(boolean yesterdayTracker) {
        isYesterdayTracker = yesterdayTracker;
    }
}
