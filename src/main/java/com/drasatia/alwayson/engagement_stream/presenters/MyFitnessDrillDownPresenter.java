/*
 * Drives a fitness drill-down screen by holding the visible date window (calendarStart to
 * calendarEnd), the chosen metric, period and device, and telling the view what to draw. On a
 * non-suspended resume it builds a default seven-day window ending now, then requests the device
 * list and the first-connected date; picking a device requests fitness data, which is parsed with
 * Gson and drawn as a list and graph for the chosen metric. Arrow taps and calendar results move
 * the window, clamp it between the first-connected date and now, refresh header text and arrow
 * states, and refetch. The fitness-data, device-list and first-connected callbacks check that the
 * view still exists before touching it.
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
import com.drasatia.alwayson.common.CalendarViewActivityForFitness;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.IMyFitnessDrillDownView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.FitnessCollection;
import com.drasatia.alwayson.services.ServicesModel.FitnessData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class MyFitnessDrillDownPresenter extends BasePresenter<FitnessData, IMyFitnessDrillDownView> implements IMyFitnessDrillDownPresenter {

    private final String TAG = this.getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    /**
     * Starts as the shared connected-device list and is replaced by each successful device-list
     * response; onDeviceSelected indexes into it, so spinner positions must follow its order.
     */
    private ArrayList<AggregateBioDeviceList> arrayListDevices = AlwaysOnConstants.listOfConnectedDevices;
    private ArrayList<FitnessData> arrayListFitnessData = new ArrayList<>();
    private String chosenTimePeriod;

    private String chosenFitnessOption;
    private String deviceParam;
    private String deviceName;
    /**
     * Sent with every fitness-data request; reset from the chosen period each time
     * setDatesAndRange runs.
     */
    private String dateRangeParam = "d";
    /**
     * All three stay null until prepareDates runs, and the arrow, calendar, header and fetch
     * methods dereference them, so prepareDates must come first.
     */
    private Calendar calendarStart, calendarEnd, dateFirstConnected;
    /**
     * Last parsed response; while it is null every metric reads as having no data.
     */
    private FitnessCollection fitnessCollection;


    /**
     * Only the view, metric and period are stored here; dates and requests wait for updateView.
     */
    public MyFitnessDrillDownPresenter(IMyFitnessDrillDownView view, String chosenFitnessOption, String chosenTimePeriod) {
        bindView(view);
        this.chosenFitnessOption = chosenFitnessOption;
        this.chosenTimePeriod = chosenTimePeriod;
    }

    @Override
    protected void updateView() {
        getView().init();
        // A suspended account sees only the activation screen and none of the data requests below
        // are made.
        if (AlwaysOnConstants.isDeviceSuspended) {
            getView().showDeviceActivationScreen();
            getView().hideDrillDownScreen();
            getView().setUpDeviceSuspensionScreen();
        } else {
            getView().hideDeviceActivationScreen();
            getView().showDrillDownScreen();
            // Guarded so a resume keeps the window the user moved to instead of resetting it to
            // the last seven days.
            if (calendarStart == null) {
                prepareDates();
            }
            getView().prepareDrillDownComponents();
            fetchDevicesList();
            fetchDeviceFirstConnectedDate();
            // Draws whatever data is already held, which is an empty list on the first show until
            // a device is chosen and data returns.
            getView().setUpDataList(arrayListFitnessData, chosenTimePeriod);
        }
    }

    @Override
    public void onResume() {
        // Every resume rebuilds the screen and keeps the range the user had chosen or navigated to.
        updateView();
    }

    @Override
    public void onActivateUserAccount() {
        getView().showProgress();
        activateUserAccount();
    }

    @Override
    public void onFitnessOptionTapped(String fitnessType) {
        this.chosenFitnessOption = fitnessType;
        getView().deselectOptions();
        getView().selectFitnessOption(fitnessType);
        // The list is redrawn only when the metric has data, but the graph is always redrawn and
        // receives the availability flag itself.
        boolean isDataAvailable = isFitnessDataAvailable(fitnessCollection, fitnessType);
        if (isDataAvailable) {
            getView().updateList(arrayListFitnessData, chosenFitnessOption, chosenTimePeriod);
        } else {
            getView().showNoHistoryData();
        }
        getView().updateGraph(arrayListFitnessData, isDataAvailable, getFitnessColor(fitnessType),
                fitnessType, getDatesGap(), chosenTimePeriod, deviceName);
    }

    /**
     * Window length in days as computed by AlwaysOnDates; the default window has its start six
     * days before its end.
     */
    int getDatesGap() {
        return alwaysOnDates.getDateDifferenceInNumberOfDays(calendarStart.getTime(), calendarEnd.getTime());
    }

    @Override
    public void onDeviceSelected(int position) {
        // The device name at the spinner position is mapped to the request parameter, and the
        // fetch uses the current window and period.
        deviceName = getDeviceName(position);
        deviceParam = (MyFitnessConstants.getDeviceParameter(deviceName));
        fetchFitnessData();
        getView().triggerEventOnDeviceSelection(deviceName);
    }

    String getDeviceName(int position) {
        return arrayListDevices.get(position).getDevice();
    }

    @Override
    public void onLeftArrowTapped() {
        updateDateRange(-1);
    }

    @Override
    public void onRightArrowTapped() {
        updateDateRange(+1);
    }

    @Override
    public void onPresentDayTapped() {
        getView().launchCalendarView(calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis(),
                dateFirstConnected.getTimeInMillis(), chosenTimePeriod);
    }

    /**
     * End is now and start is now minus six days, so the window covers seven calendar days
     * including today; for example, if today is day 100 of the year, start is day 94.
     */
    void prepareDates() {
        dateFirstConnected = Calendar.getInstance();
        // Fifteen days back is used as the lower bound until the first-connected response replaces
        // it.
        dateFirstConnected.setTime(getDefaultFirstConnectedDate());  //fallback in case api fails
        Calendar calendar = Calendar.getInstance();
        // Cloned before the add below so start and end are separate objects; sharing one would
        // move both.
        calendarEnd = (Calendar) calendar.clone();
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        calendarStart = (Calendar) calendar.clone();
    }

    void fetchFitnessData() {
        getView().showProgress();
        // Start uses the URL provider's pattern in the device locale, while the end string is
        // derived by AlwaysOnDates from the end and the period.
        String startDate = new SimpleDateFormat(URLProvider.getInstance().getDateFormat(), Locale.getDefault())
                .format(calendarStart.getTime());
        String endDate = alwaysOnDates.calculateEndDate(calendarEnd, chosenTimePeriod);
        ServiceController.IGetResultForVolley listener = this::onFitnessDataReceived;
        getServiceController(getView().getActivityContext(), null, listener)
                .apiCallForFitnessData(startDate, endDate, deviceParam, dateRangeParam);
    }

    void onFitnessDataReceived(int statusCode, String responseString) {
        // The response can arrive after the screen is gone; this returns without touching the
        // view, including the progress indicator.
        if (getView() == null || !getView().isFragmentAttachedToWindow()) {
            return;
        }
        // A null parsed list is replaced by an empty one, and list and graph are always redrawn.
        if (statusCode == 200 && responseString != null && !responseString.trim().isEmpty()) {
            arrayListFitnessData = parseFitnessData(responseString);
            if (arrayListFitnessData == null) {
                arrayListFitnessData = new ArrayList<>();
            }
            // Reusing the tap handler redraws list and graph for the metric already selected.
            onFitnessOptionTapped(chosenFitnessOption);
        } else if (statusCode == 401) {
            // A 401 ends the session through the logout task instead of showing an error.
            initiateLogoutTask();
        } else {
            getView().showConnectionErrorMessage();
        }
        getView().dismissProgress();
    }

    void initiateLogoutTask() {
        new LogoutTask(getView().getActivityContext(), 3, null).execute();
    }

    void updateDateRange(int value) {
        // Differences are taken before any shift so Custom moves by the window's own span; for
        // example, start on day 60 and end on day 70 of one year give 0 years and 10 days, so one
        // right tap moves both by 10 days.
        int countDifferenceYear = calendarEnd.get(Calendar.YEAR) - calendarStart.get(Calendar.YEAR);
        int countDifferenceDay = calendarEnd.get(Calendar.DAY_OF_YEAR) - calendarStart.get(Calendar.DAY_OF_YEAR);
        switch (chosenTimePeriod) {
            case "Day":
                // Day moves by 7 days, a whole default window; Week moves by 49 days and Month by
                // 7 months, each in the tapped direction.
                calendarStart.add(Calendar.DAY_OF_YEAR, 7 * value);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 7 * value);
                break;

            case "Week":
                calendarStart.add(Calendar.DAY_OF_YEAR, 49 * value);
                calendarEnd.add(Calendar.DAY_OF_YEAR, 49 * value);
                break;

            case "Month":
                calendarStart.add(Calendar.MONTH, 7 * value);
                calendarEnd.add(Calendar.MONTH, 7 * value);
                break;

            case "Custom":
                calendarStart.add(Calendar.YEAR, (countDifferenceYear * value));
                calendarEnd.add(Calendar.YEAR, (countDifferenceYear * value));
                calendarStart.add(Calendar.DAY_OF_YEAR, (countDifferenceDay * value));
                calendarEnd.add(Calendar.DAY_OF_YEAR, (countDifferenceDay * value));
                break;
        }
        // Past the first-connected date, the window restarts there with the period's full length:
        // 6 days, 42 days or 6 months, cut short at now.
        if (calendarStart.before(dateFirstConnected)) {
            // Example for Day: if the account was first connected four days ago, the window
            // becomes that date through six days later, and the check below pulls the end back to
            // now.
            calendarStart.setTime(dateFirstConnected.getTime());
            calendarEnd.setTime(dateFirstConnected.getTime());

            switch (chosenTimePeriod) {
                case "Day":
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 6);
                    break;

                case "Week":
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 42);
                    break;

                case "Month":
                    calendarEnd.add(Calendar.MONTH, 6);
                    break;

                case "Custom":
                    calendarEnd.add(Calendar.YEAR, countDifferenceYear);
                    calendarEnd.add(Calendar.DAY_OF_YEAR, countDifferenceDay);
                    break;
            }
            if (calendarEnd.after(Calendar.getInstance())) {
                calendarEnd.setTime(Calendar.getInstance().getTime());
            }
        } else if (calendarEnd.after(Calendar.getInstance())) {
            calendarEnd.setTime(Calendar.getInstance().getTime());
            calendarStart.setTime(Calendar.getInstance().getTime());

            switch (chosenTimePeriod) {
                case "Day":
                    calendarStart.add(Calendar.DAY_OF_YEAR, -6);
                    break;

                case "Week":
                    calendarStart.add(Calendar.DAY_OF_YEAR, -42);
                    break;

                case "Month":
                    calendarStart.add(Calendar.MONTH, -6);
                    break;

                case "Custom":
                    calendarStart.add(Calendar.YEAR, -countDifferenceYear);
                    calendarStart.add(Calendar.DAY_OF_YEAR, -countDifferenceDay);
                    break;
            }
        }
        // Header, arrow states and range parameter are updated before the new request is sent.
        handleDateSelection();
    }

    void handleDateSelection() {
        setDatesAndRange();
        fetchFitnessData();
    }

    void setDatesAndRange() {
        setPresentDayText();
        Calendar calendar = Calendar.getInstance();
        // Compares year then day-of-year, so next is enabled only when the end falls on an earlier
        // calendar day than today; an end at day 99 with today at day 100 enables it, an end later
        // today does not.
        boolean isNextEnabled = calendarEnd.get(Calendar.YEAR) < calendar.get(Calendar.YEAR) ||
                (calendarEnd.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        calendarEnd.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR));
        getView().enableNextRange(isNextEnabled);
        // Previous stays enabled only while the start is strictly after the first-connected date.
        getView().enablePreviousRange(calendarStart.after(dateFirstConnected));
        dateRangeParam = MyFitnessConstants.getDateRangeParamForCalendarSelection(chosenTimePeriod);
    }

    void setPresentDayText() {
        String startDate = "";
        String endDate = "";

        switch (chosenTimePeriod) {
            case "Day":
            case "Custom":
                // Day and Custom show full dates in a fixed US pattern regardless of device
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US);
                startDate = sdf.format(calendarStart.getTime());
                endDate = sdf.format(calendarEnd.getTime());
                break;

            case "Week":
            case "Month":
                // Week and Month use the calendar screen's formatter; any other period leaves both
                // parts empty, so the header reads just " - ".
                startDate = CalendarViewActivityForFitness.getFormattedDateString(calendarStart, chosenTimePeriod, getView().getActivityContext());
                endDate = CalendarViewActivityForFitness.getFormattedDateString(calendarEnd, chosenTimePeriod, getView().getActivityContext());
                break;
        }
        String finalDate = startDate.concat(" - ").concat(endDate);
        getView().setPresentDayText(finalDate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 2001 is applied; missing millisecond extras read as
        // 0.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            calendarStart.setTimeInMillis(data.getLongExtra("START_DATE", 0));
            calendarEnd.setTimeInMillis(data.getLongExtra("END_DATE", 0));
            // The returned period replaces the current one, so later arrow taps step by the newly
            // chosen period.
            chosenTimePeriod = data.getStringExtra("DATE_OPTION");
            handleDateSelection();
        }
    }

    void activateUserAccount() {
        // Only the status code is used; the response body is ignored.
        ServiceController.IGetResultForVolley listener = (statusCode, responseString) -> onActivationDetailsReceived(statusCode);
        getServiceController(getView().getActivityContext(), new JSONObject(), listener).activateUserAccount();
    }

    void onActivationDetailsReceived(int statusCode) {
        // On success the shared suspension flag is cleared and the screen is built as a
        // non-suspended resume would, with the window reset to the default seven days.
        if (statusCode == 200) {
            AlwaysOnConstants.isDeviceSuspended = false;
            getView().setUpToolBarTitle(getView().getActivityContext().getString(R.string.my_device_data));
            getView().hideDeviceActivationScreen();
            getView().showDrillDownScreen();
            prepareDates();
            fetchDevicesList();
            fetchDeviceFirstConnectedDate();
        } else if (statusCode == 503) {
            getView().showMaintenancePage();
        } else if (statusCode == 502) {
            getView().showServiceDownPage();
        } else {
            getView().showConnectionErrorMessage();
        }
        getView().dismissProgress();
    }

    void fetchDevicesList() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (this::onDeviceListReceived))
                .getActiveDeviceList("fitness");
    }

    void onDeviceListReceived(int statusCode, String responseString) {
        // Unlike the other callbacks, this one checks only that the view exists, not that it is
        // attached.
        if (getView() == null) {
            return;
        }
        // A literal "null" body is treated the same as an empty one.
        if (statusCode == 200 && responseString != null && !responseString.trim().isEmpty()
                && !responseString.equalsIgnoreCase("null")) {
            arrayListDevices = extractionUtility.extractConnectedDeviceList(responseString);
            getView().setDevicesSpinner(arrayListDevices);
        } else {
            if (statusCode == 503) {
                getView().showMaintenancePage();
            } else if (statusCode == 502) {
                getView().showServiceDownPage();
            } else {
                getView().displayEmptyDeviceListError();
            }
        }
        getView().dismissProgress();
    }

    void fetchDeviceFirstConnectedDate() {
        getServiceController(getView().getActivityContext(), null, (statusCode, responseString) -> {
            if (getView() == null || !getView().isFragmentAttachedToWindow()) {
                return;
            }
            if (statusCode == 200 && responseString != null && !responseString.trim().isEmpty()
                    && !responseString.equalsIgnoreCase("null")) {
                Calendar calendar = Calendar.getInstance();
                // An unparseable date falls back to fifteen days ago rather than leaving the bound
                // unset.
                calendar.setTime(parseFirstConnectedDate(responseString));
                dateFirstConnected = (Calendar) calendar.clone();
                // Only the header and arrow states are refreshed with the new lower bound; the
                // current window is neither clamped nor refetched.
                setDatesAndRange();
            }
        }).getDeviceFirstConnectedDate("fitness");
    }

    /**
     * Quotes are stripped because the date comes back as a JSON string; the remaining text must
     * match month-day-year with dashes.
     */
    Date parseFirstConnectedDate(String responseString) {
        Date date = getDefaultFirstConnectedDate();
        if (responseString != null) {
            String dateJSONString = responseString.replace("\"", "");
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            try {
                date = sdf.parse(dateJSONString);
            } catch (ParseException pe) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in Parsing First Connected");
            }
        }
        return date;
    }

    /**
     * Sorts by FitnessData's natural order. If the parsed collection holds no list, the sort
     * throws, the error is logged and null is returned, which onFitnessDataReceived replaces with
     * an empty list; fitnessCollection keeps whatever was parsed.
     */
    ArrayList<FitnessData> parseFitnessData(String responseString) {
        ArrayList<FitnessData> arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            fitnessCollection = gson.fromJson(responseString, FitnessCollection.class);
            arrayList = fitnessCollection.getFitnessDataArrayList();
            Collections.sort(arrayList);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in mapping FitnessData: " + e.getMessage());
        }
        return arrayList;
    }

    /**
     * Measured from now each time it is called, so the fallback moves with the current day.
     */
    Date getDefaultFirstConnectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -15);
        return calendar.getTime();
    }

    /**
     * Any type other than Minutes, Miles or Calories is treated as Steps.
     */
    boolean isFitnessDataAvailable(FitnessCollection fitnessCollection, String fitnessType) {
        if (fitnessCollection == null) {
            return false;
        }
        switch (fitnessType) {
            case "Minutes":
                return fitnessCollection.isMinutes();
            case "Miles":
                return fitnessCollection.isMiles();
            case "Calories":
                return fitnessCollection.isCalories();
            default:
                return fitnessCollection.isSteps();
        }
    }

    /**
     * Uses the same mapping as isFitnessDataAvailable, so an unknown type is drawn in the steps
     * color.
     */
    int getFitnessColor(String fitnessType) {
        switch (fitnessType) {
            case "Minutes":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.graph_minutes);

            case "Miles":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.graph_miles);

            case "Calories":
                return ContextCompat.getColor(getView().getActivityContext(), R.color.graph_calories);

            default:
                return ContextCompat.getColor(getView().getActivityContext(), R.color.graph_steps);
        }
    }

    /**
     * Each request gets its own ServiceController bound to the listener that handles that
     * response.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject,
                                           ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, jsonObject, listener);
    }

    /**
     * Returns the last parsed collection, or null if none has parsed yet.
     */
    FitnessCollection getFitnessCollection() {
        return fitnessCollection;
    }
}
