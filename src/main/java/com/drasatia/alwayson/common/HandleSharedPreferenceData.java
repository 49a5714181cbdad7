/*
 * Reads and writes app state kept in the ALWAYS_ON_ENCRYPTED store from PreferencesManager: an
 * installation id, the last known reward list as Gson JSON, the time of the last eligibility
 * check, and the token refresh date and window. The reward checks compare a freshly fetched list
 * with the stored one position by position. The time checks read a stored millisecond stamp, treat
 * a missing stamp (0) as "do it now", and otherwise test whether a threshold has passed. Writes
 * use apply(), so they are saved asynchronously.
 */
package com.drasatia.alwayson.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HandleSharedPreferenceData {

    /**
     * Days before the end of the token window at which a refresh becomes due.
     */
    private static final int REFRESH_TOKEN_THRESHOLD_WINDOW = 30;
    /**
     * Whole hours that must pass between eligibility checks.
     */
    private static final int TIME_WINDOW_HOUR = 1;


    //For Unique ID
    public static final String INSTALLATION_ID_KEY = "UniqueInstallation";
    /**
     * Returns "" when no id has been stored yet.
     */
    public static String getInstallationId(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString(INSTALLATION_ID_KEY,"");
    }
    public static void setInstallationId(Context context, String installId) {
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putString(INSTALLATION_ID_KEY, installId);
        editor.apply();
    }

    /**
     * True when, at some index, the latest and stored entries share a type id and the latest value
     * is higher; with stored [type 1, 10] and latest [type 1, 15] this gives true, but the same
     * types in a different order are skipped because only equal indexes are compared.
     */
    public static boolean isRewardsEarnedRecently(Context context, ArrayList<IncentiveModel> arrayListRewardsLatest) {
            ArrayList<IncentiveModel> arrayListRewardsPresent = getRewardDetails(context);
            if(rewardDetailsValid(arrayListRewardsPresent, arrayListRewardsLatest)){
                boolean isNewRewardEarned = false;
                for (int i = 0; i < arrayListRewardsLatest.size(); i++){
                    if((arrayListRewardsLatest.get(i).getTypeId() == arrayListRewardsPresent.get(i).getTypeId())){
                            if((arrayListRewardsLatest.get(i).getValue() > arrayListRewardsPresent.get(i).getValue())) {
                            isNewRewardEarned = true;
                            break;
                        }
                    }
                }
                if(isNewRewardEarned)
                    return true;
            }
        return false;

    }

    /**
     * Same index-by-index scan as isRewardsEarnedRecently, but returns the plan id of the first
     * entry whose value grew, or "" when none grew or the lists fail rewardDetailsValid.
     */
    public static String getRecentlyEarnedRewardsPlanId(Context context, ArrayList<IncentiveModel> arrayListRewardsLatest) {
        ArrayList<IncentiveModel> arrayListRewardsPresent = getRewardDetails(context);
        if(rewardDetailsValid(arrayListRewardsPresent, arrayListRewardsLatest)){
            for (int i = 0; i < arrayListRewardsLatest.size(); i++){
                if((arrayListRewardsLatest.get(i).getTypeId() == arrayListRewardsPresent.get(i).getTypeId())){
                    if((arrayListRewardsLatest.get(i).getValue() > arrayListRewardsPresent.get(i).getValue())) {
                        return arrayListRewardsLatest.get(i).getPlanId();
                    }
                }
            }
        }
        return "";
    }

    public static final String REWARD_EARNED = "RewardEarned";

    /**
     * Replaces the stored baseline, so run the comparisons above before storing the new list;
     * storing first makes them compare the list with itself and find nothing new.
     */
    public static void storeRewardDetails(Context context, ArrayList<IncentiveModel> arrayListRewards) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(arrayListRewards);

        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putString(REWARD_EARNED, jsonText);
        editor.apply();
    }

    /**
     * With nothing stored the string is "", for which Gson returns null, and rewardDetailsValid
     * then rejects the comparison.
     */
    private static ArrayList<IncentiveModel> getRewardDetails(Context context) {
        Gson gson = new Gson();
        String storeRewardString = getRewardDetailString(context);

        Type typeRewardEearned = new TypeToken<List<IncentiveModel>>(){}.getType();
        return gson.fromJson(storeRewardString, typeRewardEearned);
    }

    private static String getRewardDetailString(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString(REWARD_EARNED,"");
    }

    /**
     * Lists of different lengths are never compared, since the scans pair entries by index.
     */
    private static boolean rewardDetailsValid(ArrayList<IncentiveModel> arrayListRewardsPresent, ArrayList<IncentiveModel> arrayListRewardsLatest) {
        return ((arrayListRewardsLatest != null)
                && (arrayListRewardsPresent != null)
                && !arrayListRewardsLatest.isEmpty()
                && !arrayListRewardsPresent.isEmpty()
                && (arrayListRewardsLatest.size() == arrayListRewardsPresent.size()));
    }

    public static final String HOUR_ELIGIBILITY_CHECK = "ELIGIBILITY_CHECK_HOUR";
    /**
     * True when no check time is stored or at least TIME_WINDOW_HOUR whole hours have passed since
     * it; a check 90 minutes ago gives true, one 59 minutes ago gives false.
     */
    public static boolean isEligibilityCheckRequired(Context context) {
        return !(getEligibilityCheckHour(context) != 0 &&
                !isEligibilityThresholdTimePassed(getEligibilityCheckHour(context), TIME_WINDOW_HOUR));
    }

    private static long getEligibilityCheckHour(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getLong(HOUR_ELIGIBILITY_CHECK, 0);
    }

    /**
     * Expects epoch milliseconds, the same clock Calendar.getTimeInMillis uses when the time is
     * compared.
     */
    public static void setEligibilityCheckHour(Context context, long timeInMilliSeconds) {
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putLong(HOUR_ELIGIBILITY_CHECK, timeInMilliSeconds);
        editor.apply();
    }

    /**
     * Integer division drops partial hours, so 119 minutes counts as 1 hour; a fromTime in the
     * future gives a negative difference and returns false.
     */
    private static boolean isEligibilityThresholdTimePassed(long fromTime, int windowTime) {
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = Calendar.getInstance();
        calSet.setTimeInMillis(fromTime);
        long milliDiff = calNow.getTimeInMillis() - calSet.getTimeInMillis();
        long milliSecondsDiff = milliDiff / 1000;
        long minutesDiff = milliSecondsDiff / 60;
        long hourDiff = minutesDiff / 60;
        return hourDiff >= windowTime;
    }

    //For Refresh Token Date
    public static final String REFRESH_TOKEN_DATE_KEY= "RefreshTokenDate";
    /**
     * True when no refresh date is stored or isTokenRefreshThresholdPassed reports the deadline
     * has gone by.
     */
    public static boolean isTokenRefreshRequired(Context context) {
        return !(getTokenRefreshDate(context) != 0 &&
                !isTokenRefreshThresholdPassed(context));
    }

    private static long getTokenRefreshDate(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getLong(REFRESH_TOKEN_DATE_KEY,0);
    }

    /**
     * Epoch milliseconds marking the start of the window checked by isTokenRefreshThresholdPassed.
     */
    public static void setTokenRefreshDate(Context context, long refreshTokenDateMillis) {
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putLong(REFRESH_TOKEN_DATE_KEY,refreshTokenDateMillis);
        editor.apply();
    }

    //For Refresh Token Window
    public static final String REFRESH_TOKEN_WINDOW_KEY = "RefreshTokenWindow";
    private static long getTokenRefreshWindow(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getLong(REFRESH_TOKEN_WINDOW_KEY,0);
    }

    /**
     * Stored in seconds; convertSecondsToDays turns it into days when the deadline is computed.
     */
    public static void setTokenRefreshWindow(Context context, long refreshWindowSeconds) {
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putLong(REFRESH_TOKEN_WINDOW_KEY,refreshWindowSeconds);
        editor.apply();
    }

    /**
     * The deadline is the stored date plus (window days − 30): a 7,776,000-second window is 90
     * days, so refresh is due 60 days after the date. A window of 0 or under 30 days makes the
     * offset negative, which puts the deadline before the stored date and makes a refresh due at
     * once.
     */
    private static boolean isTokenRefreshThresholdPassed(Context context) {
        Calendar calNow = Calendar.getInstance();
        int diffDays = convertSecondsToDays(getTokenRefreshWindow(context)) - REFRESH_TOKEN_THRESHOLD_WINDOW;
        Calendar calSet = Calendar.getInstance();
        calSet.setTimeInMillis(getTokenRefreshDate(context));
        calSet.add(Calendar.DAY_OF_YEAR, diffDays);
        return calNow.after(calSet);
    }

    /**
     * Truncates partial days, so 129,600 seconds (1.5 days) gives 1.
     */
    private static int convertSecondsToDays(long seconds) {
        if (seconds == 0)
            return 0;
        return (int)(seconds / (60 * 60 * 24));
    }

    // Preferred tiles
    public static final String PREFERRED_TILES = "PREFERRED_TILES";
}
