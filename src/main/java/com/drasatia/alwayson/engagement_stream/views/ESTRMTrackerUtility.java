/*
 * Supports the tracker screens of the engagement stream: it holds shared codes and tracker GUID
 * constants and provides static helpers that format entry dates, build per-measurement Data lists
 * from a TrackersDataList, and turn the modified entries into a JSONArray through Gson for saving.
 * A typical save flow builds the list with getPostDataObject or getTrackerPostData, lets the
 * caller change the entries, and then serializes it with getTrackerUpdateJSONObject or
 * getTrackerUpdateJSONArray. Instance methods map raw tracker data onto goal models for blood
 * pressure, cholesterol, physical activity, nutrition and tobacco. The class reads
 * AlwaysOnConstants.memberConfiguration to choose tracker variants and writes
 * AlwaysOnConstants.askForFeedback.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.coaching.ActiveGoal;
import com.drasatia.alwayson.coaching.GoalUtility;
import com.drasatia.alwayson.coaching.TrackerGoalData;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.GoalStatus;
import com.drasatia.alwayson.services.ServicesModel.PhysicalActivityValue;
import com.drasatia.alwayson.services.ViewModel.BloodPressureTracker;
import com.drasatia.alwayson.services.ViewModel.CholesterolTracker;
import com.drasatia.alwayson.services.ViewModel.NutritionTracker;
import com.drasatia.alwayson.services.ViewModel.TobaccoTracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so the instance methods share no state and a new instance can be made for each
 * call.
 */
public class ESTRMTrackerUtility {
    public static final String GOAL_ID = "GoalId";
    public static final String TRACKER_GUID = "TrackerGuId";
    /**
     * Frequency codes 1 and 2 count as time-enabled in isTimeEnabled, which switches entry dates
     * to hour precision; code 3 and any other value give day precision.
     */
    public static final int TRACKING_FREQUENCY_MINUTE = 1;
    public static final int TRACKING_FREQUENCY_HOUR = 2;
    public static final int TRACKING_FREQUENCY_DAY = 3;
    public static final int MEASUREMENT_TRACKING_SOURCE_TRACKER = 13;
    public static final int MEASUREMENT_TRACKING_SOURCE_GUIDED_PROGRAMS = 27;
    public static final int MEASUREMENT_TRACKING_SOURCE_GOALS = 28;
    public static final int MEASUREMENT_TRACKING_SOURCE_CHALLENGES = 29;
    /**
     * Source type codes read by isTrackerBlended, isManualChallenge, isAutoChallenge and
     * isDeviceChallenge; isDeviceChallenge treats both AUTO and BLENDED as device-fed.
     */
    public static final int TRACKER_SOURCE_TYPE_MANUAL = 1;
    public static final int TRACKER_SOURCE_TYPE_AUTO = 2;
    public static final int TRACKER_SOURCE_TYPE_BLENDED = 3;
    /**
     * Compared against ProgramEnrollmentMeasurement.getMeasurementTypeId in getTrackerValue and
     * getTrackerUnit: switch and slider values are shown as text and get no unit, and every other
     * type is shown as a number.
     */
    public static final int MEASUREMENT_TYPE_EDIT_TEXT = 1;
    public static final int MEASUREMENT_TYPE_SWITCH = 2;
    public static final int MEASUREMENT_TYPE_SLIDER = 3;
    public static final int MEASUREMENT_TYPE_BP = -1;
    /**
     * Satisfaction slider positions run from 1 to 7; 0 means no position and falls through to the
     * slide prompt in getSatisfactionLevelEquivalent.
     */
    public static final int SATISFACTION_LEVEL_DISABLED = 0;
    public static final int SATISFACTION_LEVEL_STRONGLY_DISAGREE = 1;
    public static final int SATISFACTION_LEVEL_DISAGREE = 2;
    public static final int SATISFACTION_LEVEL_SLIGHTLY_DISAGREE = 3;
    public static final int SATISFACTION_LEVEL_NEITHER_AGREE_NOR_DISAGREE = 4;
    public static final int SATISFACTION_LEVEL_SLIGHTLY_AGREE = 5;
    public static final int SATISFACTION_LEVEL_AGREE = 6;
    public static final int SATISFACTION_LEVEL_STRONGLY_AGREE = 7;
    public static final int MAX_RANGE_SATISFACTION_TRACKER = 7;
    /**
     * Stress slider positions run from 1 to 5; 0 means no position and falls through to the slide
     * prompt in getStressEquivalent.
     */
    public static final int STRESS_LEVEL_DISABLED = 0;
    public static final int STRESS_LEVEL_BARELY_ANY = 1;
    public static final int STRESS_LEVEL_LITTLE_BIT = 2;
    public static final int STRESS_LEVEL_SOME = 3;
    public static final int STRESS_LEVEL_QUITE_A_BIT = 4;
    public static final int STRESS_LEVEL_A_LOT = 5;
    public static final int MAX_RANGE_STRESS_TRACKER = 5;
    public static final String TEXT_CREATE_GOAL = "create_goal";
    public static final String TEXT_SAVE_TRACKER = "save_tracker";
    public static final String TEXT_UTC = "UTC";
    /**
     * Values for the DataSource field of posted entries; the Context overload of
     * getTrackerPostData always sends the SGP value 4.
     */
    public static final int REPORTED_DATA_SOURCE_ID_TRACKERS = 1;
    public static final int REPORTED_DATA_SOURCE_ID_CHALLENGES = 2;
    public static final int REPORTED_DATA_SOURCE_ID_GOALS = 3;
    public static final int REPORTED_DATA_SOURCE_ID_SGP = 4;
    /**
     * Matched as exact strings in isGoalConfigured and getTrackerNameInEnglish; the blended and
     * cups/oz variants resolve to the same goals and English names as their base trackers.
     */
    public static final String GUID_WEIGHT = "0607badc-01b2-4cf4-a662-b5daf0c3d3ea";
    public static final String GUID_BLENDED_WEIGHT = "cad4150b-f37d-43ad-a9a5-a5f160209b76";
    public static final String GUID_BLENDED_BP = "b25699f1-2418-4530-a510-3f1d97af13ca";
    public static final String GUID_BP = "2d8dbe51-7472-41e0-979d-88a97de30c9f";
    public static final String GUID_NUTRITION = "b459f803-6450-437e-af59-9639409ea923";
    public static final String GUID_STRESS = "9c014a47-3f9d-4c9a-b7e5-5c7bbabe38c4";
    public static final String GUID_GYM = "a056ba39-101a-4282-af8e-605f0822a756";
    public static final String GUID_CHOLESTEROL = "21af7916-ee5d-4cdc-a946-15598b611e55";
    public static final String GUID_TOBACCO = "efd73fe7-e676-47e9-857e-6532ed9adf82";
    public static final String GUID_ACTIVITY = "705641e3-47c5-430b-a867-765c4040b384";
    public static final String GUID_NUTRITION_CUPS_OZ_UNITS = "38bdbd93-c8e5-4634-a4f7-1624dbaefc33";
    /**
     * Two six-entry palettes of color resource ids for tracker graphs.
     */
    public static final int[] GRAPH_COLOR_CODES = {R.color.tracker_light_blue, R.color.tracker_graph_orange,
            R.color.tracker_green, R.color.tracker_dark_blue, R.color.tracker_dark_purple, R.color.tracker_dark_magenta};
    public static final int[] GRAPH_COLOR_CODES_UI_UX = {R.color.ui2022_primary_blue_600_opacity,
            R.color.ui2022_secondary_blue_600, R.color.ui2022_primary_blue, R.color.ui2022_secondary_blue,
            R.color.tracker_dark_purple, R.color.tracker_dark_magenta};
    /**
     * Two drawable ids, a plus icon at index 0 and a done icon at index 1.
     */
    public static final int[] IMAGES_ADD_REMOVE = {R.drawable.tracker_purple_plus_rounded,
            R.drawable.tracker_purple_done_rounded};
    private static final String TAG = ESTRMTrackerUtility.class.getSimpleName();
    /**
     * English keys returned by getEnglishVersionOfMeasurement, so the mapping methods can match
     * measurements without depending on the device language.
     */
    private static final String TOKEN_FRUITS = "Fruits";
    private static final String TOKEN_VEGETABLES = "Vegetables";
    private static final String TOKEN_GRAINS = "Grains";
    private static final String TOKEN_DAIRY = "Dairy";
    private static final String TOKEN_PROTEIN = "Protein";
    private static final String TOKEN_LDL = "LDL";
    private static final String TOKEN_HDL = "HDL";
    private static final String TOKEN_TRIGLYCERIDES = "Triglycerides";
    private static final String TOKEN_TOTAL_CHOLESTEROL = "Total Cholesterol";
    private static final String TOKEN_CARDIO = "Cardio";
    private static final String TOKEN_STRENGTH_TRAINING = "Strength Training";
    private static final String TOKEN_STRETCHING = "Stretching";

