/*
 * Drives the progress screen of a digital self-guided program, reading the program model from the
 * launch bundle and pushing results to the bound view. Each resume sets up the leave-program flow
 * while the program is unfinished, then runs two chained service calls: the progress-detail
 * response (mapped with Gson) fills the habits pager, daily resources, current week and day, and
 * the tracked-value summary; only then is tracker data fetched from the program start date,
 * filtered to the program's enrollment measurements and drawn as a line graph. The filter reads
 * detailContentViewModel, so it depends on the first call having succeeded. The filtered tracker
 * data is handed to the history screen through a static field before that activity starts.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.utility.LeaveProgramController;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPProgressView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPProgressPresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerHistoryPageActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * This class binds the view with model and handles the background tasks on activity called by view
 */
public class DSGPProgressPresenter extends BasePresenter<ProgramEnrollmentBaseModel, DSGPProgressView> implements IDSGPProgressPresenter {

    /**
     * Shared by the week/day arithmetic, the completion check and the end-date calculation, so a
     * program length in weeks always maps to length * 7 days.
     */
    private final int DAYS_IN_WEEK = 7;
    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    /**
     * Created lazily on the first resume while the program is still running, and reused on later
     * resumes.
     */
    private LeaveProgramController leaveProgramController;
    /**
     * Set from the progress-detail response; setUpTrackerValues and filterTrackerMeasurement read
     * it afterwards.
     */
    private DetailContentViewModel detailContentViewModel;
    private String programGuid;
    /**
     * Parcelable read from the launch bundle; it supplies the program GUID, title, start date and
     * length used throughout.
     */
    private DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel;
    /**
     * This is the tracker data model class which holds details of all the data required for making the web service call, decoding the web service and to display the tracker data
     */
    private TrackersDataList trackerData;

    /**
     * Binds the view before reading the bundle; the program model and GUID are read only when a
     * bundle is supplied.
     */
    public DSGPProgressPresenter(DSGPProgressView view, Bundle programData) {
        bindView(view);
        if (programData != null) {
            digitalSelfGuidedProgramModel = programData.getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
            programGuid = digitalSelfGuidedProgramModel.getProgramGuid();
        }
    }

    @Override
    public void onResume() {
        // The null check keeps a second resume from building and initiating another controller.
        if (!checkProgramCompleteStatus() && leaveProgramController == null) {
            leaveProgramController = new LeaveProgramController(getView().getActivityContext(), programGuid, DSGPDailyCheckInPresenter.ACTOR_PROGRAM_ID);
            leaveProgramController.initiateLeaveProgram();
        }
        updateView();
    }

    /**
     * Handles onViewHistoryTapped event
     */
    @Override
    public void onViewHistoryTapped() {
        Intent intent = new Intent(getView().getActivityContext(), TrackerHistoryPageActivity.class);
        // The history activity reads this static field, so it must be assigned before
        // startActivity; it holds whatever the last tracker response left, after filtering.
        TrackerHistoryPageActivity.trackersData = trackerData;
        getView().getActivityContext().startActivity(intent);
    }

    @Override
    protected void updateView() {
        getView().setUpComponents();

        TealiumUtility.triggerView(getView().getActivityContext(), "SGP: Progress: " + digitalSelfGuidedProgramModel.getTitle());

        // The leave-program option is shown only while checkProgramCompleteStatus reports the
        // program as unfinished.
        getView().setLeaveProgramViewVisibility(!checkProgramCompleteStatus());
        getProgressDetails();
    }

    @Override
    public void displayLeaveProgramAlert() {
        leaveProgramController.getAwardedPointsInformation(programGuid);
    }

    /**
     * Gets program details and initiates call getTrackerDetails
     */
    private void getProgressDetails() {

        getView().showProgress();

        // The progress indicator shown above stays up across both calls; it is dismissed here only
        // on failure, otherwise it is dismissed in the tracker callback.
        getServiceController(getView().getActivityContext(), null, (serviceResultCode, result) -> {
            if (serviceResultCode == HttpURLConnection.HTTP_OK && result != null) {
                detailContentViewModel = extractProgressDetails(result);
                if (detailContentViewModel != null) {
                    if (detailContentViewModel.getHabits() != null && !detailContentViewModel.getHabits().isEmpty()) {
                        getView().updateHealthyHabitsViewPager(detailContentViewModel.getHabits());
                    }
                    getView().setDailyResourceAdapter(detailContentViewModel.getLength());
                    // Runs before the tracker request so the week and day appear even if tracker
                    // data later fails.
                    updateDateAndWeek(detailContentViewModel.getProgramStartDate(), detailContentViewModel.getLength());
                    setUpTrackerValues();
                    // The tracker request is issued only after detailContentViewModel is set,
                    // which filterTrackerMeasurement needs.
                    getTrackerDetails(detailContentViewModel.getTrackerGuid());
                } else {
                    getView().showErrorMessage();
                    getView().dismissProgress();
                }
            } else {
                getView().showErrorMessage();
                getView().dismissProgress();
            }

        }).getDSGPProgressDetails(programGuid);
    }

