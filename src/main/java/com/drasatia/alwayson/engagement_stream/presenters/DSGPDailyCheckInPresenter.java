/*
 * Presenter for a multi-week program's daily check-in screen. It reads the program model from the
 * Bundle and keeps one viewed day in programCurrentDate. Each date change refetches the daily view
 * through ServiceController and updates navigation, week/day labels, habits, assessment CTA,
 * device section and tracker views. Tracker history is fetched only when refreshTrackerData is
 * set, then cached in trackerData and projected onto whichever day is viewed. Habit and tracker
 * posts go through postTrackersData and then refresh the screen. The constructor registers with
 * EventBus and onDestroy must unregister it.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.events.DSGPCompatibleDeviceListUpdateEvent;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHabitCreationFragment;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPDailyCheckInView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPDailyCheckInPresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerMeasurementWithDoubleMetric;
import com.drasatia.alwayson.engagement_stream.views.TrackerMeasurementWithSingleMetric;
import com.drasatia.alwayson.engagement_stream.views.TrackerMeasurementWithSlider;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 *  This is DSGP Daily Check in Presenter
 */
public class DSGPDailyCheckInPresenter extends BasePresenter<Habit, DSGPDailyCheckInView> implements IDSGPDailyCheckInPresenter {
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Source of the program length, guid, start date string, analytics title and incentives; may
     * be null when the Bundle held the key with no value.
     */
    private DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel;
    /**
     * Latest parsed daily view response; stays null until a parse succeeds, and a failed parse
     * leaves the previous value in place.
     */
    private DetailContentViewModel detailContentViewModel;
    /**
     * Counted in weeks: total days are programLength * daysInWeek, so 4 weeks gives 28 days with
     * day offsets 0 to 27.
     */
    private int programLength;
    private final int daysInWeek = 7;
    private String programGuid;
    /**
     * Created by getProgramCalendar and then mutated by the listener from getDateSet, so
     * getProgramCalendar has to run before a date is picked.
     */
    private Calendar calendar;
    /**
     * Measurements of the current tracker, taken from each daily response; their last and current
     * values are overwritten when tracker data is projected onto the viewed day.
     */
    private List<ProgramEnrollmentMeasurement> measurementList;
    /**
     * programStartDate is parsed from the program's start string; programCurrentDate is the viewed
     * day, starting at today's midnight.
     */
    private Date programStartDate, programCurrentDate;
    /**
     * Static and overwritten on every successful daily fetch; passed to habit creation and to
     * every tracker or habit post.
     */
    public static int ACTOR_PROGRAM_ID;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    /**
     * Static, replaced each time habits are set up or the add-habit dialog opens, and mirrored
     * into ProgramEnrollmentBaseModel.
     */
    public static List<HabitCategory> habitCategoryList = new ArrayList<>();
    private String programStartDateStr = "";
    /**
     * Cached tracker history since the program start; starts empty, so lookups return no data
     * until getTrackerDetails succeeds.
     */
    private TrackersDataList trackerData = new TrackersDataList();
    /**
     * When true, the next daily fetch also fetches tracker history; while false, onDateChange
     * reuses the cache for the new day.
     */
    private boolean refreshTrackerData;

    /**
     * Program fields fall back to length 0 and empty strings when the model is null. Date
     * initialization runs only for a non-null Bundle.
     */
    public DSGPDailyCheckInPresenter(DSGPDailyCheckInView dsgpDailyCheckInView, Bundle bundle) {
        super.bindView(dsgpDailyCheckInView);
        if (bundle != null) {
            if (bundle.containsKey(DSGPUtility.getPROGRAM_DATA_KEY())) {
                digitalSelfGuidedProgramModel = bundle.getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
                programLength = digitalSelfGuidedProgramModel == null ? 0 : digitalSelfGuidedProgramModel.getLength();
                programGuid = digitalSelfGuidedProgramModel == null ? "" : digitalSelfGuidedProgramModel.getProgramGuid();
                programStartDateStr = digitalSelfGuidedProgramModel == null ? "" : digitalSelfGuidedProgramModel.getProgramStartDate();
            }
            // Runs even when the key is missing; an empty start string then fails to parse and
            // both dates stay null.
            initializeProgramDates();
        }
        // Paired with the unregister in onDestroy; without it the
        // DSGPCompatibleDeviceListUpdateEvent subscriber is never called.
        EventBus.getDefault().register(this);
    }