    /**
     * Uses the character count of the maximum range value as written by String.valueOf, so a
     * maximum written as "500" allows 3 characters.
     */
    public static int getEditTextMaxLength(TrackerMeasurement measurement) {

        return String.valueOf(measurement.getMaxRangeValue()).length();
    }

    /**
     * Returns a SimpleDateFormat pattern, not a formatted date. The hourly pattern uses a quoted
     * '00' for the minutes, so any time displays on the hour. The result is then passed through
     * getLocalizedTimeFormat, which replaces it when the preferred language is Spanish.
     */
    public static String getTrackerTimeFormat(Context context, boolean isTimeTracker) {
        String timeFormat;
        if (isTimeTracker) {
            timeFormat = "EEE, dd MMM, yyyy hh:'00' aa";
        } else {
            timeFormat = "EEEE, dd MMM, yyyy";
        }

        timeFormat = getLocalizedTimeFormat(context, timeFormat, isTimeTracker);

        return timeFormat;
    }

    /**
     * Matches getTrackerTimeFormat except that the day-only pattern is the shorter month-first
     * "MMM dd, yyyy"; the Spanish override applies in the same way.
     */
    public static String getChallengeTrackerTimeFormat(Context context, boolean isTimeTracker) {
        String timeFormat;
        if (isTimeTracker) {
            timeFormat = "EEE, dd MMM, yyyy hh:'00' aa";
        } else {
            timeFormat = "MMM dd, yyyy";
        }

        timeFormat = getLocalizedTimeFormat(context, timeFormat, isTimeTracker);

        return timeFormat;
    }