    private void getTrackerDetails(String trackerGuId) {


        // Progress is dismissed before the response is inspected, so it closes whether the tracker
        // call succeeds or fails.
        getTrackerData(getView().getActivityContext(), null, (responseCode, result) -> {
            getView().dismissProgress();
            onTrackerDetailReceived(responseCode, result);
        }).getTrackersData("", trackerGuId,
                false, "", getProgramStartDateString(), "");
    }

    private String getProgramStartDateString() {
        return digitalSelfGuidedProgramModel.getProgramStartDate();
    }

    /**
     * Updates the tracker data from web service response
     * Handle the exception when service not completed or null
     */
     void onTrackerDetailReceived(int serviceResultCode, String result) {

        // An HTTP 200 with a blank body is treated as a failure and shows the error message.
        if (serviceResultCode == HttpURLConnection.HTTP_OK && result != null && !result.trim().isEmpty()) {
            this.trackerData = extractionUtility.extractTrackerDetails(result);
            setUpTrackerComponents();
        } else {
            getView().showErrorMessage();
        }
    }

    /**
     * Takes in the string result from getProgress detail API call and maps to {@link DetailContentViewModel}
     *
     * @param result Json String to be mapped to {@link DetailContentViewModel}
     * @return {@link DetailContentViewModel} representing result
     */
    DetailContentViewModel extractProgressDetails(String result) {

        DetailContentViewModel detailContentViewModel;
        try {
            Gson gson = new Gson();
            // Any mapping exception yields null. The caller then shows the error message instead of
            // the progress details.
            detailContentViewModel = gson.fromJson(result, DetailContentViewModel.class);

        } catch (Exception ex) {
            // Gson also returns null for empty input, and the caller handles that the same way as
            // this caught failure.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping result.");
            detailContentViewModel = null;
        }
        return detailContentViewModel;
    }

    /**
     * Calculates and sets the current day in the program in weekNumber: dayNumber format and passes the information to view
     *
     * @param programStartDateStr String representing start date of the program
     * @param programLength       Integer representing length of program in weeks
     */
    private void updateDateAndWeek(String programStartDateStr, int programLength) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date programStartDate = dateFormat.parse(programStartDateStr);
            // Formatting and re-parsing today's date in the same pattern drops the time of day, so
            // both dates sit at the start of their day.
            Date programCurrentDate = dateFormat.parse(dateFormat.format(calendar.getTime()));
            Date programEndDate = dateFormat.parse(dateFormat.format(getProgramEndDate(programStartDate, programLength)));

