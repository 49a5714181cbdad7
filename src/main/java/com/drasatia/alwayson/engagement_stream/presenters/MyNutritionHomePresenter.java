/*
 * Drives a nutrition dashboard for one chosen day and device. On resume it resets the day to
 * today, then requests the list of devices with nutrition data and the device's first-connected
 * date. Each device pick or day change requests that day's nutrient totals. Every response arrives
 * in a ServiceController callback, which replaces shared state (device list, first-connected date,
 * nutrient map) and pushes formatted values to the view. dateHighlighted is the day on screen, and
 * the arrow buttons are enabled only while another day lies between dateFirstConnected and
 * refToday. Values are shown rounded to whole numbers, with "- -" for any missing value.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.IMyNutritionHomeView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;
import com.drasatia.alwayson.myfitness.MyFitnessUtility;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.FitnessData;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNutritionHomePresenter extends BasePresenter<FitnessData, IMyNutritionHomeView> implements IMyNutritionHomePresenter {

    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    private final MyFitnessUtility fitnessUtility = new MyFitnessUtility();
    /**
     * dateHighlighted is the day on screen and is moved or set in place. refToday is fixed when
     * prepareDates runs and serves as the upper bound for the next arrow. dateFirstConnected
     * starts from a default and is replaced when the server reports the real date.
     */
    private Calendar dateHighlighted, refToday, dateFirstConnected;
    /**
     * These six lists are reused buffers: they are cleared and refilled on every nutrition
     * response, and the same instances are handed to the view each time.
     */
    private final ArrayList<String> regularNutrientsList = new ArrayList<>();
    private final ArrayList<String> regularNutrientsValueList = new ArrayList<>();
    private final ArrayList<String> betterNutrientsList = new ArrayList<>();
    private final ArrayList<String> betterNutrientsValueList = new ArrayList<>();
    private final ArrayList<String> limitedNutrientsList = new ArrayList<>();
    private final ArrayList<String> limitedNutrientsValueList = new ArrayList<>();
    /**
     * Starts as the shared AlwaysOnConstants list and is replaced by the server's list; spinner
     * positions passed to getDeviceName index this list.
     */
    private ArrayList<AggregateBioDeviceList> arrayListDevices;
    /**
     * Maps a nutrient key to its raw string value; after fillDefaultNutritionData every value is
     * null.
     */
    private HashMap<String, String> mapNutritionData;
    /**
     * Stays null until onDeviceSelected runs, so a nutrition fetch made earlier passes null to
     * getNutritionData.
     */
    private String deviceParam;
    private int devicePosition;

    public MyNutritionHomePresenter(IMyNutritionHomeView iMyNutritionHomeView) {
        arrayListDevices = AlwaysOnConstants.listOfConnectedDevices;
        mapNutritionData = new HashMap<>();
        devicePosition = 0;
        bindView(iMyNutritionHomeView);
    }

    @Override
    protected void updateView() {
        // The view must be initialised before prepareDates, because prepareDates already writes
        // the day text and the next-arrow state. The two fetches below are separate requests, and
        // nothing here orders their callbacks.
        getView().init();
        getView().prepareDateComponents();
        prepareDates();
        fetchDevicesList();
        fetchDeviceFirstConnectedDate();
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    public void onInfoTapped() {
        getView().launchToolTip();
    }

    @Override
    public void onCalorieTargetTapped() {
        // The target is passed rounded, or as "- -" when the map has no usable value.
        getView().launchSetCalorieTarget(getValidNutrientValue(mapNutritionData.get("CalorieTarget")));
    }

    @Override
    public void onConsumedCalorieTapped() {
        launchNutrientDrillDownPage("Calories");
    }

    @Override
    public void onRegularNutritionItemTapped(int position) {
        // The position indexes the constant REGULAR_NUTRIENTS array; an out-of-range position
        // yields an empty nutrient name.
        launchNutrientDrillDownPage(getNutrient(MyFitnessConstants.REGULAR_NUTRIENTS, position));
    }

    @Override
    public void onBetterNutritionItemTapped(int position) {
        launchNutrientDrillDownPage(getNutrient(MyFitnessConstants.BETTER_NUTRIENTS, position));
    }

    @Override
    public void onLimitedNutritionItemTapped(int position) {
        launchNutrientDrillDownPage(getNutrient(MyFitnessConstants.LIMITED_NUTRIENTS, position));
    }

    void launchNutrientDrillDownPage(String nutrient) {
        // This format is always US English with the weekday first, whatever app locale the header
        // uses.
        String date = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.US).format(dateHighlighted.getTime());
        getView().launchNutrientDrillDownPage(nutrient, devicePosition, date);
    }

    @Override
    public void onDeviceSelected(int position) {
        // devicePosition and deviceParam must be set before fetchNutritionData, which reads
        // deviceParam. A position outside arrayListDevices throws here, before any state changes.
        String deviceSelected = getDeviceName(position);
        devicePosition = position;
        deviceParam = MyFitnessConstants.getDeviceName(deviceSelected);
        fetchNutritionData();
        getView().triggerEventOnDeviceSelection(deviceSelected);
    }

    String getDeviceName(int position) {
        return arrayListDevices.get(position).getDevice();
    }

    @Override
    public void onPresentDayTapped() {
        getView().launchDatePicker();
    }

    @Override
    public void onLeftArrowTapped() {
        updateDay(-1);
    }

    @Override
    public void onRightArrowTapped() {
        updateDay(1);
    }

    @Override
    public void onDateSelected(int year, int month, int date) {
        // The range check uses dateFirstConnected as its lower bound. The month goes straight into
        // Calendar.MONTH, which counts from zero. updateDay(0) then recomputes the arrows and
        // refetches without shifting the date again.
        if (alwaysOnDates.isDateInRange(year, month, date, dateFirstConnected)) {
            dateHighlighted.set(Calendar.YEAR, year);
            dateHighlighted.set(Calendar.MONTH, month);
            dateHighlighted.set(Calendar.DAY_OF_MONTH, date);
            updateDay(0);
        } else {
            getView().showErrorSelectCorrectDate();
        }
    }

    /**
     * Each call moves the selection back to today. Cloning one instant makes dateHighlighted equal
     * refToday, which is why the next arrow starts disabled. dateFirstConnected holds a default
     * until fetchDeviceFirstConnectedDate's callback replaces it.
     */
    void prepareDates() {
        dateFirstConnected = Calendar.getInstance();
        dateFirstConnected.setTime(fitnessUtility.getDefaultFirstConnectedDate());
        Calendar todayDate = Calendar.getInstance();
        refToday = (Calendar) todayDate.clone();
        dateHighlighted = (Calendar) todayDate.clone();
        setPresentDayText();
        getView().enableNextRange(false);
    }

    void fetchNutritionData() {
        getView().showProgress();
        // The request date uses the pattern from URLProvider, not the display pattern.
        String selectedDateString = alwaysOnDates.formatDate(dateHighlighted.getTime(), URLProvider.getInstance().getDateFormat());
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            onNutritionDataReceived(responseCode, result);
        });
        serviceController.getNutritionData(selectedDateString, deviceParam);
    }

    void onNutritionDataReceived(int responseCode, String result) {
        // Only a 200 response with a non-blank body other than the literal "null" is parsed. A
        // body that fails to parse falls back to empty values without an error message. Either
        // way, both update calls below always run, so the view is redrawn and the progress
        // dismissed.
        if (responseCode == 200 && result != null && !result.trim().isEmpty() && !result.equalsIgnoreCase("null")) {
            mapNutritionData = extractNutritionData(result);
            if (mapNutritionData == null) {
                fillDefaultNutritionData();
            }
        } else {
            getView().showConnectionErrorMessage();
            fillDefaultNutritionData();
        }
        updateCalorieDetails(mapNutritionData);
        updateNutritionDetails(mapNutritionData);
        getView().dismissProgress();
    }

    /**
     * Reads the first element of a top-level JSON array and converts it into a string-to-string
     * map with Gson. The result is null when the body is not an array, the array is empty or the
     * element is not an object.
     */
    HashMap<String, String> extractNutritionData(String response) {
        HashMap<String, String> mapNutritionData = null;
        try {
            JSONObject object = null;
            object = new JSONArray(response).getJSONObject(0);
            Gson gson = new Gson();
            String nutritionDataObject = object.toString();
            Type type_nutritionData = new TypeToken<HashMap<String, String>>() {
            }.getType();
            mapNutritionData = gson.fromJson(nutritionDataObject, type_nutritionData);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception While parsing nutrition data for selected date");
            return mapNutritionData;
        }
        return mapNutritionData;
    }

    /**
     * Every key is present with a null value, so containsKey still succeeds and each listed
     * nutrient row shows "- -" instead of disappearing.
     */
    void fillDefaultNutritionData() {
        mapNutritionData = new HashMap<>();
        mapNutritionData.put("Carbohydrates", null);
        mapNutritionData.put("Fat", null);
        mapNutritionData.put("Protein", null);
        mapNutritionData.put("Fiber", null);
        mapNutritionData.put("Calcium", null);
        mapNutritionData.put("Iron", null);
        mapNutritionData.put("Potassium", null);
        mapNutritionData.put("SaturatedFat", null);
        mapNutritionData.put("Sodium", null);
        mapNutritionData.put("Sugar", null);
        mapNutritionData.put("Calories", null);
        mapNutritionData.put("CalorieTarget", null);
    }

    /**
     * numDays of 0 keeps the current date; callers use it after setting the date in place. Both
     * arrow checks are strict: next is enabled only while the date is before refToday, and
     * previous only while it is after dateFirstConnected. Any exception is logged and skips the
     * remaining steps, including the fetch.
     */
    void updateDay(int numDays) {
        try {
            if (numDays != 0) {
                dateHighlighted = alwaysOnDates.getUpdatedDate(dateHighlighted, numDays, dateFirstConnected);
            }
            getView().enableNextRange((dateHighlighted.compareTo(refToday) != 0) && dateHighlighted.before(refToday));
            getView().enablePreviousRange((dateHighlighted.compareTo(dateFirstConnected) != 0) && dateHighlighted.after(dateFirstConnected));
            handleDateSelection();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in Parsing the date!");
        }
    }

    void handleDateSelection() {
        setPresentDayText();
        fetchNutritionData();
    }

    void setPresentDayText() {
        getView().setPresentDayText(getPresentDayText());
    }

    /**
     * Spanish drops the weekday and spells out the month, while every other locale shows the
     * weekday first. The chosen app locale is also used for the month and day names.
     */
    String getPresentDayText() {
        String date = "EEEE, dd MMM, yyyy";
        Locale selectedLocale = new AlwaysOnUtilities().getAppLocale();
        if (selectedLocale.equals(AlwaysOnDates.LOCALE_SPANISH)) {
            date = "dd MMMM yyyy";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date, selectedLocale);
        return simpleDateFormat.format(dateHighlighted.getTime());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request 5000 jumps back to today. Because that equals refToday,
        // updateDay(0) disables the next arrow before refetching.
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            dateHighlighted = (Calendar) refToday.clone();
            updateDay(0);
        }
    }

    void fetchDevicesList() {
        getView().showProgress();
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            onDeviceListReceived(responseCode, result);
        });
        // Asks only for devices in the "nutrition" category.
        serviceController.getActiveDeviceList("nutrition");
    }

    void onDeviceListReceived(int responseCode, String result) {
        // Uses the same body check as the nutrition response. 503 and 502 get their own pages, and
        // every other failure shows the empty-list error. The progress is dismissed in every
        // branch.
        if (responseCode == 200 && result != null && !result.trim().isEmpty() && !result.equalsIgnoreCase("null")) {
            arrayListDevices = extractionUtility.extractConnectedDeviceList(result);
            getView().setDevicesSpinner(arrayListDevices);
        } else if (responseCode == 503) {
            getView().showMaintenancePage();
        } else if (responseCode == 502) {
            getView().showServiceDownPage();
        } else {
            getView().displayEmptyDeviceListError();
        }
        getView().dismissProgress();
    }

    void fetchDeviceFirstConnectedDate() {
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            // On any failed or empty response the default first-connected date stays. The date
            // picker is set up in both cases, so it always receives bounds.
            if (responseCode == 200 && result != null && !result.trim().isEmpty() && !result.equalsIgnoreCase("null")) {
                Calendar firstConnectedDateCal = Calendar.getInstance();
                firstConnectedDateCal.setTime(fitnessUtility.parseFirstConnectedDate(result));
                dateFirstConnected = (Calendar) firstConnectedDateCal.clone();
            }
            getView().setUpDatePicker(dateHighlighted, dateFirstConnected);
        });
        serviceController.getDeviceFirstConnectedDate("nutrition");
    }

    /**
     * Rounded strings feed the remainder. For example, a target of "2000.4" becomes "2000" and
     * consumed "2150.6" becomes "2151", so the remainder is -151 and is shown red.
     */
    void updateCalorieDetails(HashMap<String, String> mapNutritionData) {
        String calorieTarget = getValidNutrientValue(mapNutritionData.get("CalorieTarget"));
        String calorieConsumed = getValidNutrientValue(mapNutritionData.get("Calories"));
        getView().setCalorieTargetValue(calorieTarget);
        getView().setCalorieConsumedValue(calorieConsumed);
        String calorieLeft = getCalorieLeftValue(calorieTarget, calorieConsumed);
        int color = getCalorieTextColor(calorieLeft);
        getView().setCalorieLeftValue(calorieLeft, color);
    }

    void updateNutritionDetails(HashMap<String, String> mapNutritionData) {
        try {
            prepareParticularNutritionDetails(mapNutritionData, regularNutrientsList, regularNutrientsValueList, MyFitnessConstants.REGULAR_NUTRIENTS);
            prepareParticularNutritionDetails(mapNutritionData, betterNutrientsList, betterNutrientsValueList, MyFitnessConstants.BETTER_NUTRIENTS);
            prepareParticularNutritionDetails(mapNutritionData, limitedNutrientsList, limitedNutrientsValueList, MyFitnessConstants.LIMITED_NUTRIENTS);
            getView().updateRegularNutritionValues(regularNutrientsList, regularNutrientsValueList);
            getView().updateBetterNutritionValues(betterNutrientsList, betterNutrientsValueList);
            getView().updateLimitedNutritionValues(limitedNutrientsList, limitedNutrientsValueList);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while populating nutrientsList");
        }
    }

    /**
     * Clearing first stops rows from the previous day lingering. Rows follow the order of
     * nutrientArray, and keys absent from the map are skipped.
     */
    void prepareParticularNutritionDetails(HashMap<String, String> mapNutritionData, ArrayList<String> nutrientList, ArrayList<String> nutrientValueList, String[] nutrientArray) {
        nutrientList.clear();
        nutrientValueList.clear();
        for (String key : nutrientArray) {
            if (mapNutritionData.containsKey(key)) {
                nutrientList.add(key);
                nutrientValueList.add(getValidNutrientValue(mapNutritionData.get(key)));
            }
        }
    }

    /**
     * Returns an empty string for a null array or a position outside it instead of throwing.
     */
    String getNutrient(String[] nutrientList, int position) {
        if (nutrientList != null && position >= 0 && nutrientList.length > position)
            return nutrientList[position];
        return "";
    }

    String getCalorieLeftValue(String calorieTarget, String calorieConsumed) {
        String calorieLeft = null;
        try {
            // A "- -" on either side makes parseDouble throw, so any missing value turns the
            // remainder into "- -".
            calorieLeft = String.valueOf(Math.round((Double.parseDouble(calorieTarget) - Double.parseDouble(calorieConsumed))));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while calculating Calorie Left");
            calorieLeft = "- -";
        }
        return calorieLeft;
    }

    int getCalorieTextColor(String calorieLeft) {
        // Only a negative remainder is red; zero and "- -" both use the green resource colour.
        if (!calorieLeft.equalsIgnoreCase("- -") && (Integer.parseInt(calorieLeft) < 0)) {
            return Color.RED;
        } else {
            return getView().getActivityContext().getColor(R.color.graph_green);
        }
    }

    /**
     * Numeric text is rounded half up, so "12.5" gives "13". Other non-numeric text makes
     * parseDouble throw, and that exception is left to the caller.
     */
    String getValidNutrientValue(String value) {
        if (value == null || value.equalsIgnoreCase("null") || value.isEmpty() || value.equalsIgnoreCase("- -")) {
            value = "- -";
        } else {
            value = String.valueOf(Math.round(Double.parseDouble(value)));
        }
        return value;
    }

    /**
     * Every request builds its own controller here, so each callback is tied to exactly one call.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    HashMap<String, String> getMapNutritionData() {
        return mapNutritionData;
    }

    /**
     * Replaces the lower date bound without touching the view or the arrows.
     */
    void setDateFirstConnected(Calendar cal) {
        this.dateFirstConnected = cal;
    }
}