    /**
     * Produces a UTC timestamp string for an entry. For example, 14:45 local time in a UTC+05:30
     * zone is first cut to 14:00 local and then written as 08:30 UTC. For a day tracker, local
     * midnight in that zone becomes 18:30 UTC on the previous day. Any exception, such as a null
     * date, returns an empty string.
     */
    public static String getTrackerEntryDate(int trackingFrequency, Date date) {
        String entryDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The hourly pattern keeps the hour and zeroes the minutes and seconds. The day
            // pattern quotes T00:00:00Z as a single literal, so only the date comes from the
            // Calendar.
            String pattern = isTimeEnabled(trackingFrequency) ? "yyyy-MM-dd'T'HH:00:00'Z'" : "yyyy-MM-dd'T00:00:00Z'";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            TimeZone tz = TimeZone.getDefault();
            simpleDateFormat.setTimeZone(tz);

            entryDate = simpleDateFormat.format(calendar.getTime());

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone(TEXT_UTC));
            // Parses the truncated string back with the same local pattern, where the trailing Z
            // is only a literal and does not mean UTC, and then reformats that instant in UTC.
            entryDate = simpleDateFormat1.format(simpleDateFormat.parse(entryDate));
        } catch (Exception ex) {
        }
        return entryDate;
    }

    public static boolean isTimeEnabled(int trackingFrequency) {

        // For example, 1 and 2 return true, while 3, 0 or any other code returns false.
        return trackingFrequency == TRACKING_FREQUENCY_MINUTE || trackingFrequency == TRACKING_FREQUENCY_HOUR;
    }

    /**
     * Changes each modified Data in place before adding it to the result. It copies the edited
     * value into value (the float value for decimal trackers), stamps the date, user id and
     * source, clears valueUpdated and detaches the measurement's data history so Gson does not
     * serialize it. Entries whose valueModified flag is false are skipped. An entry that throws is
     * logged and left out, so the array can be shorter than the list, and that entry may already
     * be partly changed.
     */
    public static JSONArray getTrackerUpdateJSONObject(String date, ArrayList<Data> arrayListPostData, TrackersDataList alwaysOnTrackerData, int sourceType) {

        JSONArray jsonObject = new JSONArray();
        for (Data data :
                arrayListPostData) {
            if (data.isValueModified()) {
                try {
                    data.setValue(data.getMeasurement().isDecimalTracker() ? data.getValueUpdatedFloat() : data.getValueUpdated());
                    data.setDataTime(date);
                    data.setUserId(alwaysOnTrackerData.getUserId());
                    data.setValueUpdated(null);
                    data.getMeasurement().setData(null);
                    data.setDataSource(sourceType);
                    Gson gson = new Gson();
                    jsonObject.put(new JSONObject(gson.toJson(data)));
                } catch (JSONException exec) {

                    AlwaysOnLogger.INSTANCE.logError(TAG, "JSONException while creating data for saving");
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting data from array for saving");
                }
            }
        }

        AlwaysOnLogger.INSTANCE.logEvent(TAG, "#####\n" + jsonObject);

        return jsonObject;
    }

    /**
     * Builds one Data per measurement, in measurement order. A measurement with no entries gets a
     * new Data wrapping it, marked unmodified and invalid. Otherwise the first stored entry is
     * reused as is, not copied, and marked modified and valid, so it is included again when the
     * list is serialized.
     */
    public static ArrayList<Data> getPostDataObject(TrackersDataList alwaysOnTrackerData) {

        TrackerMeasurement[] measurements = alwaysOnTrackerData.getTrackerMeasurements();

        ArrayList<Data> arrayList = new ArrayList<Data>();

        for (TrackerMeasurement measurement :
                measurements) {
            Data data = new Data();

            if (measurement.getData().length == 0) {
                data.setMeasurement(measurement);
                data.setValueModified(false);
                data.setValueValid(false);
            } else {
                data = measurement.getData()[0];
                data.setValueModified(true);
                data.setValueValid(true);
            }

            // For a reused entry, getMeasurement returns that entry's own measurement object, so
            // the name and decimal flag are copied onto it from the parent measurement.
            data.setUserId(alwaysOnTrackerData.getUserId());
            data.getMeasurement().setName(measurement.getName());
            data.getMeasurement().setAllowDecimal(measurement.isDecimalTracker());
            data.setTrackerGuid(alwaysOnTrackerData.getGuid());

            arrayList.add(data);
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Length of the array is " + arrayList.size());

        return arrayList;
    }

    /**
     * Works like getPostDataObject, but picks the entry whose time matches the given date, using
     * hour precision for time-enabled frequencies. The entry it picks is a copy, so later edits do
     * not touch the measurement's own array.
     */
    public static ArrayList<Data> getTrackerPostData(TrackersDataList alwaysOnTrackerData, String date) {
        TrackerMeasurement[] measurements = alwaysOnTrackerData.getTrackerMeasurements();

        ArrayList<Data> arrayList = new ArrayList<Data>();

        for (TrackerMeasurement measurement :
                measurements) {
            Data data = new Data();

            Data dataRequired = getDataForSelectedDate(measurement.getData(), date, isTimeEnabled(alwaysOnTrackerData.getTrackingFrequency()));

            // getDataForSelectedDate has already run, and a null data array there ends in its
            // catch and returns null, so the null and empty checks here only repeat what
            // dataRequired being null already covers.
            if (measurement.getData() == null || measurement.getData().length == 0 || dataRequired == null) {
                data.setMeasurement(measurement);
                data.setValueModified(false);
                data.setValueValid(false);
            } else {
                data = dataRequired;
                data.setValueModified(true);
                data.setValueValid(true);
            }

            data.setUserId(alwaysOnTrackerData.getUserId());
            data.getMeasurement().setName(measurement.getName());
            data.getMeasurement().setAllowDecimal(measurement.isDecimalTracker());
            data.setTrackerGuid(alwaysOnTrackerData.getGuid());

            arrayList.add(data);
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Length of the array is " + arrayList.size());

        return arrayList;
    }

    /**
     * Expects date as a local string starting with yyyy-MM-ddTHH. Hourly trackers compare the
     * first 13 characters, date plus hour, after converting each stored UTC time to the device
     * zone. Day trackers compare the first 10 characters of the raw stored time without converting
     * it. The first match is returned as a copy. A null array or too short a string is logged and
     * gives null; an empty conversion result throws at substring and also ends the search.
     */
    public static Data getDataForSelectedDate(Data[] data, String date, boolean isHourlyTracker) {

        try {
            for (Data obj :
                    data) {
                if (isHourlyTracker) {
                    String convertedUpdatedDate = ESTRMTrackerUtility.convertTimeToDeviceTimeZone(obj.getDataTime(), "yyyy-MM-dd'T'HH:mm:ss", true);
                    if (date.substring(0, 13).equalsIgnoreCase(convertedUpdatedDate.substring(0, 13))) {
                        return new Data(obj);
                    }
                } else {
                    String updatedDate = obj.getDataTime();
                    if (date.substring(0, 10).equalsIgnoreCase(updatedDate.substring(0, 10))) {
                        return new Data(obj);
                    }
                }

            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while processing date for tracker post data");
        }
        return null;
    }

    /**
     * Parses only the leading yyyy-MM-dd'T'HH:mm:ss part; SimpleDateFormat.parse ignores trailing
     * text such as a Z. With toUTC true the input is read as UTC and written in the device zone.
     * With toUTC false both sides use the device zone, so only the pattern changes. A parse
     * failure returns an empty string.
     */
    public static String convertTimeToDeviceTimeZone(String convertDate, String pattern, boolean toUTC) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (toUTC) {
                sdf.setTimeZone(TimeZone.getTimeZone(TEXT_UTC));
            }
            Date utcDate = sdf.parse(convertDate);

            SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
            TimeZone tz = TimeZone.getDefault();
            sdf1.setTimeZone(tz);
            return sdf1.format(utcDate);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Keeps only the entries whose date falls between the challenge start and end dates, with both
     * ends included. It replaces each measurement's data array in place and returns the same
     * object. Only ParseException is caught: if one occurs, measurements already filtered stay
     * filtered and the rest are left whole, and any other exception propagates.
     */
    public static TrackersDataList filterMeasurementData(TrackersDataList alwaysOnTrackerData, String startDate, String endDate) {
        AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
        ChallengesUtility challengesUtility = new ChallengesUtility();
        try {
            Date startDateChallenge = challengesUtility.getChallengeStartDate(startDate);
            Date endDateChallenge = challengesUtility.getChallengeEndDate(endDate);
            for (TrackerMeasurement tMeasurement : alwaysOnTrackerData.getTrackerMeasurements()) {
                ArrayList<Data> arrListData = new ArrayList<Data>(Arrays.asList(tMeasurement.getData()));
                ArrayList<Data> listMeasurement = new ArrayList<Data>();
                for (int index = 0; index < arrListData.size(); index++) {
                    Data data = arrListData.get(index);
                    // Reads just the yyyy-MM-dd part, so the comparison is by calendar day.
                    Date dateTime = alwaysOnDates.convertStringToDate(data.getDataTime(), "yyyy-MM-dd");
                    if (dateTime.compareTo(startDateChallenge) >= 0 && dateTime.compareTo(endDateChallenge) <= 0) {
                        listMeasurement.add(data);
                    }
                }

                tMeasurement.setData(listMeasurement.toArray(new Data[listMeasurement.size()]));
            }

        } catch (ParseException pEx) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
        return alwaysOnTrackerData;
    }

    /**
     * Sets the global askForFeedback flag from the response. A missing key gives false. A null or
     * blank response returns early and leaves the flag as it was, and unparseable JSON is logged
     * with the flag left unchanged.
     */
    public static void handleFeedBackResponse(String response) {

        if (response == null || response.trim().isEmpty()) {
            return;
        }

        try {
            JSONObject jsObject = new JSONObject(response);
            AlwaysOnConstants.askForFeedback = jsObject.has("allow_user_feedback") && jsObject.getBoolean("allow_user_feedback");

        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the feedback data!");
        }
    }

    /**
     * Rounds to at most one decimal. Locale.ROOT symbols keep the separator a dot so that
     * Float.parseFloat can read the result in any locale. DecimalFormat rounds half-even by
     * default, so 2.25 becomes 2.2 and 3.0 becomes 3, which is read back as 3.0.
     */
    public static float getRoundedFloat(float value) {

        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Float.parseFloat(df.format(value));
    }

    /**
     * Levels 1 to 5 map to labels; 0 and any out-of-range level return the slide-to-track prompt.
     */
    public static String getStressEquivalent(Context context, int level) {
        switch (level) {
            case STRESS_LEVEL_BARELY_ANY:
                return context.getString(R.string.txt_stress_barely_any_or_none);
            case STRESS_LEVEL_LITTLE_BIT:
                return context.getString(R.string.txt_stress_a_little_bit);
            case STRESS_LEVEL_SOME:
                return context.getString(R.string.txt_stress_some);
            case STRESS_LEVEL_QUITE_A_BIT:
                return context.getString(R.string.txt_stress_quite_a_bit);
            case STRESS_LEVEL_A_LOT:
                return context.getString(R.string.txt_stress_a_lot);
        }
        return context.getString(R.string.txt_slide_to_track_stress);
    }

    /**
     * 0 gives the "no" string and 1 gives the "yes" string; any other value is returned as plain
     * digits, for example "2".
     */
    public static String getGymEquivalent(Context context, int level) {
        switch (level) {
            case 0:
                return context.getString(R.string.text_no);
            case 1:
                return context.getString(R.string.text_yes);
        }
        return "" + level;
    }

    /**
     * Levels 1 to 7 map to the agreement labels; 0 and any other value return the slide-to-track
     * prompt.
     */
    public static String getSatisfactionLevelEquivalent(Context context, int level) {
        switch (level) {
            case SATISFACTION_LEVEL_STRONGLY_DISAGREE:
                return context.getString(R.string.txt_strongly_disagree);
            case SATISFACTION_LEVEL_DISAGREE:
                return context.getString(R.string.txt_disagree);
            case SATISFACTION_LEVEL_SLIGHTLY_DISAGREE:
                return context.getString(R.string.txt_slightly_disagree);
            case SATISFACTION_LEVEL_NEITHER_AGREE_NOR_DISAGREE:
                return context.getString(R.string.txt_neither_agree_nor_disagree);
            case SATISFACTION_LEVEL_SLIGHTLY_AGREE:
                return context.getString(R.string.txt_slightly_agree);
            case SATISFACTION_LEVEL_AGREE:
                return context.getString(R.string.txt_agree);
            case SATISFACTION_LEVEL_STRONGLY_AGREE:
                return context.getString(R.string.txt_strongly_agree);
        }

        return context.getString(R.string.txt_slide_to_track_satisfaction);
    }

    public static int getSeekbarStyle(boolean isStressTracker) {

        return isStressTracker ? R.drawable.custom_seekbar_style : R.drawable.custom_satisfaction_tracker_seekbar_style;
    }

    /**
     * Any value that does not parse as an integer, including null and decimals such as "3.0", is
     * logged and gives 0, which both slider scales show as the slide prompt.
     */
    public static int getSliderPosition(String value) {
        int position = 0;
        try {
            position = Integer.parseInt(value);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting slider position.");
        }
        return position;
    }

    public static String getSliderPositionText(Context context, boolean isStressTracker, int position) {

        return isStressTracker ? ESTRMTrackerUtility.getStressEquivalent(context, position) : ESTRMTrackerUtility.getSatisfactionLevelEquivalent(context, position);
    }

    /**
     * Expects a 1-based month. Calendar.MONTH is 0-based, so a raw Calendar month must be
     * incremented first. Values outside 1 to 12 return their digits, for example "13".
     */
    public static String getMonthEquivalent(Context context, int month) {
        String monthName;
        switch (month) {
            case 1:
                monthName = context.getString(R.string.month_january);
                break;
            case 2:
                monthName = context.getString(R.string.month_february);
                break;
            case 3:
                monthName = context.getString(R.string.month_march);
                break;
            case 4:
                monthName = context.getString(R.string.month_april);
                break;
            case 5:
                monthName = context.getString(R.string.month_may);
                break;
            case 6:
                monthName = context.getString(R.string.month_june);
                break;
            case 7:
                monthName = context.getString(R.string.month_july);
                break;
            case 8:
                monthName = context.getString(R.string.month_august);
                break;
            case 9:
                monthName = context.getString(R.string.month_september);
                break;
            case 10:
                monthName = context.getString(R.string.month_october);
                break;
            case 11:
                monthName = context.getString(R.string.month_november);
                break;
            case 12:
                monthName = context.getString(R.string.month_december);
                break;
            default:
                monthName = month + "";
                break;
        }

        return monthName;
    }

    /**
     * Maps a tracker GUID to the English goal titles checked through GoalUtility; an unknown GUID
     * returns false. A switch on a null String throws NullPointerException, so trackerGuid must
     * not be null.
     */
    public static boolean isGoalConfigured(String trackerGuid) {

        switch (trackerGuid) {
            case GUID_BLENDED_WEIGHT:
            case GUID_WEIGHT:
                return new GoalUtility().isGoalConfigured("Decrease Weight") ||
                        new GoalUtility().isGoalConfigured("Maintain Weight");
            case GUID_BLENDED_BP:
            case GUID_BP:
                return new GoalUtility().isGoalConfigured("Improve Blood Pressure");
            case GUID_STRESS:
                return new GoalUtility().isGoalConfigured("Manage Stress");
            case GUID_CHOLESTEROL:
                return new GoalUtility().isGoalConfigured("Improve Cholesterol");
            case GUID_NUTRITION_CUPS_OZ_UNITS:
            case GUID_NUTRITION:
                return new GoalUtility().isGoalConfigured("Improve Dietary Habits");
            case GUID_TOBACCO:
                return (new GoalUtility().isGoalConfigured("Quit Smoking / Tobacco Use") || new GoalUtility().isGoalConfigured("Quit Tobacco")
                        || new GoalUtility().isGoalConfigured("Maintain Tobacco-Free Status"));
            case GUID_ACTIVITY:
                return (new GoalUtility().isGoalConfigured("Improve Fitness") || new GoalUtility().isGoalConfigured("Improve Fitness Level"));

        }
        return false;
    }

    /**
     * Returns an English name that does not depend on the device language. An unknown GUID returns
     * an empty string, and a null GUID throws as in isGoalConfigured.
     */
    public static String getTrackerNameInEnglish(String trackerGuid) {

        switch (trackerGuid) {
            case GUID_BLENDED_WEIGHT:
            case GUID_WEIGHT:
                return "Weight";
            case GUID_BLENDED_BP:
            case GUID_BP:
                return "Blood Pressure";
            case GUID_STRESS:
                return "Stress";
            case GUID_CHOLESTEROL:
                return "Cholesterol";
            case GUID_NUTRITION_CUPS_OZ_UNITS:
            case GUID_NUTRITION:
                return "Nutrition";
            case GUID_TOBACCO:
                return "Tobacco";
            case GUID_ACTIVITY:
                return "Physical Activity";
        }

        return "";
    }

    /**
     * Returns the blended weight GUID only when memberConfiguration exists and enables it;
     * otherwise, including before configuration loads, it returns the manual weight GUID. The BP
     * and nutrition helpers below choose their variants the same way.
     */
    public static String getWeightGUID() {

        return AlwaysOnConstants.memberConfiguration != null && AlwaysOnConstants.memberConfiguration.isWeightBlendedTracker() ? GUID_BLENDED_WEIGHT : GUID_WEIGHT;
    }

    public static String getBloodPressureGUID() {

        return AlwaysOnConstants.memberConfiguration != null && AlwaysOnConstants.memberConfiguration.isBPCuffsEnabled() ? GUID_BLENDED_BP : GUID_BP;
    }

    public static String getNutritionGUID() {

        return AlwaysOnConstants.memberConfiguration != null && AlwaysOnConstants.memberConfiguration.isCupsOzNutritionTrackerConfigured() ? GUID_NUTRITION_CUPS_OZ_UNITS : GUID_NUTRITION;
    }

    public static boolean isTrackerBlended(int trackingSourceType) {

        return TRACKER_SOURCE_TYPE_BLENDED == trackingSourceType;
    }

    public static boolean isManualChallenge(int trackingSourceType) {
        return TRACKER_SOURCE_TYPE_MANUAL == trackingSourceType;
    }

    public static boolean isAutoChallenge(int trackingSourceType) {
        return TRACKER_SOURCE_TYPE_AUTO == trackingSourceType;
    }

    /**
     * Unlike isAutoChallenge, this also counts blended sources, which mix device data with manual
     * entries.
     */
    public static boolean isDeviceChallenge(int trackingSourceType) {
        return TRACKER_SOURCE_TYPE_AUTO == trackingSourceType || TRACKER_SOURCE_TYPE_BLENDED == trackingSourceType;
    }

    // Accepts numbers with up to minutesToDisplay integer digits and up to two decimals.
    public static InputFilter getInputFilterForEditText(final int minutesToDisplay) {

        // Accepts an edit only if the full resulting text matches the pattern. For example, with
        // minutesToDisplay 3, "123.45", ".5" and the empty string pass, while "1234" and "1.234"
        // are rejected. minutesToDisplay must be at least 1, because 0 makes the quantifier {0,-1}
        // and Pattern.compile throws.
        InputFilter inputFilter = new InputFilter() {
            Pattern unitPattern;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, final int dstart, final int dend) {
                // The filter receives only the change, so it applies that change to a copy of the
                // current text to test what the field would hold.
                StringBuilder stringBuilder = new StringBuilder(dest);
                stringBuilder.replace(dstart, dend, source
                        .subSequence(start, end).toString());

                unitPattern = Pattern.compile("(([0-9]{1})([0-9]{0," + (minutesToDisplay - 1) + "})?)?(\\.[0-9]{0,2})?");

                Matcher matcher = unitPattern.matcher(
                        stringBuilder.toString());

                // When the text would not match, a deletion (empty source) returns the removed
                // characters, which keeps them in place. For example, with minutesToDisplay 2,
                // deleting the dot from "1.55" would leave "155", so the deletion is undone. Typed
                // input is dropped by returning "", and null accepts the edit unchanged.
                if (!matcher.matches()) {
                    if (source.length() == 0) {
                        return dest.subSequence(dstart, dend);
                    }
                    return "";
                }
                return null;
            }

        };

        return inputFilter;
    }

    /**
     * A null value gives the empty-data marker from DSGPUtility. Switch and slider values are
     * truncated to int before lookup, so 4.7 reads as level 4. Other types are formatted by
     * DSGPUtility according to allowDecimal. Any exception is logged and leaves the initial empty
     * string.
     */
    public static String getTrackerValue(Context context, ProgramEnrollmentMeasurement measurement, boolean allowDecimal, Double value) {
        String trackerValue = "";

        try {

            if (value == null) {
                trackerValue = DSGPUtility.getEMPTY_DATA();
            } else if (measurement.getMeasurementTypeId() == MEASUREMENT_TYPE_SWITCH) {

                trackerValue = getGymEquivalent(context, value.intValue());
            } else if (measurement.getMeasurementTypeId() == MEASUREMENT_TYPE_SLIDER) {
                trackerValue = measurement.isStressTracker() ? getStressEquivalent(context, value.intValue())
                        : getSatisfactionLevelEquivalent(context, value.intValue());
            } else {
                trackerValue = new DSGPUtility().getValueAsString(allowDecimal, value);
            }


        } catch (Exception Ex) {
            AlwaysOnLogger.INSTANCE.logError("", "Exception while extracting latest tracked value");
        }
        return trackerValue;
    }

    /**
     * Switch and slider measurements have no unit and return an empty string. Otherwise goals use
     * getUnitText and tracked values use getUnit, with an exception logged and giving an empty
     * string.
     */
    public static String getTrackerUnit(boolean isGoal, ProgramEnrollmentMeasurement measurement) {
        String unitText = "";
        if (measurement.getMeasurementTypeId() == MEASUREMENT_TYPE_SWITCH
                || (measurement.getMeasurementTypeId() == MEASUREMENT_TYPE_SLIDER)) {
            return unitText;
        }

        try {
            unitText = isGoal ? measurement.getUnitText() : measurement.getUnit();
        } catch (Exception Ex) {
            AlwaysOnLogger.INSTANCE.logError("", "Exception while extracting latest tracked value");
        }
        return unitText;
    }

    public static boolean isWholeNumber(Float num) {

        // For example, 3.0 returns true and 3.5 returns false; a null argument throws when it is
        // unboxed.
        return Math.floor(num.floatValue()) == num.floatValue();
    }

    public boolean isValidValue(float value, int minValue, int maxValue) {
        // Both bounds are inclusive, so a value equal to minValue or maxValue is valid.
        if (minValue > value || value > maxValue) {
            return false;
        }
        return true;
    }

    /**
     * Decimal input is rounded to one place before the range check, so with a maximum of 5 the
     * input "5.04" becomes 5.0 and is accepted. In integer mode "4.5" fails to parse. Parse
     * failures and out-of-range values both return an empty string.
     */
    public String getValue(String strValue, boolean allowDecimal, int minValue, int maxValue) {
        String value = "";
        try {
            if (allowDecimal) {
                float num = getRoundedFloat(Float.parseFloat(strValue));
                if (isValidValue(num, minValue, maxValue)) {
                    value = String.valueOf(num);
                }
            } else {
                int num = Integer.parseInt(strValue);
                if (isValidValue(num, minValue, maxValue)) {
                    value = String.valueOf(num);
                }
            }
        } catch (Exception ex) {
        }

        return value;
    }

    /**
     * Similar to getTrackerUpdateJSONObject, but it sets no date or user id and always copies
     * getValueUpdated, never the float value. It changes the modified entries in place in the same
     * way, and any entry that fails is logged and left out.
     */
    public JSONArray getTrackerUpdateJSONArray(ArrayList<Data> arrayListTrackerData, int sourceType) {

        JSONArray jsonObjectDataList = new JSONArray();
        for (Data data :
                arrayListTrackerData) {
            if (data.isValueModified()) {
                try {
                    data.setValue(data.getValueUpdated());
                    data.setValueUpdated(null);
                    data.getMeasurement().setData(null);
                    data.setDataSource(sourceType);
                    Gson gson = new Gson();
                    jsonObjectDataList.put(new JSONObject(gson.toJson(data)));
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting data from array for saving");
                }
            }
        }

        AlwaysOnLogger.INSTANCE.logEvent(TAG, jsonObjectDataList.toString());

        return jsonObjectDataList;
    }

    /**
     * Reads only the first measurement. It sorts that measurement's data array in place with
     * Data.SortByDateWithNoTimeFormat, which reorders the caller's data, and returns the first
     * element's updated value as a string. A null list, no measurements or no entries returns an
     * empty string.
     */
    public String getMappedWeightTrackerData(TrackersDataList alwaysOnTrackerData) {

        if (alwaysOnTrackerData == null) {
            return "";
        }

        if (alwaysOnTrackerData.getTrackerMeasurements().length > 0) {
            Data[] weightDataArray = alwaysOnTrackerData.getTrackerMeasurements()[0].getData();
            Arrays.sort(weightDataArray, Data.SortByDateWithNoTimeFormat);
            if (weightDataArray.length > 0) {
                return "" + weightDataArray[0].getValueUpdated();
            }
        }
        return "";
    }

    /**
     * Treats measurement 0 as systolic and measurement 1 as diastolic by position, and pairs
     * entries at the same index in the order the arrays already have, without sorting. It builds
     * at most two rows, so three systolic entries give two rows.
     */
    public ArrayList<BloodPressureTracker> getMappedBPTrackerData(TrackersDataList alwaysOnTrackerData) {
        ArrayList<BloodPressureTracker> arrayList = new ArrayList<BloodPressureTracker>();

        Data[] sysDataArray = alwaysOnTrackerData.getTrackerMeasurements()[0].getData();
        Data[] diaDataArray = alwaysOnTrackerData.getTrackerMeasurements()[1].getData();

        int maxIndex = sysDataArray.length > 2 ? 2 : sysDataArray.length;

        for (int index = 0; index < maxIndex; index++) {
            BloodPressureTracker bloodPressureTracker = new BloodPressureTracker();

            bloodPressureTracker.setDate(sysDataArray[index].getDataTime());
            bloodPressureTracker.setSystolic(sysDataArray[index].getValueUpdated());
            bloodPressureTracker.setDiastolic(diaDataArray[index].getValueUpdated());

            arrayList.add(bloodPressureTracker);
        }

        return arrayList;
    }

    /**
     * Finds the four cholesterol measurements by English name and sorts each data array in place.
     * It then always builds exactly two trackers, for index 0 and 1; a value missing at an index
     * stays null and the date is never set. An exception is logged and returns whatever rows were
     * built before it.
     */
    public ArrayList<CholesterolTracker> getMappedCholesterolTrackerData(Context context, TrackersDataList alwaysOnTrackerData) {

        ArrayList<CholesterolTracker> arrayList = new ArrayList<CholesterolTracker>();
        Data[] totalArray = null;
        Data[] hdlArray = null;
        Data[] ldlArray = null;
        Data[] triArray = null;
        try {
            for (int i = 0; i < alwaysOnTrackerData.getTrackerMeasurements().length; i++) {
                TrackerMeasurement measurement = alwaysOnTrackerData.getTrackerMeasurements()[i];
                String measurementName = getEnglishVersionOfMeasurement(context, measurement.getName().trim());

                if (measurementName.equalsIgnoreCase(TOKEN_TOTAL_CHOLESTEROL)) {
                    totalArray = measurement.getData();
                    if (totalArray != null && totalArray.length > 0) {
                        Arrays.sort(totalArray, Data.SortByDateWithNoTimeFormat);
                    }
                }
                if (measurementName.equalsIgnoreCase(TOKEN_HDL)) {
                    hdlArray = measurement.getData();
                    if (hdlArray != null && hdlArray.length > 0) {
                        Arrays.sort(hdlArray, Data.SortByDateWithNoTimeFormat);
                    }
                }
                if (measurementName.equalsIgnoreCase(TOKEN_LDL)) {
                    ldlArray = measurement.getData();
                    if (ldlArray != null && ldlArray.length > 0) {
                        Arrays.sort(ldlArray, Data.SortByDateWithNoTimeFormat);
                    }
                }
                if (measurementName.equalsIgnoreCase(TOKEN_TRIGLYCERIDES)) {
                    triArray = measurement.getData();
                    if (triArray != null && triArray.length > 0) {
                        Arrays.sort(triArray, Data.SortByDateWithNoTimeFormat);
                    }
                }
            }

            int maxIndex = 2;

            for (int index = 0; index < maxIndex; index++) {
                CholesterolTracker tracker = new CholesterolTracker();

                tracker.setDate(null);
                tracker.setGoalTotalCholesterol(null);
                tracker.setGoalLdl(null);
                tracker.setGoalTriglycerides(null);
                tracker.setGoalHdl(null);

                if (totalArray != null && totalArray.length > index) {
                    tracker.setGoalTotalCholesterol("" + totalArray[index].getValueUpdated());
                }
                if (hdlArray != null && hdlArray.length > index) {
                    tracker.setGoalHdl("" + hdlArray[index].getValueUpdated());
                }
                if (ldlArray != null && ldlArray.length > index) {
                    tracker.setGoalLdl("" + ldlArray[index].getValueUpdated());
                }
                if (triArray != null && triArray.length > index) {
                    tracker.setGoalTriglycerides("" + triArray[index].getValueUpdated());
                }

                arrayList.add(tracker);
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing cholesterol tracker object for active cholesterol goal");
        }

        return arrayList;
    }

    /**
     * Sorts each data array in place and builds one row per entry, with a single field set in each
     * row. Rows are added in the order moderate cardio, vigorous cardio, strength, then
     * stretching. Strength and stretching values become true only when greater than 0.
     */
    public ArrayList<PhysicalActivityValue> getMappedPhysicalTrackerData(Context context, TrackersDataList alwaysOnTrackerData) {

        ArrayList<PhysicalActivityValue> arrayList = new ArrayList<PhysicalActivityValue>();
        Data[] cardioArray = null;
        Data[] vigorousArray = new Data[0];
        Data[] strengthArray = null;
        Data[] stretchingArray = null;
        try {
            for (int i = 0; i < alwaysOnTrackerData.getTrackerMeasurements().length; i++) {
                String measurementName = getEnglishVersionOfMeasurement(context, alwaysOnTrackerData.getTrackerMeasurements()[i].getName());

                if (measurementName.equalsIgnoreCase(TOKEN_CARDIO)) {
                    String name = alwaysOnTrackerData.getTrackerMeasurements()[i].getName();
                    Data[] data = alwaysOnTrackerData.getTrackerMeasurements()[i].getData();
                    Arrays.sort(data, Data.SortByDateWithNoTimeFormat);
                    // Both cardio kinds map to the Cardio token, so the raw localized name decides
                    // whether the entries are vigorous or moderate. If two moderate measurements
                    // are present, the later one replaces the earlier one.
                    if (name.equalsIgnoreCase(context.getString(R.string.v_cardio))
                            || name.equalsIgnoreCase(context.getString(R.string.vigorous_cardio_textview))) {
                        vigorousArray = data;
                    } else {
                        cardioArray = data;
                    }
                }
                if (measurementName.equalsIgnoreCase(TOKEN_STRENGTH_TRAINING)) {
                    strengthArray = alwaysOnTrackerData.getTrackerMeasurements()[i].getData();
                    Arrays.sort(strengthArray, Data.SortByDateWithNoTimeFormat);
                }
                if (measurementName.equalsIgnoreCase(TOKEN_STRETCHING)) {
                    stretchingArray = alwaysOnTrackerData.getTrackerMeasurements()[i].getData();
                    Arrays.sort(stretchingArray, Data.SortByDateWithNoTimeFormat);
                }
            }

            // A measurement that was never found leaves its array null (vigorous cardio's empty),
            // and looping over it throws into the catch. Rows built before that point are still
            // returned, so output can be partial.
            for (Data cardioData :
                    cardioArray) {

                PhysicalActivityValue physicalActivityValue = new PhysicalActivityValue();

                physicalActivityValue.setCreated_at(cardioData.getDataTime());

                physicalActivityValue.setModerate(cardioData.getValueUpdated());

                arrayList.add(physicalActivityValue);
            }

            for (Data vigorousData : vigorousArray) {
                PhysicalActivityValue physicalActivityValue = new PhysicalActivityValue();
                physicalActivityValue.setCreated_at(vigorousData.getDataTime());
                physicalActivityValue.setVigorous(vigorousData.getValueUpdated());
                arrayList.add(physicalActivityValue);
            }

            for (Data strengthData :
                    strengthArray) {

                PhysicalActivityValue physicalActivityValue = new PhysicalActivityValue();

                physicalActivityValue.setCreated_at(strengthData.getDataTime());

                physicalActivityValue.setStrength_training(strengthData.getValueUpdated() > 0 ? true : false);

                arrayList.add(physicalActivityValue);
            }

            for (Data stretchingData :
                    stretchingArray) {

                PhysicalActivityValue physicalActivityValue = new PhysicalActivityValue();

                physicalActivityValue.setCreated_at(stretchingData.getDataTime());

                physicalActivityValue.setStretching(stretchingData.getValueUpdated() > 0 ? true : false);

                arrayList.add(physicalActivityValue);
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing Physical activity tracker active goal data");
        }
        return arrayList;
    }

    /**
     * Compares the localized name with the app's string resources, ignoring case, and returns the
     * English token; the first branch that matches wins. An unrecognized name returns an empty
     * string, which matches none of the tokens.
     */
    private String getEnglishVersionOfMeasurement(Context context, String measurementName) {

        if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_fruit))
                || measurementName.equalsIgnoreCase(context.getString(R.string.txt_fruits))) {
            return TOKEN_FRUITS;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_grains))
                || measurementName.equalsIgnoreCase(context.getString(R.string.txt_whole_grains))) {
            return TOKEN_GRAINS;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_vegetables))) {
            return TOKEN_VEGETABLES;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_dairy))) {
            return TOKEN_DAIRY;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_proteins))
                || measurementName.equalsIgnoreCase(context.getString(R.string.txt_protein_foods))) {
            return TOKEN_PROTEIN;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.total_cholesterol))) {
            return TOKEN_TOTAL_CHOLESTEROL;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_hdl))) {
            return TOKEN_HDL;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_ldl))) {
            return TOKEN_LDL;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.txt_triglycerides))) {
            return TOKEN_TRIGLYCERIDES;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.cardio))
                || measurementName.equalsIgnoreCase(context.getString(R.string.vigorous_cardio_textview))
                || measurementName.equalsIgnoreCase(context.getString(R.string.v_cardio))
                || measurementName.equalsIgnoreCase(context.getString(R.string.m_cardio))
                || measurementName.equalsIgnoreCase(context.getString(R.string.moderate_cardio_textview))) {
            return TOKEN_CARDIO;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.strength))
                || measurementName.equalsIgnoreCase(context.getString(R.string.strength_training))) {
            return TOKEN_STRENGTH_TRAINING;
        } else if (measurementName.equalsIgnoreCase(context.getString(R.string.stretching_fitness))
                || measurementName.equalsIgnoreCase(context.getString(R.string.stretching))) {
            return TOKEN_STRETCHING;
        }

        return "";
    }

    /**
     * Looks only at the first active goal and collects the food groups that have a non-empty goal
     * value. With no goal data this set stays empty and no rows are produced.
     */
    public ArrayList<NutritionTracker> getMappedNutritionTrackerData(Context context, TrackerGoalData alwaysOnGoalData, TrackersDataList alwaysOnTrackerData) {

        ArrayList<NutritionTracker> arrayList = new ArrayList<NutritionTracker>();
        try {
            ArrayList<String> activeGoalMeasurements = new ArrayList<String>();

            if (alwaysOnGoalData != null && alwaysOnGoalData.getActive_goals() != null && !alwaysOnGoalData.getActive_goals().isEmpty()) {
                ActiveGoal activeGoal = alwaysOnGoalData.getActive_goals().get(0);
                GoalStatus goalStatus = activeGoal.getGoal();

                if (goalStatus.getFruit() != null && !goalStatus.getFruit().isEmpty()) {
                    activeGoalMeasurements.add(TOKEN_FRUITS);
                }
                if (goalStatus.getVegetables() != null && !goalStatus.getVegetables().isEmpty()) {
                    activeGoalMeasurements.add(TOKEN_VEGETABLES);
                }
                if (goalStatus.getGrains() != null && !goalStatus.getGrains().isEmpty()) {
                    activeGoalMeasurements.add(TOKEN_GRAINS);
                }
                if (goalStatus.getProtein() != null && !goalStatus.getProtein().isEmpty()) {
                    activeGoalMeasurements.add(TOKEN_PROTEIN);
                }
                if (goalStatus.getDairy() != null && !goalStatus.getDairy().isEmpty()) {
                    activeGoalMeasurements.add(TOKEN_DAIRY);
                }
            }

            for (int i = 0; i < alwaysOnTrackerData.getTrackerMeasurements().length; i++) {
                TrackerMeasurement measurement = alwaysOnTrackerData.getTrackerMeasurements()[i];
                // Each matched measurement yields at most one tracker row: its first entry after
                // sorting, and only when that entry's date equals today's. The row sets only that
                // food group, and the other groups stay 0.
                String measurementName = getEnglishVersionOfMeasurement(context, measurement.getName().trim());

                if (activeGoalMeasurements.contains(measurementName)) {
                    Data[] dataArray = measurement.getData();
                    if (dataArray.length > 0) {
                        Arrays.sort(dataArray, Data.SortByDateWithNoTimeFormat);
                        Data data = dataArray[0];

                        // Formatting today's date and parsing it back drops the time of day, so
                        // the comparison below is by date only.
                        Date todayDate = new AlwaysOnDates().convertStringToDate(new AlwaysOnDates().formatDate(new Date()));
                        Date trackerDate = new AlwaysOnDates().convertStringToDate(data.getDataTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

                        if (todayDate.compareTo(trackerDate) == 0) {

                            NutritionTracker tracker = new NutritionTracker();

                            tracker.setFruits(0);
                            tracker.setVegetables(0);
                            tracker.setWhole_grains(0);
                            tracker.setProtein_foods(0);
                            tracker.setDairy(0);

                            if (measurementName.equalsIgnoreCase(TOKEN_FRUITS)) {
                                tracker.setFruits(data.getValueUpdated());
                            }

                            if (measurementName.equalsIgnoreCase(TOKEN_VEGETABLES)) {
                                tracker.setVegetables(data.getValueUpdated());
                            }

                            if (measurementName.equalsIgnoreCase(TOKEN_GRAINS)) {
                                tracker.setWhole_grains(data.getValueUpdated());
                            }

                            if (measurementName.equalsIgnoreCase(TOKEN_PROTEIN)) {
                                tracker.setProtein_foods(data.getValueUpdated());
                            }

                            if (measurementName.equalsIgnoreCase(TOKEN_DAIRY)) {
                                tracker.setDairy(data.getValueUpdated());
                            }
                            arrayList.add(tracker);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing Nutrition tracker object for nutrition goal");
        }
        return arrayList;
    }

    /**
     * A measurement matches when either its raw name or its name with the last letter in
     * parentheses gives measurementName through getTobaccoTypeInEnglish. Only the first data entry
     * is used, without sorting, and each later match overwrites the date. Names must be non-empty,
     * because an empty name makes substring throw and nothing here catches it.
     */
    public TobaccoTracker getTobaccoTracker(Context context, String measurementName, TrackersDataList alwaysOnTrackerData) {

        TobaccoTracker tobacco = new TobaccoTracker();

        for (int i = 0; i < alwaysOnTrackerData.getTrackerMeasurements().length; i++) {
            TrackerMeasurement measurement = alwaysOnTrackerData.getTrackerMeasurements()[i];

            // Wraps the last character in parentheses, e.g. "Cigarettes" -> "Cigarette(s)"
            String measurementNameNew = measurement.getName().substring(0, measurement.getName().length() - 1);
            measurementNameNew = measurementNameNew.concat("(" + measurement.getName().substring(measurement.getName().length() - 1) + ")");

            if (measurementName.equalsIgnoreCase((new GoalUtility().getTobaccoTypeInEnglish(context, measurementNameNew)))
                    || measurementName.equalsIgnoreCase((new GoalUtility().getTobaccoTypeInEnglish(context, measurement.getName())))) {
                Data[] dataArray = measurement.getData();
                if (dataArray.length > 0) {
                    tobacco.setDate(dataArray[0].getDataTime());
                    // Only five English type names set a count; any other matching name sets the
                    // date and leaves every count unset.
                    if (measurementName.equalsIgnoreCase("Cigarette")) {
                        tobacco.setCigarette(dataArray[0].getValueUpdated());
                    } else if (measurementName.equalsIgnoreCase("Cigar")) {
                        tobacco.setCigar(dataArray[0].getValueUpdated());
                    } else if (measurementName.equalsIgnoreCase("Chew")) {
                        tobacco.setChew(dataArray[0].getValueUpdated());
                    } else if (measurementName.equalsIgnoreCase("Dip")) {
                        tobacco.setDip(dataArray[0].getValueUpdated());
                    } else if (measurementName.equalsIgnoreCase("Pipe")) {
                        tobacco.setPipe(dataArray[0].getValueUpdated());
                    }
                }
            }
        }

        return tobacco;
    }

    /**
     * Gathers the entries from every measurement, sorts them and returns the number of days
     * between now and the most recent entry date as a string. No entries, or any exception,
     * returns an empty string. An entry whose date fails to parse compares as equal and keeps its
     * position.
     */
    public String getMaintainTobaccoFreeDays(TrackersDataList alwaysOnTrackerData) {

        ArrayList<Data> lstData = new ArrayList<Data>();
        try {
            for (int i = 0; i < alwaysOnTrackerData.getTrackerMeasurements().length; i++) {
                TrackerMeasurement measurement = alwaysOnTrackerData.getTrackerMeasurements()[i];
                if (measurement.getData().length > 0) {
                    lstData.addAll(Arrays.asList(measurement.getData()));
                }
            }
            if (!lstData.isEmpty()) {
                // Newest entry first
                Collections.sort(lstData, new Comparator<Data>() {
                    @Override
                    public int compare(Data dataDate1, Data dataDate2) {
                        try {
                            return new AlwaysOnDates().convertStringToDate(dataDate2.getDataTime(), "yyyy-MM-dd'T00:00:00Z'")
                                    .compareTo(new AlwaysOnDates().convertStringToDate(dataDate1.getDataTime(), "yyyy-MM-dd'T00:00:00Z'"));
                        } catch (ParseException ex) {
                            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while sorting the tobacco list");
                        }
                        return 0;
                    }
                });
                Data data = lstData.get(0);
                Date todayDate = Calendar.getInstance().getTime();
                Date maxDate = new AlwaysOnDates().convertStringToDate(data.getDataTime(), "yyyy-MM-dd'T00:00:00Z'");
                return String.valueOf(new AlwaysOnDates().getDaysBetweenTwoDates(todayDate, maxDate));
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting recent usage of the tobacco days");
        }
        return "";
    }

    /**
     * Builds the JSON for a single program entry. Passing frequency 0 to getTrackerEntryDate
     * selects day precision, so DataTime is the local midnight of dateTime written in UTC. Value
     * is sent as the given string, and any failure is logged and returns the JSON built so far.
     */
    public JSONObject getTrackerPostData(Context context, Date dateTime, int measurementId, String value) {
        JSONObject data = new JSONObject();
        try {

            int source = ESTRMTrackerUtility.REPORTED_DATA_SOURCE_ID_SGP;
            data.put("UserId", ESUtility.getUserId(context));
            data.put("DataTime",
                    getTrackerEntryDate(0, dateTime));

            data.put("Measurement", new JSONObject().put("Id", measurementId));
            data.put("Value", value);
            data.put("DataSource", source);

        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating tracker post object");
        }
        return data;
    }

    /**
     * Both times are parsed with the "hh:mm:a" pattern alone, so only the time of day is compared
     * against the cut-off. It returns true only when the daily forecast info exists, yesterday's
     * tracker is not complete and the current time is before the cut-off. memberConfiguration must
     * be set, because only ParseException is caught.
     */
    public boolean isYesterdayTracker() {

        String currentTime = getDateOfToday();

        AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
        try {
            Date currentDate = alwaysOnDates.convertStringToDate(currentTime, "hh:mm:a");
            Date maxDate = alwaysOnDates.convertStringToDate(AlwaysOnConstants.YESTERDAY_TRACKER_TRACKING_CUT_OFF_TIME, "hh:mm:a");
            return AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo() != null &&
                    !AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo().isYesterdayTrackerComplete() &&
                    currentDate.before(maxDate);
        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
        return false;
    }

    /**
     * Returns the current time as hours, minutes and AM/PM marker, the form isYesterdayTracker
     * parses back.
     */
    public String getDateOfToday() {
        return AlwaysOnDates.getDateOfToday("hh:mm:a");
    }

    /**
     * Only a preferred language of "es" changes the result: it gets day-first patterns, and the
     * hourly one shows real minutes after an @. Every other language keeps the given pattern.
     */
    private static String getLocalizedTimeFormat(Context context, String timeFormat, boolean isTimeTracker) {
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        String locale;

        locale = alwaysOnUtilities.getPreferredLanguage();
        if (locale.equalsIgnoreCase("es")) {
            timeFormat = isTimeTracker ? "dd MMMM yyyy @ hh:mm aa" : "dd MMMM yyyy";
        }

        return timeFormat;
    }
}
