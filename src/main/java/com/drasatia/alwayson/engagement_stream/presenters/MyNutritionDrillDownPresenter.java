/*
 * Drives a nutrition history drill-down screen. It shows either an account activation screen, when
 * the global suspension flag is set, or the history screen, which loads the nutrition device list
 * and the first connected date from the backend. Date state lives in one MyFitnessUtility held in
 * fitnessUtility. setUpDates() must create it before fetchNutritionData() or the first-connected
 * callback read it directly. Device selection, arrow taps and calendar results each refresh the
 * range parameters and then refetch records. Each response is parsed into the stored list and
 * pushed to the view through onNutritionOptionTapped(), which redraws the header, list and graph
 * for the chosen nutrient.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.asynchronoustasks.LogoutTask;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.IMyNutritionDrillDownView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;
import com.drasatia.alwayson.myfitness.MyFitnessUtility;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.NutritionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Keeps the selected nutrient, time period, device and fetched records as mutable fields, and
 * ServiceController callbacks write back into them.
 */
public class MyNutritionDrillDownPresenter extends BasePresenter<NutritionData, IMyNutritionDrillDownView> implements IMyNutritionDrillDownPresenter {

    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final AlwaysOnEnums alwaysOnEnums = new AlwaysOnEnums();
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    private final String dateSelected;
    /**
     * Starts as a reference to the shared static list in AlwaysOnConstants, not a copy.
     * onDeviceListReceived replaces the reference with the backend list, and getDeviceName indexes
     * whichever list is current.
     */
    private ArrayList<AggregateBioDeviceList> arrayListDevices = AlwaysOnConstants.listOfConnectedDevices;
    /**
     * Starts empty so the first setUpDataList call receives a non-null list; it becomes null if a
     * later parse fails.
     */
    private ArrayList<NutritionData> arrayListNutritionData = new ArrayList<>();
    /**
     * dateRangeParam is set from the chosen period in the constructor and updated by
     * setDatesAndRange().
     */
    private String deviceName, deviceParam, dateRangeParam = "d";
    /**
     * Both change after construction: the nutrient on each option tap, and the period when a
     * calendar result arrives.
     */
    private String chosenNutritionOption, chosenTimePeriod;
    /**
     * Assigned only in setUpDates(); while it is null, getFitnessUtility() hands out instances
     * that are not kept.
     */
    private MyFitnessUtility fitnessUtility;

    /**
     * The view is bound first, and dateSelected is kept for setUpDates(), which prepares the range
     * from it only once.
     */
    public MyNutritionDrillDownPresenter(IMyNutritionDrillDownView view, String chosenNutritionOption, String chosenTimePeriod, int devicePosition, String dateSelected) {
        bindView(view);
        this.chosenNutritionOption = chosenNutritionOption;
        this.chosenTimePeriod = chosenTimePeriod;
        this.dateSelected = dateSelected;
        dateRangeParam = MyFitnessConstants.getDateRangeParamForCalendarSelection(chosenTimePeriod);
    }