    /**
     * Forces a tracker refetch, then shifts the date by zero days, which reapplies the end-date
     * clamp and runs onDateChange, which starts the daily fetch.
     */
    @Override
    protected void updateView() {
        getView().setUpComponents();
        TealiumUtility.triggerView(getView().getActivityContext(),"SGP: Daily View: "+digitalSelfGuidedProgramModel.getTitle());
        getView().showIncentives(digitalSelfGuidedProgramModel);
        refreshTrackerData = true;
        updateProgramDayAndWeek(0);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    public void onTrackerUpdateEventReceived(TrackerUpdateEvent event) {
        // The view reports whether the entered tracker value is valid, and the update CTA follows
        // that flag.
        if (event.isValidValue) {
            getView().enableTrackerUpdateCTA();
        }else {
            getView().disableTrackerUpdateCTA();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows progress and requests the program's data for the viewed day. The callback hides
     * progress whenever the view exists but touches the UI only while the fragment is attached. A
     * 200 with a non-empty body is parsed and fans out to habits, tracker, device and assessment
     * UI; any other result shows an error.
     */
    @Override
    public void getDailyViewData() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if (getView() != null) getView().dismissProgress();
            if( getView() != null && getView().isFragmentAttachedToWindow() ) {
                if (statusCode == HttpURLConnection.HTTP_OK && result != null && !result.isEmpty()) {
                    extractDailyViewResponse(result);
                    if (detailContentViewModel != null) {
                        ACTOR_PROGRAM_ID = detailContentViewModel.getActorProgramID();
                        getView().setDailyResourceInfo(detailContentViewModel);
                        setUpDailyHabitPagerAdapter(detailContentViewModel.getHabits());
                        // Skipped while the cache is valid; in that case onDateChange has already
                        // reprojected cached values for the new day.
                        if(refreshTrackerData) getTrackerDetails(detailContentViewModel.getTrackerGuid());
                        measurementList = detailContentViewModel.getProgramEnrollmentMeasurementList();
                        // Source types of 1 or below hide the device section; other types load the
                        // device list, which shows it on success.
                        if (detailContentViewModel.getTrackerSourceType() <= 0 || 1 == detailContentViewModel.getTrackerSourceType()) {
                            showConnectDeviceDetails(false);
                        } else {
                            fetchDeviceList();
                        }
                        // The CTA is enabled when a final or midpoint assessment is due and
                        // measurements exist. The survey id is the midpoint one during the
                        // midpoint week and the final one otherwise.
                        getView().enableAssessmentCTA((isShowFinalAssessment() || isShowMidAssessment()) && isMeasurementsAvailable(),
                                isInMidPoint(),
                                detailContentViewModel.getProgramGuid(),
                                isInMidPoint() ? detailContentViewModel.getMidPointAssessmentSurveyId() : detailContentViewModel.getFinalAssessmentSurveyId(),
                                detailContentViewModel.getProgramEnrollmentMeasurementList(), digitalSelfGuidedProgramModel);
                    }
                } else {
                    getView().showErrorMessage();
                }
            }
        }).getDailyViewData(programGuid, getFormattedDate());
    }


    /**
     * Measurements count as available only when the list is non-null and has at least one entry.
     */
    private boolean isMeasurementsAvailable() {
        return detailContentViewModel.getProgramEnrollmentMeasurementList() != null && !detailContentViewModel.getProgramEnrollmentMeasurementList().isEmpty();
    }

    void setTrackerDateText() {
        String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(getView().getActivityContext(),"EEEE, dd MMM, yyyy");
        // For a future day the tracker date shows today instead, matching the hidden header in
        // onDateChange.
        getView().setDateText(alwaysOnDates.formatDate(isFutureView() ? Calendar.getInstance().getTime() : programCurrentDate,dateFormat));
    }

    /**
     * Due from the program's last day onward until the final assessment is marked complete.
     */
    private boolean isShowFinalAssessment(){
        return isProgramCompleted() && !detailContentViewModel.isCompletedFinalAssessment();
    }

    /**
     * Due only during the midpoint week, and only until the midpoint assessment is marked
     * complete.
     */
    private boolean isShowMidAssessment(){
        return isInMidPoint() && !detailContentViewModel.isCompletedMidPointAssessment();
    }

