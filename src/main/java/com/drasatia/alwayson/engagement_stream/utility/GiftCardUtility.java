package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveActivityModel;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class GiftCardUtility {

    private final String TAG = getClass().getSimpleName();

    private static final String GIFT_CARD = "E-Gift Card";
    private final String KEY_GIFT_CARD_DATE = "GIFT_CARD_DATE";
    private final String KEY_GIFT_CARD_DETAIL = "GIFT_CARD_DETAIL";

    private Context context;
    private OnGiftCardsAvailable onGiftCardsAvailable;
    private String todayDate;

    /**
     * Matches on a case-sensitive substring of the type description. Entries with a null
     * description are skipped, and an empty list gives false.
     */
    public static boolean isGiftCardAvailable(ArrayList<EFIncentive> arrayListActivities) {
        for (EFIncentive eligibleActivities : arrayListActivities) {
            if (eligibleActivities.getIncentiveTypeDescription() != null && eligibleActivities.getIncentiveTypeDescription().contains(GIFT_CARD))
                return true;
        }
        return false;
    }

    /**
     * @param mContext:                 context of the calling activity
     * @param onGiftCardsAvailableObj : callback to inform whether or not GiftCard are available
     */
    public void checkGiftCards(Context mContext, OnGiftCardsAvailable onGiftCardsAvailableObj) {
        context = mContext;
        onGiftCardsAvailable = onGiftCardsAvailableObj;
        // This string is compared with the date stored under KEY_GIFT_CARD_DATE, so it must keep
        // the same "MM/dd/yyyy" format as storeGiftCardData writes, or every call goes to the
        // network.
        todayDate = new AlwaysOnDates().getCurrentDate(context, "MM/dd/yyyy");
        checkGiftCardDetail();
    }

    /**
     * Check for gift card availability in sharedPreference
     */
    private void checkGiftCardDetail() {
        // The stored result is reused only when it was written on today's date. Otherwise fresh
        // data is requested.
        if (isGiftCardDetailAvailableForToday())
            onGiftCardsAvailable.onGiftCardAvailable(isGiftCardDetailAvailable());
        else
            fetchEFIActivitiesDetails();
    }

    /**
     * Fetches EFIncentive Activities
     */
    private void fetchEFIActivitiesDetails() {
        // The listener reads context, callback and todayDate from fields, so the values from the
        // latest checkGiftCards call are the ones used.
        ServiceController serviceController = new ServiceController(context, null, (responseCode, response) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + responseCode + ", Eligible Activity Data :" + response);
            onEligibleActivitiesDetails(responseCode, response);
        });
        serviceController.getAvailableEFIncentives();
    }

    /**
     * Handles response of EFI Activities
     *
     * @param response: ESIncentive Activities response
     */
    private void onEligibleActivitiesDetails(int statusCode, String response) {
        try {
            // Only a 200 response with a non-blank body is cached. Other responses report false
            // without storing, so the next check asks the server again.
            if (statusCode == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                boolean isGiftCardAvailable = isGiftCardAvailable(extractDetails(response).getAvailableIncentives());
                storeGiftCardData(todayDate, isGiftCardAvailable);
                onGiftCardsAvailable.onGiftCardAvailable(isGiftCardAvailable);
            } else
                onGiftCardsAvailable.onGiftCardAvailable(false);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while parsing data");
        }

    }

    /**
     * Maps the response to EFIActivityModel
     *
     * @param response GetAvailableEFIncentives response
     * @return EFIncentiveActivityModel Model
     */
    private EFIncentiveActivityModel extractDetails(String response) {
        EFIncentiveActivityModel effActivityModel = new EFIncentiveActivityModel();
        try {
            Gson gson = new Gson();
            effActivityModel = gson.fromJson(response, EFIncentiveActivityModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the response");
        }
        return effActivityModel;
    }

    /**
     * Stores details of Gift Card in shared preference
     *
     * @param currentDate : todays date
     * @param giftCardAvailable : flag indicating the availability of gift card as incentive true or false
     */
    private void storeGiftCardData(String currentDate, boolean giftCardAvailable) {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // The date and the flag are written in one edit, so the stored flag always belongs to the
        // stored date. apply() updates memory at once and writes to disk in the background.
        preferencesEditor.putString(KEY_GIFT_CARD_DATE, currentDate);
        preferencesEditor.putBoolean(KEY_GIFT_CARD_DETAIL, giftCardAvailable);
        preferencesEditor.apply();
    }

    /**
     * gives information whether gift card detail is fetched for today
     *
     * @return boolean true or false
     */
    private boolean isGiftCardDetailAvailableForToday() {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        String storedDate = preferences.getString(KEY_GIFT_CARD_DATE, null);
        // The date holds only digits and slashes, so ignoring case has no effect.
        return (storedDate != null && storedDate.equalsIgnoreCase(todayDate));
    }

    /**
     * give information whether gift is detail fetched is true or false
     *
     * @return boolean true or false
     */
    private boolean isGiftCardDetailAvailable() {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // Defaults to false when no result has ever been stored.
        return preferences.getBoolean(KEY_GIFT_CARD_DETAIL, false);
    }

    public interface OnGiftCardsAvailable {

        /**
         * whether Gift card Available
         *
         * @param giftCardAvailable: flag for gift card availability
         */
        void onGiftCardAvailable(boolean giftCardAvailable);
    }
}
