/*
 * Holds the signed-in session as mutable static fields that screens read and assign directly, next
 * to string keys and fixed values. The session objects start empty or null and live only as long
 * as the process; the one value written out here is the signed-in flag from updateLoggedInStatus.
 * Once the Application registers focusTracker, it keeps a weak reference to the resumed activity,
 * which activityInFocus() returns.
 */
package com.drasatia.alwayson.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drasatia.alwayson.coaching.TrackerGoalData;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.welcome.data.WelcomeExperienceAttributes;
import com.drasatia.alwayson.features.chatbot.domain.entities.WellnessCompanionEntity;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.CoachDetails;
import com.drasatia.alwayson.services.ServicesModel.LoggedInUser;
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationSettings;
import com.drasatia.alwayson.services.ServicesModel.MyProfile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The signed-in session held in memory, and the preference and extra keys shared by the screens.
 */
public class AlwaysOnConstants {

    // ---- keys ----
    public static final String LOGIN_REMEMBER_USERNAME = "login_remember_username";
    public static final String APP_UPDATE_SHOWN_ON_APP_LAUNCH = "app_update_shown_on_app_launch";
    /** Written by clearAllStaticData under the key LogoutTask hands it. */
    public static final String APP_IS_INSTALLED = "app_installed_flag";
    public static final String WELCOME_SCREEN_SHOWN_DATE = "welcome_screen_shown_date";
    public static final String WELCOME_SCREEN_PREVIOUS_VERSION = "welcome_screen_previous_version";
    public static final String WELCOME_SCREEN_FRESH_INSTALL_POPUP = "welcome_screen_fresh_install_popup";
    public static final String SELECTED_CHALLENGE_OBJECT = "selected_challenge_object";
    public static final String EXTRA_IS_REGISTRATION_FLOW = "is_registration_flow";
    public static final String EXTRA_USERNAME = "username";

    // ---- fixed values ----
    public static final String defaultSupportPhone = "1-800-555-0100";
    /** How long a cached dashboard, challenge, reward or program list stays valid, in ms. */
    public static final long CACHE_LIFE_TIME = 5 * 60 * 1000L;
    /** Until this time of day ("hh:mm:a") yesterday's trackers can still be entered. */
    public static final String YESTERDAY_TRACKER_TRACKING_CUT_OFF_TIME = "11:00:AM";
    /** Path between the service URL and an image's path on the server. */
    public static final String STR_IMAGE_DOWNLOAD_APPEND_URL = "/api/image/";
    public static final boolean GOOGLE_FIT_ENABLED = true;

    // ---- the session ----
    public static LoggedInUser loggedInUser = new LoggedInUser();
    /**
     * These start as empty objects rather than null, so readers get default objects before a
     * session is loaded.
     */
    public static MemberConfigurationSettings memberConfiguration = new MemberConfigurationSettings();
    public static MyProfile myProfile = new MyProfile();
    public static CoachDetails coachDetails = new CoachDetails();
    /**
     * No initializer, so null until assigned; CustomManageStressCreatePlanAdapter dereferences it
     * in its constructor.
     */
    public static TrackerGoalData trackerGoalData;
    public static TrackersDataList trackerData;
    /**
     * The lists and the set below start empty and are shared by every reader.
     */
    public static ArrayList<Data> arrayListTrackerPostData = new ArrayList<>();
    public static ArrayList<ManageDevices> listBioDevices = new ArrayList<>();
    public static ArrayList<AggregateBioDeviceList> listOfConnectedDevices = new ArrayList<>();
    public static HealthAssessmentModel healthAssessmentModel;
    /** null while not known yet. */
    public static Boolean healthAssessmentCompleted;
    public static WelcomeExperienceAttributes welcomeAttributeData;
    public static WellnessCompanionEntity wellnessCompanionEntity;
    public static Set<String> recommendedTrackerEventValues = new HashSet<>();
    /**
     * These flags default to false and the count to 0 until set.
     */
    public static boolean isDeviceSuspended;
    public static boolean askForFeedback;
    public static boolean isPointsRedeemEnabled;
    public static int unread_message_count;
    /**
     * Read once from the default locale when the class loads; a later change of device language
     * does not update it unless it is assigned.
     */
    public static String language = Locale.getDefault().getLanguage();
    /**
     * Starts empty; the create-plan adapter uses it to pick the inactive goal and its coloured
     * image.
     */
    public static String LABEL_TITLE = "";
    public static String TERMS_OF_SERVICE = "";

    /**
     * Weak, so the remembered activity can still be collected after it is destroyed; starts
     * holding nothing.
     */
    private static WeakReference<Activity> focusedActivity = new WeakReference<>(null);

    /** The activity in front, or null when none is. */
    public static Activity activityInFocus() {
        // Can return null even after a resume if the activity has since been collected.
        return focusedActivity.get();
    }

    /** Tracks the activity in front for activityInFocus(); registered by the Application. */
    public static final Application.ActivityLifecycleCallbacks focusTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the remembered activity.
            focusedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Cleared only when the pausing activity is the one remembered, so a pause arriving
            // after another activity has resumed leaves the newer one in place.
            if (focusedActivity.get() == activity) {
                focusedActivity = new WeakReference<>(null);
            }
        }

        // The remaining callbacks do nothing; the interface requires them.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /** Records whether a member is signed in on this device. */
    public static void updateLoggedInStatus(Context context, boolean loggedIn) {
        // Stored under "isLoggedIn" in the ALWAYS_ON_ENCRYPTED preference; apply() queues the
        // write instead of waiting for it.
        PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit()
                .putBoolean("isLoggedIn", loggedIn).apply();
    }
}
