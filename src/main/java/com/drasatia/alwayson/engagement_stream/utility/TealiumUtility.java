/*
 * Wraps a named Tealium instance for screen-view analytics. createInstance registers it with a
 * fixed account, profile and environment, and triggerView sends a view event with five attributes
 * built by getMappedData. Portal and unique ids are written to and read from the same encrypted
 * preference store under shared keys, and group type is read from that store too. Each screen name
 * from the constants below is sent prefixed with a hyphenated, lower-case form of the app name.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Map;

public class TealiumUtility {

    private static final String TEALIUM_ACCOUNT = "YOUR_TEALIUM_ACCOUNT";
    private static final String TEALIUM_ENVIRONMENT = "prod";
    private static final String TEALIUM_INSTANCE = "tealium_main";
    private static final String TEALIUM_PROFILE = "YOUR_TEALIUM_PROFILE";
    private static final String TEALIUM_LOGIN_STATUS = "customer";

    /**
     * These are the keys in the encrypted preference store. The store methods and the getters use
     * the same strings, so renaming one changes which saved value is read.
     */
    public static final String UNIQUE_ID = "unique_id";
    public static final String PORTAL_ID = "portal_id";
    public static final String GROUP_TYPE = "group_type";

    public static final String REGENCE = "regence";
    public static final String ASURIS = "asuris";
    public static final String BEYOND_WELL = "beyondwell";

    public static final String SCREEN_NAME_NOTIFICATIONS_SETTING = "Notifications Setting";
    public static final String SCREEN_NAME_APP_LANGUAGE_SETUP = "App Language Setup";
    public static final String SCREEN_NAME_MANAGE_DEVICE = "Manage Devices and Apps";
    public static final String SCREEN_NAME_CHANGE_PASSWORD = "Change Password";
    public static final String SCREEN_NAME_ACCOUNT_DETAIL_UPDATE = "Edit Account Information";
    public static final String SCREEN_NAME_SET_CALORIE_TARGET = "Set Calorie Target";
    public static final String SCREEN_NAME_FEEDBACK = "Feedback";
    public static final String SCREEN_NAME_CONTACT_US = "Contact Us";
    public static final String SCREEN_NAME_ATTRIBUTIONS = "Attributions";

    public static final String SCREEN_NAME_LOGIN = "Login";
    public static final String SCREEN_NAME_PIN_ENTRY = "PIN Entry";
    public static final String SCREEN_NAME_HOME = "Home";
    public static final String SCREEN_NAME_QUICK_TRACKER = "Quick Tracker";
    public static final String SCREEN_NAME_MY_JOURNEY = "My Journey";
    public static final String SCREEN_NAME_TRACKERS_HOME = "Trackers Home";
    public static final String SCREEN_NAME_MESSAGING = "Coach Messages";
    public static final String SCREEN_NAME_MY_NUTRITION = "My Nutrition";
    public static final String SCREEN_NAME_MY_FITNESS = "My Fitness";
    public static final String SCREEN_NAME_SGP = "Self Guided Programs";
    public static final String SCREEN_NAME_HEALTH_ASSESSMENT = "Health Assessment";
    public static final String SCREEN_NAME_CHALLENGES = "Challenges";
    public static final String SCREEN_NAME_BADGES = "Badges";
    public static final String SCREEN_NAME_MY_COACH = "My Coach";
    public static final String SCREEN_NAME_CONNECTIONS = "Connections";
    public static final String SCREEN_NAME_SETTINGS = "Settings";
    public static final String SCREEN_NAME_NOTIFICATIONS = "Notifications";
    public static final String SCREEN_NAME_FAQ = "Frequently Asked Questions";
    public static final String SCREEN_NAME_INCENTIVES = "Incentives";
    public static final String SCREEN_NAME_INCENTIVE_HISTORY = "Incentive History";
    public static final String SCREEN_NAME_ELIGIBLE_ACTIVITIES = "Eligible Activities";
    public static final String SCREEN_NAME_MY_PROFILE = "My Profile";
    public static final String SCREEN_NAME_PROGRAM_SUMMARY = "Program Summary";

    /**
     * These values end in ': ', so appending a detail gives a labelled name; for example,
     * SCREEN_NAME_TRACKER_UPDATE + "Steps" yields "Track: Steps".
     */
    public static final String SCREEN_NAME_TRACKER_UPDATE = "Track: ";
    public static final String SCREEN_NAME_TRACKER_HISTORY = "Tracker History: ";
    public static final String SCREEN_NAME_TRACKER_GRAPH = "Tracker Graph: ";
    public static final String SCREEN_NAME_GOAL_VIEW = "Goal View: ";
    public static final String SCREEN_NAME_GOAL_SETUP = "Goal Setup: ";
    public static final String SCREEN_NAME_CHALLENGE_INACTIVE = "Challenge Detail: ";
    public static final String SCREEN_NAME_CHALLENGE_ACTIVE = "Active Challenge Detail: ";
    public static final String SCREEN_NAME_SGP_PROGRAM_OVERVIEW = "SGP: Program Overview: ";
    public static final String SCREEN_NAME_SGP_ENROLMENT = "SGP: Enrol: ";
    public static final String SCREEN_NAME_SGP_DAILY_VIEW = "SGP: Daily View: ";
    public static final String SCREEN_NAME_SGP_LESSON_IN_PROGRESS = "SGP: Lesson in Progress: ";
    public static final String SCREEN_NAME_SGP_MID_POINT_ASSESSMENT = "SGP: Mid Point Assessment: ";
    public static final String SCREEN_NAME_SGP_COMPLETION_ASSESSMENT = "SGP: Program Completion Assessment: ";
    public static final String SCREEN_NAME_SGP_PROGRESS = "SGP: Progress: ";

    /**
     * This must run before any tracked view, because triggerView looks up the instance by the same
     * TEALIUM_INSTANCE name.
     */
    public static void createInstance(Application application) {
        Tealium.createInstance(TEALIUM_INSTANCE, Tealium.Config.create(application, TEALIUM_ACCOUNT, TEALIUM_PROFILE, TEALIUM_ENVIRONMENT));
    }

    /**
     * Nothing is sent unless isTealiumEnabled returns true. The screen name goes out twice: plain
     * as the view name, and prefixed inside the data map.
     */
    public static void triggerView(Context context, String screenName) {
        if (isTealiumEnabled()) {
            Tealium.getInstance(TEALIUM_INSTANCE).trackView(screenName, getMappedData(context,screenName));
        }
    }

    public static boolean isTealiumEnabled() {
        return false;
    }


    /**
     * Builds the five tracked attributes. Preference values that were never saved are sent as
     * empty strings rather than left out.
     */
    private static Map<String, Object> getMappedData(Context context, String screenName) {
        Map<String, Object> data = new HashMap<>(5);
        data.put("app_audience", getGroupType(context));
        data.put("customer_login_status", TEALIUM_LOGIN_STATUS);
        data.put("portal_id", getPortalId(context));
        // Example: with an app name of "My App" and screenName "Home", this stores "my-app>>Home".
        data.put("screen_name", getScreenNamePrefix(context) + ">>" + screenName);
        data.put("unique_id", getUniqueId(context));
        return data;
    }

    private static String getScreenNamePrefix(Context context) {
        // Only spaces become hyphens, and toLowerCase uses the default locale. The string resource
        // is read again on each call.
        return context.getString(R.string.app_name).replace(" ", "-").toLowerCase();
    }

    /**
     * Returns an empty string until storePortalID has saved a value.
     */
    private static String getPortalId(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString(PORTAL_ID, "");
    }

    /**
     * Uses the same lookup as getPortalId, here for the value saved by storeUniqueID.
     */
    private static String getUniqueId(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString(UNIQUE_ID, "");
    }

    /**
     * Read with an empty-string default and sent as app_audience.
     */
    private static String getGroupType(Context context) {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString(GROUP_TYPE, "");
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * triggerView that follows already sees the new id.
     */
    public static void storePortalID(Context context, String portalID) {
        SharedPreferences.Editor editText = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editText.putString(PORTAL_ID, portalID);
        editText.apply();
    }

    /**
     * Writes under UNIQUE_ID; getUniqueId reads it back for the unique_id attribute.
     */
    public static void storeUniqueID(Context context, String uniqueId) {
        SharedPreferences.Editor editText = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editText.putString(UNIQUE_ID, uniqueId);
        editText.apply();
    }

}