    /**
     * Update views
     */
    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolbar();
        //Check if device is suspended
        if (AlwaysOnConstants.isDeviceSuspended) {
            getView().setUpToolBarTitle(getView().getActivityContext().getString(R.string.activity));
            getView().showDeviceActivationScreen();
            getView().hideDrillDownScreen();
            //Show device suspension screen
            getView().setUpDeviceSuspensionScreen();
        } else {
            getView().setUpToolBarTitle(getView().getActivityContext().getString(R.string.my_nutrition_beta_history));
            getView().hideDeviceActivationScreen();
            getView().showDrillDownScreen();
            //Fetch latest data
            setUpDates();
            getView().prepareDrillDownComponents();
            // Both requests are asynchronous; their callbacks fill the device spinner and the date
            // bounds later, and no nutrition fetch starts here.
            fetchDevicesList();
            fetchDeviceFirstConnectedDate();
            // On first display this list is still empty, since records arrive only after a device
            // is selected or the range changes.
            getView().setUpDataList(arrayListNutritionData, chosenTimePeriod);
        }
    }

    /**
     * When user comes back to this screen
     */
    @Override
    public void onResume() {
        // Every resume reruns the full update, so the device list and the first connected date are
        // requested again each time.
        updateView();
    }

    /**
     * When user taps the activate button
     */
    @Override
    public void onActivateUserAccount() {
        getView().showProgress();
        activateUserAccount();
    }

    /**
     * When user taps one of the nutrition element on the screen
     *
     * @param nutritionType selected element
     */
    @Override
    public void onNutritionOptionTapped(String nutritionType) {
        // Stored before any view call so that later data responses redraw the same nutrient.
        chosenNutritionOption = nutritionType;
        getView().deselectOptions();
        // Color, header and RDA text come from three switches on the type name. Types without an
        // RDA entry, such as Protein, pass null as the RDA text.
        getView().selectNutritionOption(nutritionType, getNutritionTypeHeader(nutritionType), getNutritionTypeColor(nutritionType), getRDAText(nutritionType));
        boolean isListAvailable = arrayListNutritionData != null && !arrayListNutritionData.isEmpty();
        if (isListAvailable) {
            getView().showHistoryData();
            getView().updateList(arrayListNutritionData, chosenNutritionOption, chosenTimePeriod);
        } else {
            getView().showNoHistoryData();
        }
        // The graph is updated in both branches, and isListAvailable tells it whether records
        // exist.
        getView().updateGraph(arrayListNutritionData,
                isListAvailable,
                getNutritionTypeColor(nutritionType),
                nutritionType,
                getDatesGap(),
                chosenTimePeriod,
                deviceName);
    }

    int getDatesGap() {
        // Day count between the current range start and end, as computed by AlwaysOnDates, and
        // handed to the graph.
        return alwaysOnDates.getDateDifferenceInNumberOfDays(getFitnessUtility().getStartDate().getTime(),
                getFitnessUtility().getEndDate().getTime());
    }

    /**
     * When user selects a device from devices list
     *
     * @param index selected device position
     */
    @Override
    public void onDeviceSelected(int index) {
        // deviceName is the display name from the current list, and deviceParam is the API value
        // mapped from it that fetchNutritionData sends.
        deviceName = getDeviceName(index);
        deviceParam = MyFitnessConstants.getDeviceName(deviceName);
        // Reads fitnessUtility directly, so a device selected before setUpDates has run would fail
        // here.
        fetchNutritionData();
        getView().triggerEventOnDeviceSelection(deviceName);
    }

    /**
     * Get selected device name at particular index
     *
     * @param index element position
     * @return device name
     */
    String getDeviceName(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list currently held.
        return arrayListDevices.get(index).getDevice();
    }

    /**
     * When previous date selection is tapped
     */
    @Override
    public void onLeftArrowTapped() {
        // Passes a step of -1 for the current period; the right arrow passes 1. Both then refresh
        // the range controls and refetch.
        getFitnessUtility().updateDateRange(chosenTimePeriod, -1);
        handleDateSelection();
    }

    /**
     * When next date selection is tapped
     */
    @Override
    public void onRightArrowTapped() {
        getFitnessUtility().updateDateRange(chosenTimePeriod, 1);
        handleDateSelection();
    }

    /**
     * When user taps actual date selection
     */
    @Override
    public void onPresentDayTapped() {
        // All three bounds are passed as epoch milliseconds, together with the period, so the
        // calendar can show the current range and its lower limit.
        getView().launchCalendarView(getFitnessUtility().getStartDate().getTimeInMillis(),
                getFitnessUtility().getEndDate().getTimeInMillis(),
                getFitnessUtility().getFirstConnectedDate().getTimeInMillis(),
                chosenTimePeriod);
    }

    /**
     * When user taps on information button
     */
    @Override
    public void onInfoTapped() {
        String tooltipContent = getTooltipContent();
        getView().launchTooltip(chosenNutritionOption, tooltipContent);
    }

    /**
     * Get tool tip content based on chosen nutrition option
     *
     * @return tooltip description
     */
    String getTooltipContent() {
        // The text is looked up by the nutrient name in chosenNutritionOption.
        return alwaysOnEnums.getNutrientTooltipDescription(getView().getActivityContext(), chosenNutritionOption);
    }

    /**
     * Prepare start and end date range based on passed dates
     */
    void setUpDates() {
        // The null check means prepareDates runs at most once per presenter, always with the date
        // given at construction.
        if (fitnessUtility == null) {
            // getFitnessUtility returns a new instance here; storing it is what makes later calls
            // share one date state.
            fitnessUtility = getFitnessUtility();
            fitnessUtility.prepareDates(dateSelected);
        }
    }

    /**
     * Fetch nutrition data based on selected date and range and update in views
     */
    void fetchNutritionData() {
        getView().showProgress();
        // The start date is formatted with URLProvider's pattern in the device locale. The end
        // date comes from AlwaysOnDates, which also takes the period into account.
        String startDate = new SimpleDateFormat(URLProvider.getInstance().getDateFormat(), Locale.getDefault()).format(fitnessUtility.getStartDate().getTime());
        String endDate = alwaysOnDates.calculateEndDate(fitnessUtility.getEndDate(), chosenTimePeriod);
        // The response goes to onNutritionDataReceived; deviceParam is still null if no device has
        // been selected yet.
        getServiceController(getView().getActivityContext(), null, (status, result) -> onNutritionDataReceived(status, result)).apiCallForNutritionData(deviceParam, startDate, endDate, dateRangeParam);
    }

    /**
     * After receiving nutrition data
     *
     * @param status response status
     * @param result received data
     */
    void onNutritionDataReceived(int status, String result) {
        // A 200 response whose body parses to null still replaces the stored list, but the view is
        // not refreshed and keeps its previous contents.
        if (status == 200 && result != null && !result.trim().isEmpty()) {
            arrayListNutritionData = parseNutritionData(result);
            if (arrayListNutritionData != null)
                onNutritionOptionTapped(chosenNutritionOption);
        } else if (status == 401) {
            // A 401 logs the user out instead of showing the connection error.
            initiateLogoutTask();
        } else {
            getView().showConnectionErrorMessage();
        }
        // Dismisses the progress shown by fetchNutritionData on every branch, including logout and
        // error.
        getView().dismissProgress();
    }

    /**
     * Initiate logout task to logout user
     */
    void initiateLogoutTask() {
        new LogoutTask(getView().getActivityContext(), 3, null).execute();
    }

    /**
     * Set dates on range selection view and then fetch nutrition data
     */
    void handleDateSelection() {
        // Order matters: setDatesAndRange recomputes dateRangeParam from chosenTimePeriod, and
        // fetchNutritionData sends it. A period changed by the calendar is therefore already used
        // in this request.
        setDatesAndRange();
        fetchNutritionData();
    }

    /**
     * Set dates on range selection view
     */
    void setDatesAndRange() {
        setPresentDayText();
        // Arrow states are read after the range has moved, so they reflect the new position.
        final boolean enableNext = getFitnessUtility().enableNext();
        final boolean enablePrevious = getFitnessUtility().enablePrevious();
        getView().enableNextRange(enableNext);
        getView().enablePreviousRange(enablePrevious);
        dateRangeParam = MyFitnessConstants.getDateRangeParamForCalendarSelection(chosenTimePeriod);
    }

    /**
     * Set date range text view
     */
    void setPresentDayText() {
        String dateDescription = getFitnessUtility().getPresentDayText(chosenTimePeriod, getView().getActivityContext());
        getView().setPresentDayText(dateDescription);
    }

    /**
     * Notify about result of custom calendar view after date range selection
     *
     * @param requestCode custom request code
     * @param resultCode  result after date selection
     * @param data        selected date intent object
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2001: calendar view request
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to 0 milliseconds.
            fitnessUtility.setCalendarStart(data.getLongExtra("START_DATE", 0));
            fitnessUtility.setCalendarEnd(data.getLongExtra("END_DATE", 0));
            // Replaces the period, and handleDateSelection then derives the new range parameter
            // from it before fetching.
            chosenTimePeriod = data.getStringExtra("DATE_OPTION");
            handleDateSelection();
        }
    }

    /**
     * Initiate user account activation task
     */
    void activateUserAccount() {
        // Sends an empty JSON body. Only the status reaches the handler, and the response text is
        // dropped.
        getServiceController(getView().getActivityContext(), new JSONObject(), (status, result) -> onActivationDetailsReceived(status)).activateUserAccount();
    }

    /**
     * After receiving activation response from backend
     *
     * @param status response
     */
    void onActivationDetailsReceived(int status) {
        if (status == 200) {
            // Clears the global suspension flag. This path skips prepareDrillDownComponents(),
            // which the unsuspended branch of updateView() runs.
            AlwaysOnConstants.isDeviceSuspended = false;
            // When the screen started suspended, this is where the dates are first prepared;
            // otherwise the call does nothing.
            setUpDates();
            getView().setUpToolBarTitle(getView().getActivityContext().getString(R.string.my_nutrition_beta_history));
            getView().hideDeviceActivationScreen();
            getView().showDrillDownScreen();
            fetchDevicesList();
            fetchDeviceFirstConnectedDate();
        } else {
            getView().showConnectionErrorMessage();
        }
        // Dismisses the progress shown by onActivateUserAccount. On success, fetchDevicesList has
        // already called showProgress again before this line.
        getView().dismissProgress();
    }

    /**
     * Fetch devices list
     */
    void fetchDevicesList() {
        getView().showProgress();
        // Requests the device list for the nutrition category, and the answer goes to
        // onDeviceListReceived.
        getServiceController(getView().getActivityContext(), null, (status, result) -> onDeviceListReceived(status, result)).getActiveDeviceList("nutrition");
    }

    /**
     * After receiving devices list response from backend
     *
     * @param status response
     * @param result received data
     */
    void onDeviceListReceived(int status, String result) {
        // A body of the literal text null, in any letter case, counts as empty and shows the
        // empty-list error.
        if (status == 200 && result != null && !result.trim().isEmpty() && !result.equalsIgnoreCase("null")) {
            // Replaces the shared initial list reference, so getDeviceName indexes this new list
            // from now on.
            arrayListDevices = extractionUtility.extractConnectedDeviceList(result);
            getView().setDevicesSpinner(arrayListDevices);
        } else {
            getView().displayEmptyDeviceListError();
        }
        getView().dismissProgress();
    }

    /**
     * Fetch device first connected date
     */
    void fetchDeviceFirstConnectedDate() {
        getServiceController(getView().getActivityContext(), null, (status, result) -> {
            // Non-200 or empty responses are ignored without any message, leaving the previous
            // first connected date in place.
            if (status == 200 && result != null && !result.trim().isEmpty() && !result.equalsIgnoreCase("null")) {
                Calendar firstConnectedDate = Calendar.getInstance();
                firstConnectedDate.setTime(fitnessUtility.parseFirstConnectedDate(result));
                // A clone is stored, so the utility holds its own Calendar object rather than this
                // local one.
                fitnessUtility.setDateFirstConnected((Calendar) firstConnectedDate.clone());
                // Refreshes the range text, arrow states and range parameter now that the lower
                // bound is known; no nutrition fetch follows.
                setDatesAndRange();
            }
        }).getDeviceFirstConnectedDate("nutrition");
    }

    /**
     * Parse nutrition data response
     *
     * @param result response
     * @return list of nutrition data
     */
    ArrayList<NutritionData> parseNutritionData(String result) {
        ArrayList<NutritionData> arrayList;
        try {
            Gson gson = new Gson();
            // Expects a JSON array of records, each mapped onto NutritionData.
            NutritionData[] nutritionData = gson.fromJson(result, NutritionData[].class);
            List<NutritionData> list = Arrays.asList(nutritionData);
            arrayList = new ArrayList<>(list);
            // Uses NutritionData's natural ordering, so it must be Comparable.
            Collections.sort(arrayList);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in mapping NutritionData");
            // Any exception yields null rather than an empty list. This includes a body Gson reads
            // as null, whose null array makes Arrays.asList throw.
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Provides a specific color for a nutrition element
     *
     * @param option selected option
     * @return color int
     */
    int getNutritionTypeColor(String option) {
        // Switching on a String throws NullPointerException for a null option. Matching is exact
        // and case-sensitive, and unlisted names get the calories tile color.
        switch (option) {
            case "SaturatedFat":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.saturated_fat);
            case "Carbohydrates":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.carbohydrates);
            case "Protein":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.protein);
            case "Sugar":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.sugar);
            case "Potassium":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.potassium);
            case "Fiber":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.fiber);
            case "Iron":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.iron);
            case "Fat":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.fat);
            case "Sodium":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.sodium);
            case "Calcium":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.calcium);
            default:
                return ContextCompat.getColor(getView().getActivityContext(), R.color.tile_calories);
        }
    }

    String getNutritionTypeHeader(String nutritionType) {
        // Uses the same keys as the color switch; any other name, including Calories, gets the
        // consumed-calories header.
        switch (nutritionType) {
            case "SaturatedFat":
                return getView().getActivityContext().getString(R.string.my_nutrition_saturated_fat);
            case "Carbohydrates":
                return getView().getActivityContext().getString(R.string.my_nutrition_carbohydrates);
            case "Protein":
                return getView().getActivityContext().getString(R.string.my_nutrition_protein);
            case "Sugar":
                return getView().getActivityContext().getString(R.string.my_nutrition_sugar);
            case "Potassium":
                return getView().getActivityContext().getString(R.string.my_nutrition_potassium);
            case "Fiber":
                return getView().getActivityContext().getString(R.string.my_nutrition_fiber);
            case "Iron":
                return getView().getActivityContext().getString(R.string.my_nutrition_iron);
            case "Fat":
                return getView().getActivityContext().getString(R.string.my_nutrition_fat);
            case "Sodium":
                return getView().getActivityContext().getString(R.string.my_nutrition_sodium);
            case "Calcium":
                return getView().getActivityContext().getString(R.string.my_nutrition_calcium);
            default:
                return getView().getActivityContext().getString(R.string.my_nutrition_consumed_calories);
        }
    }

    String getRDAText(String nutritionType) {
        // Only seven nutrients have RDA text. Carbohydrates, Protein, Fat and any other name
        // return null, which is passed on to the view.
        switch (nutritionType) {
            case "SaturatedFat":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_saturated_fat);
            case "Sugar":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_sugar);
            case "Potassium":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_potassium);
            case "Fiber":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_fiber);
            case "Iron":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_iron);
            case "Sodium":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_sodium);
            case "Calcium":
                return getView().getActivityContext().getString(R.string.my_nutrition_rda_calcium);
            default:
                return null;
        }
    }

    /**
     * Get service controller instance
     *
     * @param context Context
     * @param params  json params
     * @param iWebServiceCallback callback listener
     * @return service controller instance
     */
    ServiceController getServiceController(final Context context, final JSONObject params, final ServiceController.IGetResultForVolley iWebServiceCallback) {
        // Builds a new controller for each request, so every call has its own parameters and
        // callback.
        return new ServiceController(context, params, iWebServiceCallback);
    }

    MyFitnessUtility getFitnessUtility() {
        // Returns the stored utility once setUpDates has assigned it. Before that, each call
        // yields a fresh instance that is not saved, so changes made through it are lost.
        return fitnessUtility == null ? new MyFitnessUtility() : fitnessUtility;
    }

    ArrayList<NutritionData> getNutritionData() {
        // Returns the live list reference, which is null after a failed parse.
        return arrayListNutritionData;
    }
}