            // Past the last program day the current date is clamped to the end date, e.g. a 4-week
            // program ends 27 days after the start; 40 days after the start is clamped to 27,
            // which shows week 4, day 7.
            if (isProgramCompleted(programLength, programStartDate, programCurrentDate) && programCurrentDate.compareTo(programEndDate) > 0) {
                programCurrentDate = programEndDate;
            }
            long noOfDaysCompleted = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate, programCurrentDate);
            // Days elapsed are zero-based and week and day are one-based, e.g. 10 days after the
            // start gives week 10/7+1 = 2 and day 10%7+1 = 4.
            int weekProgress = (int) (noOfDaysCompleted / DAYS_IN_WEEK) + 1;
            int dayOfWeekProgress = (int) (noOfDaysCompleted % DAYS_IN_WEEK) + 1;

            getView().setWeekAndDayNumber(weekProgress, dayOfWeekProgress);
        } catch (Exception e) {

            // On a parse failure the week and day are not sent to the view at all.
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date parse exception");
        }
    }


    /**
     * Compares elapsed days with the index of the last program day, so the last day already counts
     * as complete: a 4-week program is complete from 27 days after the start. The cast makes the
     * multiplication run in long arithmetic.
     */
    public boolean isProgramCompleted(int programLength, Date programStartDate, Date programCurrentDate) {

        long noOfDaysCompleted = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate, programCurrentDate);
        long programDuration = programLength * (long) DAYS_IN_WEEK - 1;
        return noOfDaysCompleted >= programDuration;
    }

    /**
     * Returns the last program day, start plus length*7-1 days; Calendar rolls over month and year
     * boundaries, e.g. 2 weeks gives start plus 13 days.
     */
    public Date getProgramEndDate(Date programStartDate, int programLength) {
        Calendar programEndDate = Calendar.getInstance();
        programEndDate.setTime(programStartDate);
        programEndDate.add(Calendar.DATE, DAYS_IN_WEEK * programLength - 1);
        return programEndDate.getTime();
    }

    /**
     * Filter the data values present in response object based on program enrollment measurement
     */
    void setUpTrackerComponents() {
        if (trackerData != null) {
            filterTrackerMeasurement(trackerData);
            // Built after filtering, so the graph and the history flag see only the measurements
            // enrolled in the program.
            ArrayList<TrackerMeasurement> trackerMeasurementList = new ArrayList<>(Arrays.asList(trackerData.getTrackerMeasurements()));
            boolean isTimeEnabled = ESTRMTrackerUtility.isTimeEnabled(trackerData.getTrackingFrequency());
            boolean isDeviceChallenge = ESTRMTrackerUtility.isDeviceChallenge(trackerData.getTrackerSourceType());

            getView().handleLineGraph(trackerMeasurementList, trackerData.getGuid(),
                    isTimeEnabled, trackerData.getGraphFrequency(), isDeviceChallenge);

            // View history is enabled only when the first filtered measurement has at least one
            // data point.
            getView().enableViewHistory(!trackerMeasurementList.isEmpty() && trackerMeasurementList.get(0).getData().length > 0);
        }
    }

    /**
     * Filter the trackerDetail data to match ProgramEnrollmentMeasurementLits data.
     *
     * @param trackersDataList the trackerDetail
     */
    void filterTrackerMeasurement(TrackersDataList trackersDataList) {
        // The result follows the order of the enrollment list, takes the first tracker measurement
        // whose id matches each entry, and drops tracker measurements with no matching entry.
        ArrayList<TrackerMeasurement> filteredTrackerMeasurementArrayList = new ArrayList<>();

        for (int i = 0; i < detailContentViewModel.getProgramEnrollmentMeasurementList().size(); i++) {
            for (int j = 0; j < trackersDataList.getTrackerMeasurements().length; j++) {
                if (detailContentViewModel.getProgramEnrollmentMeasurementList().get(i).getMeasurementId() == trackersDataList.getTrackerMeasurements()[j].getId()) {
                    filteredTrackerMeasurementArrayList.add(trackersDataList.getTrackerMeasurements()[j]);
                    break;
                }
            }
        }


        // Replaces the measurements in place, so the passed object, normally the trackerData
        // field, holds only the filtered set afterwards.
        trackersDataList.setTrackerMeasurements(filteredTrackerMeasurementArrayList.toArray(new TrackerMeasurement[filteredTrackerMeasurementArrayList.size()]));
    }

    /**
     * Sets up the details of the last tracked data to be displayed on the screen
     */
    private void setUpTrackerValues() {
        // With no enrollment measurements nothing is sent to the view.
        if (!detailContentViewModel.getProgramEnrollmentMeasurementList().isEmpty()) {
            ProgramEnrollmentMeasurement programEnrollmentMeasurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(0);
            // Passing true reads the target values, which are then suffixed with the unit text
            // from getUnitText.
            String lastTrackedValue = getLatestTrackerValue(true);
            // The unit is skipped when the value is the empty-data placeholder, so a missing value
            // shows without a unit.
            if (!lastTrackedValue.equals(DSGPUtility.getEMPTY_DATA())) {
                lastTrackedValue += " " + getTrackerUnit(true, programEnrollmentMeasurement);
            }

            // Passing false reads the last tracked values; these get the unit from getUnit and the
            // first measurement's last tracked date, converted to MM/dd/yyyy and joined with the
            // localized txt_on string.
            String goalValue = getLatestTrackerValue(false);
            if (!goalValue.equals(DSGPUtility.getEMPTY_DATA())) {
                String dateString = alwaysOnDates.getDateInFormat(
                        programEnrollmentMeasurement.getLastTrackedDate(), "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy");
                goalValue += " " + getTrackerUnit(false, programEnrollmentMeasurement)
                        + " " + getView().getActivityContext().getString(R.string.txt_on) + " " + dateString;
            }
            getView().displayTrackedDetails(lastTrackedValue, goalValue);
        }
    }

    /**
     * Gets the last tracked value or goal value from the tracker data and converts to corresponding unit if needed
     *
     * @param isLatestTrackedValue A boolean specifying to get the last tracked value or goal value from tracker data
     * @return A String specifying the tracked data value
     */
    private String getLatestTrackerValue(boolean isLatestTrackedValue) {
        // Only the first two enrollment measurements are read; with two, the values are joined by
        // a slash, e.g. "120/80".
        ProgramEnrollmentMeasurement programEnrollmentMeasurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(0);
        String lastTrackedValue = getTrackerValue(programEnrollmentMeasurement,
                programEnrollmentMeasurement.isDecimalAllowed(), isLatestTrackedValue ? programEnrollmentMeasurement.getTargetValue() : programEnrollmentMeasurement.getLastTrackValue());

        if (detailContentViewModel.getProgramEnrollmentMeasurementList().size() > 1) {
            programEnrollmentMeasurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(1);
            lastTrackedValue += "/" + getTrackerValue(programEnrollmentMeasurement,
                    programEnrollmentMeasurement.isDecimalAllowed(), isLatestTrackedValue ? programEnrollmentMeasurement.getTargetValue() : programEnrollmentMeasurement.getLastTrackValue());

        }
        return lastTrackedValue;

    }

    /**
     * Convert and format the tracker value to it corresponding value
     */
    private String getTrackerValue(ProgramEnrollmentMeasurement programEnrollmentMeasurement, boolean isDecimalAllowed, Double trackerValue) {

        String convertedValue;
        try {

            // A null value becomes the empty-data placeholder, which setUpTrackerValues checks
            // before adding units.
            if (trackerValue == null) {
                convertedValue = DSGPUtility.getEMPTY_DATA();
            } else {
                // Types 3 and 2 map the integer part of the value to text from
                // ESTRMTrackerUtility; every other type is formatted as a number.
                switch (programEnrollmentMeasurement.getMeasurementTypeId()) {
                    // status measurement
                    case 3:
                        boolean isStressTracker = programEnrollmentMeasurement.isStressTracker();
                        if (isStressTracker) {
                            convertedValue = ESTRMTrackerUtility.getStressEquivalent(getView().getActivityContext(), trackerValue.intValue());
                        } else {
                            convertedValue = ESTRMTrackerUtility.getSatisfactionLevelEquivalent(getView().getActivityContext(), trackerValue.intValue());
                        }
                        break;
                    // gym measurement
                    case 2:
                        convertedValue = ESTRMTrackerUtility.getGymEquivalent(getView().getActivityContext(), trackerValue.intValue());
                        break;
                    default:
                        if (isDecimalAllowed) {
                            DecimalFormat decimalFormat = new DecimalFormat("#.#");
                            // Rounds to one decimal by formatting and parsing with the same
                            // default-locale pattern, e.g. 3.46 becomes "3.5" and then 3.5 again.
                            trackerValue = decimalFormat.parse(decimalFormat.format(trackerValue)).doubleValue();
                        }
                        convertedValue = new DSGPUtility().getValueAsString(isDecimalAllowed, trackerValue);
                        break;
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting latest tracked value");
            // Any failure yields an empty string rather than the empty-data placeholder, so
            // callers still append a unit to it.
            convertedValue = "";
        }
        return convertedValue;

    }

    /**
     * Gets unit of the tracker
     */
    String getTrackerUnit(boolean isLatestTrackedValue, ProgramEnrollmentMeasurement programEnrollmentMeasurement) {
        String unit = "";
        switch (programEnrollmentMeasurement.getMeasurementTypeId()) {
            // status and gym measurements have no unit
            case 3:
            case 2:
                break;
            default:
                try {
                    // True selects getUnitText, false selects getUnit, matching the two strings
                    // built in setUpTrackerValues; on failure the unit stays empty.
                    unit = isLatestTrackedValue ? programEnrollmentMeasurement.getUnitText() : programEnrollmentMeasurement.getUnit();
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting latest tracked value");
                }
                break;
        }

        return unit;
    }

    /**
     * Reads the start date and length from the bundle model, not from the progress response; any
     * parse or read failure returns false, so the program is treated as still running.
     */
    boolean checkProgramCompleteStatus() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date programStartDate = dateFormat.parse(digitalSelfGuidedProgramModel.getProgramStartDate());
            Date programCurrentDate = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));

            return isProgramCompleted(digitalSelfGuidedProgramModel.getLength(), programStartDate, programCurrentDate);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Package-private factory that builds a new controller for each call and supplies the
     * progress-detail callback.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley getProgressAPICallResult) {

        return new ServiceController(context, jsonObject, getProgressAPICallResult);
    }

    /**
     * Package-private factory for the tracker request; each call builds a separate controller.
     */
    ServiceController getTrackerData(Context context, JSONObject trackerData, ServiceController.IGetResultForVolley getTrackerDataAPICallResult) {

        return new ServiceController(context, trackerData, getTrackerDataAPICallResult);
    }

    /**
     * Lets code in this package set tracker data directly, without the tracker service call,
     * before calling setUpTrackerComponents.
     */
    void setTrackerData(TrackersDataList testInput) {
        this.trackerData = testInput;
    }
}