    @Override
    public void handleAddHabitClickListener(FragmentManager supportFragmentManager) {
        // Does nothing until a response with categories and at least one habit has arrived.
        if (detailContentViewModel == null || detailContentViewModel.getHabitCategories() == null || detailContentViewModel.getHabits() == null || detailContentViewModel.getHabits().isEmpty())
            return;
        habitCategoryList = detailContentViewModel.getHabitCategories();
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setHabitCategories(habitCategoryList);
        DSGPHabitCreationFragment dsgpHabitCreationFragment = new DSGPHabitCreationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), ACTOR_PROGRAM_ID);
        bundle.putString(DSGPUtility.getPROGRAM_GUID_KEY(), detailContentViewModel.getProgramGuid());
        // False marks the dialog as opened from the daily view rather than during enrollment.
        bundle.putBoolean(DSGPUtility.getHABIT_CREATION_IS_ENROLLMENT_KEY(), false);
        // Copied into an ArrayList because putParcelableArrayList only accepts ArrayList.
        bundle.putParcelableArrayList(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY(), new ArrayList<>(detailContentViewModel.getHabits()));
        dsgpHabitCreationFragment.setArguments(bundle);
        dsgpHabitCreationFragment.show(supportFragmentManager, "Habit creation");
    }

    private void fetchDeviceList() {
        getView().showManageDevicesProgressBar(true);
        // Requires at least one measurement; the device category comes from the first one only.
        String deviceType = new DSGPUtility().getDeviceCategoryName(measurementList.get(0).getDeviceCategory());
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if( getView() != null && getView().isFragmentAttachedToWindow() ) {
                // A literal "null" body is treated like an empty one, so neither the CTA nor the
                // device section changes.
                if (statusCode == HttpURLConnection.HTTP_OK && result != null && !result.isEmpty() && !result.equalsIgnoreCase("null")) {
                    try {
                        BiometricDevicesModel biometricDevicesModel = new Gson().fromJson(result, BiometricDevicesModel.class);
                        ArrayList<ManageDevices> deviceList = biometricDevicesModel.getDevicesList();
                        int connectedDeviceCount = new DSGPUtility().extractConnectedDeviceList(deviceList).size();
                        getView().setDeviceCTAText(getConnectDeviceTitle(connectedDeviceCount));
                        displayLatestTrackedValue();
                        showConnectDeviceDetails(true);
                    } catch (Exception e) {
                        // A parse failure only logs; the progress bar is still hidden below.
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception parsing device List.!");
                    }
                }
                getView().showManageDevicesProgressBar(false);
            }
        });
        serviceController.getCompleteDeviceList(deviceType);
    }

    /**
     * Starts the asynchronous daily fetch, then updates the date-dependent UI without waiting for
     * it. dayCounter is the day offset from the start. With 4 weeks, offset 0 disables the left
     * arrow and 27 disables the right. Offset 9 gives week 9/7+1 = 2 and day 9%7+1 = 3.
     */
    public void onDateChange() {
        getDailyViewData();
        long dayCounter = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate,programCurrentDate);
        getView().programNavigationLeftArrowClickable(dayCounter > 0);
        getView().programNavigationRightArrowClickable(dayCounter < ((programLength * daysInWeek) - 1));
        getView().setWeekAndDayNumber((int)(dayCounter/daysInWeek)+1, (int)(dayCounter%daysInWeek)+1);
        // Adding habits is offered only on today's view.
        getView().showAddHabitCTA(isTodayView());
        getView().setViewedDateText(getViewedDateText());
        if(isFutureView()){
            getView().hidePagerHeaderView();
        } else {
            getView().showPagerHeaderView();
            getView().updatePagerHeaderText(getPagerHeaderText());
        }
        setTrackerDateText();
        // Reprojects cached tracker values right away when the cache is valid. Otherwise
        // onTrackerDetailReceived does it after the refetch.
        if(!refreshTrackerData && !isFutureView()) setTrackerDataOnSelectedDate(getProgramCurrentDateForTracker());
    }

    @Override
    public void onDateSelected(String selectedDate) {
        // Converts the displayed date string into the tracker format before parsing it.
        String formattedDateUTC = getDateInDailyTrackerFormat(selectedDate);
        try {
            programCurrentDate = alwaysOnDates.convertStringToDate(formattedDateUTC, "yyyy-MM-dd'T00:00:00Z'");
        } catch (Exception e) {
            // On failure the viewed day is unchanged, but onDateChange still runs and refetches
            // that day.
            AlwaysOnLogger.INSTANCE.logError( TAG , "Exception while converting selected date to program current date");
        }
        onDateChange();
    }

    /**
     * Reparses a display string in the language-specific pattern and emits it as yyyy-MM-dd
     * followed by a literal T00:00:00Z.
     */
    public String getDateInDailyTrackerFormat(String selectedDate) {
        String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(getView().getActivityContext(),"EEEE, dd MMM, yyyy");
        return alwaysOnDates.getDateInFormat(selectedDate, dateFormat, "yyyy-MM-dd'T00:00:00Z'");
    }

    /**
     * For each measurement, looks up that measurement's cached entries and takes the one for the
     * given day. Both stored values are cleared when no entry exists. The tracker view is then
     * rebuilt. Requires measurementList to be set.
     */
    public void setTrackerDataOnSelectedDate(String programCurrentDateForTracker) {
        for (int i = 0 ; i < measurementList.size(); i++){
            Data measurementData = ESTRMTrackerUtility.getDataForSelectedDate(getTrackerMeasurement(measurementList.get(i).getMeasurementId()), programCurrentDateForTracker, false);
            if(measurementData == null) {
                measurementList.get(i).setLastTrackValue(null);
                measurementList.get(i).setCurrentMetricValue(null);
            }
            else {
                // Converting through the float's string keeps its short decimal form: 72.1f
                // becomes 72.1, whereas a direct widening would give 72.0999984741211.
                Double modifiedTrackedValue = Double.parseDouble(Float.toString(measurementData.getValueFloat()));
                measurementList.get(i).setLastTrackValue(modifiedTrackedValue);
                measurementList.get(i).setCurrentMetricValue(modifiedTrackedValue);
            }
            AlwaysOnLogger.INSTANCE.logEvent( TAG , "Modified Value: " + measurementList.get(i).getLastTrackValue());
        }
        setUpTrackerInformation();
    }

    /**
     * Linear search returning the first measurement with a matching id; no match gives an empty
     * array, never null.
     */
    public Data[] getTrackerMeasurement(int modifiedMeasurementId) {
        for ( TrackerMeasurement trackerMeasurement : trackerData.getTrackerMeasurements()){
            if (modifiedMeasurementId == trackerMeasurement.getId()){
                return trackerMeasurement.getData();
            }
        }
        return new Data[0];
    }

    /**
     * Requests the tracker's history from the program start date; the response handling happens in
     * onTrackerDetailReceived.
     */
    private void getTrackerDetails(String trackerGuid) {
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if (getView() != null && getView().isFragmentAttachedToWindow()) {
                getView().dismissProgress();
                onTrackerDetailReceived(statusCode, result);
            }
        }).getTrackersData("", trackerGuid, false, "", getProgramStartDateString(),"");
    }

    /**
     * A whitespace-only body counts as failure. On failure refreshTrackerData stays true, so the
     * next daily fetch tries again.
     */
    void onTrackerDetailReceived(int statusCode, String result){
        if (statusCode == HttpURLConnection.HTTP_OK && result != null && !result.trim().isEmpty()) {
            trackerData = extractionUtility.extractTrackerDetails(result);
            setTrackerDataOnSelectedDate(getProgramCurrentDateForTracker());
            // Cleared only after the cache and the view have been updated, so later date changes
            // reuse this data.
            refreshTrackerData = false;
        } else {
            getView().showErrorMessage();
        }
    }

    /**
     * Same pattern the cached entries are matched against in setTrackerDataOnSelectedDate.
     */
    public String getProgramCurrentDateForTracker() {
        String dateFormat = "yyyy-MM-dd'T00:00:00Z'";
        return alwaysOnDates.formatDate(programCurrentDate, dateFormat);
    }

    private String getProgramStartDateString() {
        return digitalSelfGuidedProgramModel.getProgramStartDate();
    }

    /**
     * An empty post array sends nothing and shows no progress.
     */
    public void postTrackerData() {
        String trackerGuId = detailContentViewModel.getTrackerGuid();
        JSONArray trackerPostArray = getTrackerPostObject();
        if (trackerPostArray.length() != 0) {
            getView().showProgress();
            getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                if (getView() != null) onPostTrackerData(statusCode, result);
            }).postTrackersData(trackerGuId, trackerPostArray, 27, ACTOR_PROGRAM_ID);
        }
    }

    void onPostTrackerData(int statusCode, String result){
        if (statusCode == HttpURLConnection.HTTP_OK && result != null && !result.isEmpty()) {
            getView().dismissProgress();
            // The message is chosen from the last tracked value as it was before this post: null
            // or 0 gives the first-time text, anything else the update text.
            getView().showSuccessMessage(getSuccessToastMessage(getLastTrackedValue()));
            // Setting the flag before onDateChange makes the following daily fetch reload tracker
            // history that includes the new value.
            refreshTrackerData = true;
            onDateChange();
        } else {
            getView().dismissProgress();
            getView().showErrorMessage();
        }
    }

    /**
     * Posts a single entry for the habit's measurement on the viewed day.
     */
    public void postHabitsData(Habit updatedHabit) {
        String trackerGuId = updatedHabit.getTrackerGuid();
        JSONArray trackerPostArray = getHabitsPostObject(updatedHabit);
        if (trackerPostArray.length() != 0) {
            getView().showProgress();
            getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                if (getView() != null)
                    onPostHabitsData(statusCode, result, updatedHabit);
            }).postTrackersData(trackerGuId, trackerPostArray, 27, ACTOR_PROGRAM_ID);
        }
    }

    public void onPostHabitsData(int statusCode, String result, Habit updatedHabit) {
        if (statusCode == HttpURLConnection.HTTP_OK && result != null && !result.isEmpty()) {
            getView().dismissProgress();
            // Records a yes or no action, keyed by whether the habit is now completed today.
            ActionDropController.dropAction(getView().getActivityContext(), ACTOR_PROGRAM_ID, updatedHabit.getCompletedToday() ? "interactiveProgramHabitYesKey" : "interactiveProgramHabitNoKey", "programs", programGuid);
            getView().refreshDailyHabitAdapter();
        } else {
            getView().dismissProgress();
            getView().showErrorMessage();
        }
    }

    private JSONArray getHabitsPostObject(Habit updatedHabit) {
        JSONArray trackerPostArray = new JSONArray();
        try {
            JSONObject trackDataJsonObj;
            Date measurementDate = programCurrentDate;
            int measurementId = updatedHabit.getMeasurementId();
            // Completion is posted as "1" and non-completion as "0".
            String measurementValue = updatedHabit.getCompletedToday() ? "1" : "0";

            trackDataJsonObj = new ESTRMTrackerUtility().getTrackerPostData(getView().getActivityContext(), measurementDate, measurementId, measurementValue);
            trackerPostArray.put(trackDataJsonObj);
        } catch (Exception e) {
            // On failure the array stays empty, so postHabitsData sends nothing.
            AlwaysOnLogger.INSTANCE.logError( TAG , "Exception while creating tracker post object");
        }
        return trackerPostArray;
    }

    /**
     * Builds one entry per measurement, indexed the same as measurementList, using values read
     * from the tracker layout. An exception ends the loop; entries already added stay in the
     * array.
     */
    private JSONArray getTrackerPostObject() {
        JSONArray trackerPostArray = new JSONArray();
        try {
            for (int i = 0; i < measurementList.size(); i++) {
                // The date comes from the view's date text in the language-specific pattern, not
                // from programCurrentDate.
                Date measurementDate = alwaysOnDates.convertStringToDate(getView().getTrackerMeasurementUpdatedDate(), AlwaysOnDates.getLanguageSpecificDateFormat(getView().getActivityContext(),"EEEE, dd MMM, yyyy"));
                if (programCurrentDate.compareTo(measurementDate) != 0) {
                    // Moves the viewed day to the posted date, so the refresh after posting shows
                    // the day the value was recorded for.
                    programCurrentDate = measurementDate;
                }
                int measurementId = measurementList.get(i).getMeasurementId();
                String measurementValue = getMeasurementValue(getView().getTrackerMeasurementLayout(), i);
                JSONObject trackDataJsonObj = new ESTRMTrackerUtility().getTrackerPostData(getView().getActivityContext(), measurementDate, measurementId, measurementValue);
                trackerPostArray.put(i, trackDataJsonObj);
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError( TAG , "Exception while creating tracker post object");
        }

        return trackerPostArray;
    }

    /**
     * Picks how to read the value: a slider when the first measurement's type is 3, the
     * double-metric view for either BP tracker guid or multiple measurements, and a single metric
     * otherwise. A fresh view is built only to check its class. Returns null when that class
     * doesn't match the branch or the view yields no value.
     */
    public String getMeasurementValue(LinearLayout trackerMeasurementLayout, int itemIndex) {
        String measurementValue = null;
        if (detailContentViewModel.getProgramEnrollmentMeasurementList().get(0).getMeasurementTypeId() == 3) {
            if (getMeasurementViewType(getMeasurementId()) instanceof TrackerMeasurementWithSlider) {
                measurementValue = ((TrackerMeasurementWithSlider) trackerMeasurementLayout.getChildAt(0)).getValue();
            }
        } else if (ESTRMTrackerUtility.GUID_BP.equalsIgnoreCase(detailContentViewModel.getTrackerGuid()) || ESTRMTrackerUtility.GUID_BLENDED_BP.equalsIgnoreCase(detailContentViewModel.getTrackerGuid()) || measurementList.size() > 1) {
            if (getMeasurementViewType(getMeasurementId()) instanceof TrackerMeasurementWithDoubleMetric) {
                // itemIndex selects which of the double view's values belongs to measurement i.
                Double value = ((TrackerMeasurementWithDoubleMetric) trackerMeasurementLayout.getChildAt(0)).getMeasurementValue(itemIndex);
                if (value != null) measurementValue= String.valueOf(value);
            }
        } else {
            if (getMeasurementViewType(getMeasurementId()) instanceof TrackerMeasurementWithSingleMetric) {
                Double value =  ((TrackerMeasurementWithSingleMetric) trackerMeasurementLayout.getChildAt(0)).getMeasurementValue();
                if (value != null) measurementValue= String.valueOf(value);
            }
        }
        return measurementValue;
    }


    void setUpTrackerInformation() {
        // With no measurements the tracker section is left as it was.
        if (measurementList == null || measurementList.isEmpty()) return;
        getView().addTrackerMeasurementView(getMeasurementViewType(getMeasurementId()));
        getView().setMeasurementUpdatedOnText(detailContentViewModel.getMeasurementTrackDescription());
        getView().setTrackerMeasurementContentText(detailContentViewModel.getTrackerTitle());
        // Label depends on the first measurement's last value, which was just set for the viewed
        // day.
        getView().setTrackerUpdateCTAText(getTrackerCTAText(getLastTrackedValue()));
    }

    String getTrackerCTAText(Double lastTrackedValue){
        // The null check must come first, because comparing a null Double with 0 would throw on
        // unboxing.
        if (lastTrackedValue == null || lastTrackedValue == 0) {
            return getView().getActivityContext().getString(R.string.txt_track);
        }
        return getView().getActivityContext().getString(R.string.txt_tracker_update);
    }

    /**
     * Uses the same rule as getTrackerCTAText: null or 0 means nothing was tracked before.
     */
    String getSuccessToastMessage(Double lastTrackedValue) {
        if (lastTrackedValue == null || lastTrackedValue == 0)
            return getView().getActivityContext().getString(R.string.txt_tracked_successfully);
        return getView().getActivityContext().getString(R.string.txt_quick_trackers_success_message);
    }

    /**
     * Reads only the first measurement; returns null when no response or no measurements are
     * loaded.
     */
    Double getLastTrackedValue() {
        if (detailContentViewModel == null || detailContentViewModel.getProgramEnrollmentMeasurementList() == null || detailContentViewModel.getProgramEnrollmentMeasurementList().isEmpty())
            return null;
        return detailContentViewModel.getProgramEnrollmentMeasurementList().get(0).getLastTrackValue();
    }

    private void showConnectDeviceDetails(boolean shouldShow) {
        getView().showManagedDevicesLayout(shouldShow);
        // When shown, the source label comes from the first measurement only.
        if (shouldShow) getView().showSourceData(measurementList.get(0).getTrackerSource());
    }

    private String getConnectDeviceTitle(int connectedDeviceCount){
        // Any connected device gives the manage label; zero gives the connect label.
        return connectedDeviceCount > 0 ? getView().getActivityContext().getString(R.string.manage_devices) : getView().getActivityContext().getString(R.string.txt_connect_device);
    }

    private void displayLatestTrackedValue() {
        ProgramEnrollmentMeasurement programEnrollmentMeasurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(0);
        String unit = ESTRMTrackerUtility.getTrackerUnit(false, programEnrollmentMeasurement);
        String latestTrackedValue = getLatestTrackerValue();
        // The empty-data placeholder is shown alone. Otherwise the text reads like "120/80 unit on
        // MM/dd/yyyy", with the date reformatted from yyyy-MM-dd'T'HH:mm:ss.
        if (!latestTrackedValue.equals(DSGPUtility.getEMPTY_DATA())) {
            String lastTrackedDate = alwaysOnDates.getDateInFormat(programEnrollmentMeasurement.getLastTrackedDate(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
            latestTrackedValue = latestTrackedValue + " " + unit + " " + getView().getActivityContext().getString(R.string.txt_on) + " " + lastTrackedDate;
        }
        getView().setLatestData(latestTrackedValue);
    }

    /**
     * Joins the first two measurements' values with "/" when there are at least two; any further
     * measurements are ignored.
     */
    private String getLatestTrackerValue() {
        ProgramEnrollmentMeasurement programEnrollmentMeasurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(0);
        String firstTrackedValue = ESTRMTrackerUtility.getTrackerValue(getView().getActivityContext(), programEnrollmentMeasurement, programEnrollmentMeasurement.isDecimalAllowed(), programEnrollmentMeasurement.getLastTrackValue());
        if (detailContentViewModel.getProgramEnrollmentMeasurementList().size() > 1) {
            ProgramEnrollmentMeasurement measurement = detailContentViewModel.getProgramEnrollmentMeasurementList().get(1);
            String seconTrackedValue = ESTRMTrackerUtility.getTrackerValue(getView().getActivityContext(), measurement, measurement.isDecimalAllowed(), measurement.getLastTrackValue());
            firstTrackedValue = firstTrackedValue + "/" + seconTrackedValue;
        }
        return firstTrackedValue;
    }

    // -1 marks a tracker with more than one measurement
    private int getMeasurementId() {
        // With a single measurement, returns its type id; the list must be non-empty, or get(0)
        // throws.
        return measurementList.size() > 1 ? -1 : measurementList.get(0).getMeasurementTypeId();
    }

    /**
     * Maps 1 to a single metric built from the response's first measurement and -1 to a double
     * metric over all measurements. 3 maps to a slider; any other id maps to a single metric built
     * from measurementList's first entry.
     */
    public View getMeasurementViewType(int measurementTypeId) {
        switch (measurementTypeId) {
            case 1:
                return new TrackerMeasurementWithSingleMetric(getView().getActivityContext(), detailContentViewModel.getProgramEnrollmentMeasurementList().get(0));
            case -1:
                return new TrackerMeasurementWithDoubleMetric(getView().getActivityContext(), measurementList);
            case 3:
                return new TrackerMeasurementWithSlider(getView().getActivityContext(), measurementList.get(0));
            default:
                return new TrackerMeasurementWithSingleMetric(getView().getActivityContext(), measurementList.get(0));
        }
    }

    @Override
    public void extractDailyViewResponse(String result) {
        try {
            // A failed parse only logs and keeps the previous model, so getDailyViewData may go on
            // to use it.
            detailContentViewModel = new Gson().fromJson(result, DetailContentViewModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing interactive program data");
        }
    }

    @Override
    public void setUpDailyHabitPagerAdapter(List<Habit> createdHabits) {
        // Categories are published before the empty check, so they stay current even when no
        // habits are shown.
        habitCategoryList = detailContentViewModel.getHabitCategories();
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setHabitCategories(habitCategoryList);
        if (createdHabits == null || createdHabits.isEmpty()) {
            getView().showDailyHabits(false);
            return;
        }
        getView().showDailyHabits(true);
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedHabits(createdHabits);
        // Habits are shown for the viewed day, which the adapter receives as a Date.
        getView().updateDailyHabits(createdHabits, getCurrentViewedDate(), detailContentViewModel.getProgramGuid());
    }

    public String getFormattedDate() {
        String dateFormat = "yyyy-MM-dd";
        // Day part only, as sent with the daily view request.
        return new AlwaysOnDates().formatDate(programCurrentDate,dateFormat);
    }

    public boolean isTodayView() {
        // Exact Date comparison against today as returned by getDateInGivenFormat with a day
        // pattern.
        return !(programCurrentDate.compareTo(new AlwaysOnDates().getDateInGivenFormat(Calendar.getInstance().getTime(),"yyyy-MM-dd")) != 0);
    }

    public boolean isYesterdaysView() {
        // Same test as isTodayView, shifted back one calendar day.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        return !(programCurrentDate.compareTo(new AlwaysOnDates().getDateInGivenFormat(yesterday.getTime(),"yyyy-MM-dd")) != 0);
    }

    public boolean isFutureView(){
        // True only when the viewed day is strictly after today.
        return programCurrentDate.compareTo(alwaysOnDates.getDateInGivenFormat(Calendar.getInstance().getTime(),"yyyy-MM-dd")) > 0;
    }

    /**
     * Shifts the viewed day by the given number of days, for example -1 for the previous day. Once
     * the program has completed, the result is clamped to the end date. Always finishes with
     * onDateChange.
     */
    @Override
    public void updateProgramDayAndWeek(int indexChangeCounter) {
        // Falls back to the current time when date initialization failed.
        if(programCurrentDate == null) programCurrentDate = Calendar.getInstance().getTime();
        Calendar dayCalendar = Calendar.getInstance();
        dayCalendar.setTime(programCurrentDate);
        dayCalendar.add(Calendar.DATE, indexChangeCounter);
        programCurrentDate = dayCalendar.getTime();
        if(isProgramCompleted() && programCurrentDate.compareTo(getProgramEndDate()) > 0) programCurrentDate = getProgramEndDate();

        onDateChange();
    }

    /**
     * Start plus programLength * 7 - 1 days; a 4-week program ends on start + 27, its 28th day.
     */
    public Date getProgramEndDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(programStartDate);
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DATE, (programLength * daysInWeek) - 1);
        return calendar.getTime();
    }

    /**
     * True from the last program day onward: with 4 weeks, once 27 or more days have passed since
     * the start. With length 0 the threshold is -1.
     */
    public boolean isProgramCompleted(){
        long numberOfDaysFromStart = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate, Calendar.getInstance().getTime());
        return numberOfDaysFromStart >= ((programLength * daysInWeek) - 1);
    }

    /**
     * Programs under 4 weeks have no midpoint. The midpoint week is length/2 + 1 using integer
     * division: week 3 for both 4 and 5 weeks, which is day offsets 14 to 20.
     */
    public boolean isInMidPoint(){
        if(programLength < 4) return false;

        long numberOfDaysFromStart = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate, Calendar.getInstance().getTime());
        int currentPlanWeek = (int)(numberOfDaysFromStart/daysInWeek)+1;
        return currentPlanWeek == (programLength/2 + 1);
    }

    @Override
    public void navigateToDevicePage() {
        // The device page is selected through the "selectedItem" extra, with the first
        // measurement's device category name passed along.
        Intent intent = new Intent(getView().getActivityContext(), FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "dsgpDevicesAndAppsFragment");
        intent.putExtra(DSGPUtility.getDSGP_DEVICE_CATEGORY(), new DSGPUtility().getDeviceCategoryName(measurementList.get(0).getDeviceCategory()));
        getView().getActivityContext().startActivity(intent);
    }

    /**
     * Today and yesterday get their own labels; other days read "on" followed by the month name
     * and day. Any exception gives an empty string.
     */
    @Override
    public String getPagerHeaderText() {
        try{
            if(isTodayView()) return getView().getActivityContext().getString(R.string.connections_message_time_today);
            if(isYesterdaysView()) return getView().getActivityContext().getString(R.string.connections_message_time_yesterday);
            return getView().getActivityContext().getString(R.string.txt_on) + " " + alwaysOnDates.formatDate(programCurrentDate,"MMMM dd");
        }catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError( TAG, "Exception while getting pager header text");
            return "";
        }

    }

    @Override
    public String getViewedDateText() {
        try{
            // Today reads as the today label plus the month and day; other days give the weekday,
            // month and day. Any exception gives an empty string.
            if(isTodayView()) return getView().getActivityContext().getString(R.string.connections_message_time_today) + ", " + alwaysOnDates.formatDate(programCurrentDate,"MMM dd");
            else return alwaysOnDates.formatDate(programCurrentDate,"EEEE, MMM dd");
        }catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError( TAG, "Exception while getting viewed date text");
            return "";
        }
    }

    /**
     * Before completion both arguments are the current time, so this is now. After completion it
     * is the end date when that is earlier. Stores the Calendar that the date-set listener later
     * edits.
     */
    public Calendar getProgramCalendar() {
        calendar = Calendar.getInstance();
        calendar.setTime( getMinDate( isProgramCompleted() ? getProgramEndDate() : Calendar.getInstance().getTime(), Calendar.getInstance().getTime()));
        return calendar;
    }

    public DatePickerDialog.OnDateSetListener getDateSet() {
        return (view, year, monthOfYear, dayOfMonth) -> {
            // Valid picks overwrite only year, month and day, so the time of day set in
            // getProgramCalendar remains.
            if (new AlwaysOnDates().isValidDate(year, monthOfYear, dayOfMonth)) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setDate(calendar);
            } else {
                new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.enter_valid_date));
            }
        };
    }

    public void setDate(Calendar calendar) {
        // Calendar.compareTo returns 1 when the pick is after now, and such picks are rejected.
        // Today passes because its kept time of day is not later than now.
        if (calendar.compareTo(Calendar.getInstance()) == 1) {
            new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm),
                    getView().getActivityContext().getString(R.string.enter_valid_date));
        } else {
            Locale locale = new AlwaysOnUtilities().getAppLocale();
            String dateTimeFormat = AlwaysOnDates.getLanguageSpecificDateFormat(getView().getActivityContext(),"EEEE, dd MMM, yyyy");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat, locale);
            // Formatted in the app locale with the language-specific pattern and then parsed back
            // by onDateSelected, so both sides must agree on it.
            String date = simpleDateFormat.format(calendar.getTime());
            getView().setDateText(date);
            onDateSelected(date);
        }
    }

    /**
     * Returns the earlier date; when the two are equal it returns currentDate.
     */
    public Date getMinDate(Date programDate, Date currentDate) {
        Date resultDate ;
        if (programDate.before(currentDate)) {
            resultDate= programDate;
        } else {
            resultDate= currentDate;
        }
        return resultDate;
    }

    public void updateHabitListInModel(List<Habit> updatedHabitList) {
        // Ignored until a daily response has been parsed.
        if(detailContentViewModel != null) detailContentViewModel.setHabits(updatedHabitList);
    }

    private void initializeProgramDates() {
        Calendar calendar = Calendar.getInstance();
        // The pattern has no locale or time zone, so the JVM defaults apply.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // An empty or malformed start string throws here, before programCurrentDate is set, so
            // both dates stay null.
            programStartDate = dateFormat.parse(programStartDateStr);
            // Formatting and then reparsing drops the time of day, leaving today at midnight.
            programCurrentDate = dateFormat.parse(dateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent( TAG , "Date parse exception");
        }
    }

    public void setUpDisclaimerText(FragmentManager fragmentManager) {
        // Shown only once a daily response exists.
        if(detailContentViewModel != null) ESUtility.showBottomSheetDialog(fragmentManager, detailContentViewModel.getDisclaimer());
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley mIGetResultForVolley){
        return new ServiceController(context, jsonObject, mIGetResultForVolley);
    }

    /**
     * Delivered on the main thread; recounts connected devices from the event's list to relabel
     * the device CTA.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DSGPCompatibleDeviceListUpdateEvent event) {
        int connectedDeviceCount = new DSGPUtility().extractConnectedDeviceList(event.DSGPCompatibleDeviceList).size();
        getView().setDeviceCTAText(getConnectDeviceTitle(connectedDeviceCount));
    }

    public Date getCurrentViewedDate(){
        // Returns the field itself, so changes through this Date affect the viewed day.
        return programCurrentDate;
    }

    public Date getProgramStartDate(){
        // Null when the start string failed to parse.
        return programStartDate;
    }
}
