/*
 * Holds the event, category and parameter names the app reports to Firebase Analytics, and sends
 * events, screen views and non-fatal errors to Firebase through static helpers. Every triggerEvent
 * overload forwards to logEvent, which packs the optional label/value pair and group id into a
 * Bundle and logs it under the action name. One FirebaseAnalytics instance is created on first use
 * and kept in a static field shared by event and screen calls. Non-fatal errors skip Analytics and
 * go to Crashlytics as a wrapped Exception.
 */
package com.drasatia.alwayson.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GoogleAnalyticConstants {

    public static final String SELECTED_DATE_RANGE = "Selected_Date_Range";
    /**
     * Null until the first getFirebase call, then reused by every event and screen call for the
     * life of the process.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static final GoogleAnalyticConstants instance = new GoogleAnalyticConstants();
    public static final String MY_FITNESS = "My Fitness";
    /**
     * The spaces are part of these values, so TRACK_GOAL + "Sleep" + TRACKER gives "Track Sleep
     * Tracker"; trimming them would change the logged names.
     */
    public static final String TRACKER = " Tracker";
    public static final String TRACK_GOAL = "Track ";
    public static final String FAQS = "FAQs";
    public static final String CALL_NOW = "Call_Now";
    public static final String SEND_MESSAGE = "Send_Message";
    public static final String HA = "Health_Assessment";
    public static final String BP = "BP";
    public static final String CONNECT_DEVICE = " Connect";
    public static final String DISCONNECT_DEVICE = " Disconnect";
    public static final String DEVICE_SELECTED = "Selected";
    public static final String GOAL = " Goal";
    public static final String SETUP = "Setup ";
    public static final String CLOSE_GOAL = "Close ";

    //HA_URL_Error log
    public static String HA_URL_EMPTY_OR_NULL = "ha_url_empty_or_null";
    public static String HA_PARAMS_EMPTY = "ha_params_empty";

    //Messaging
    public static final String CONTACT_FOR_USERNAME = "Contact_for_Username";

    // Coaching banner
    public static final String ACTION_GET_STARTED_CLICKED = "CoachingBanner_GetStarted_Clicked";

    public static final String ACTION_CANCEL_CLICKED = "CoachingBanner_Cancel_Clicked";
    public static final String CATEGORY_COACHING_BANNER = "Coaching_Banner";
    public static final String COACH_SELECTED = "Coach_selected";
    public static final String EVENT_GET_STARTED_CLICKED = "Clicked on get started";
    public static final String EVENT_BANNER_DISMISSED = "Dismissed the banner";

    public static final String MANAGE_DEVICE = "Manage_Device";
    public static final String REMOVE_GOAL = "Remove_Goal";
    public static final String SETUP_GOAL = "Setup_Goal";
    public static final String DO_IT_LATER = "Do_it_later";
    public static final String PRESENT_DAY = "Present_Day";
    public static final String NEXT_DAY = "Next_Day";
    public static final String PREVIOUS_DAY = "Previous_Day";
    public static final String POINTS_HISTORY = "Points_History";
    public static final String MORE_INFO = "More_Info";
    public static final String CLOSE_GOAL_WITH_NOT_SURE = "Close_Goal_with_Not_Sure";
    public static final String GOAL_CREATION_CREATED = "Goal_Created";
    public static final String GOAL_CREATION_STEP_ONE = "Goal_Creation_Step1";
    public static final String GOAL_CREATION_GOAL_STATUS = "Goal_status";
    public static final String GOAL_CREATION_CURRENT_STATUS = "Current_status";
    public static final String GOAL_CREATION_STRESS_LEVEL = "Selected_Stress_level";
    public static final String GOAL_CREATION_SELECT_TARGET_DATE = "Select_Target_Date";
    public static final String GOAL_CREATION_SELECT_STEPS = "Select_Steps";

    // nutrition funnel
    public static final String NUTRITION_LANDING_PAGE = "Nutrition_Landing_Page";
    public static final String SUBMIT_DATA = "Submit_Data";
    public static final String NUTRITION_TOOL_TIP= "Tool_Tip";
    public static final String NUTRITION_HISTORY_PAGE= "Nutrition_History_Page";

    //login
    public static final String LOGIN = "Login";


    public static final String MOBILE_PRIVACY_POLICY = "Mobile Privacy Policy";
    public static final String MOBILE_TOS_ACCEPT = "Mobile TOS Accept";
    public static final String MOBILE_TOS_DECLINE = "Mobile TOS Decline";
    public static final String DEVICE_PRIVACY_POLICY = "Device Privacy Policy";
    public static final String DEVICE_TOS_ACCEPT = "Device TOS Accept";
    public static final String DEVICE_TOS_DECLINE = "Device TOS Decline";
    public static final String HA_PRIVACY_POLICY = "HA Privacy Policy";
    public static final String HA_TOS_ACCEPT = "HA TOS Accept";
    public static final String HA_TOS_DECLINE = "HA TOS Decline";
    public static final String ATTRIBUTIONS = "Attributions";
    public static final String FORGOT_PASSWORD = "Forgot Password";
    public static final String FORGOT_USERNAME = "Forgot Username";
    public static final String MEMBER_DETAILS_VALIDATION = "Registration_member_details_validation";
    public static final String CHANGE_PASSWORD = "Change password";
    public static final String SKIP_INTRO = "Skip_Intro";
    public static final String CANCEL = "Cancel";
    public static final String CREATE_PIN = "Pin_create";
    public static final String EXIT = "Exit";
    public static final String HELP_AND_SETTINGS = "Settings";
    public static final String DASHBOARD = "Dashboard";
    public static final String TERM_OF_SERVICE = "Term_of_Service";
    public static final String NOTIFICATION_SETTINGS = "Notification_Settings";
    public static final String LANGUAGE_SETTINGS_EN = "English";
    public static final String LANGUAGE_SETTINGS_ES = "Spanish";
    public static final String CONTACT_US = "Contact_Us";
    public static final String MESSAGING = "Messaging";
    /**
     * Same text as the parameter key logEvent uses for group ids.
     */
    public static final String GROUP_ID = "Group_Id";
    /**
     * The leading underscore lets this be appended to another string, for example an id followed
     * by "_Group_Id_Name".
     */
    public static final String GROUP_DETAILS = "_Group_Id_Name";

    // My profile fragment
    public static final String MY_PROFILE_CAMERA = "Take_photo";
    public static final String MY_PROFILE_GALLERY = "Choose_from_gallery";
    public static final String MY_PROFILE_REMOVE = "Remove_photo";

    // Questionnaire
    public static final String NEXT_QUESTION = "Next_Question";
    public static final String PREVIOUS_QUESTION = "Previous_Question";


    /**
     * Private so the class is used only through its static members.
     */
    private GoogleAnalyticConstants() {
    }

    /**
     * Uses the application context so the cached instance never holds on to the Activity or other
     * Context passed by the first caller.
     */
    private static FirebaseAnalytics getFirebase(Context context) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        }

        return mFirebaseAnalytics;
    }

    /**
     * The category becomes the Bundle key and actionName the event name; with no value nothing is
     * added, so triggerEvent(ctx, CATEGORY_COACHING_BANNER, ACTION_CANCEL_CLICKED) logs
     * "CoachingBanner_Cancel_Clicked" with an empty Bundle.
     */
    public static void triggerEvent(Context context, String category, String actionName) {
        logEvent(context, actionName, category, null, null);

    }

    /**
     * Adds one parameter keyed by the category, so triggerEvent(ctx, SELECTED_DATE_RANGE, action,
     * "7") logs action with "Selected_Date_Range" = "7".
     */
    public static void triggerEvent(Context context, String category, String actionName, String value) {
        logEvent(context, actionName, category, value, null);
    }

    /**
     * A non-null groupId is added under "Group_Id" alongside the category/value pair.
     */
    public static void triggerEvent(Context context, String category, String actionName,
                                    String value, String groupId) {
        logEvent(context, actionName, category, value, groupId);
    }

    /**
     * Crashlytics records this as a non-fatal issue, and the stack trace it keeps starts in this
     * method, not in the caller.
     */
    public static void triggerNonFatalEvent(String description) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(description));
    }

    /**
     * The label/value pair is added only when both are non-null, so a null value drops the label
     * entirely rather than logging it empty; the action must be a valid Firebase event name or
     * Firebase rejects the event.
     */
    public static void logEvent(Context context, String action,
                                String label, String value, String groupId) {
        Bundle bundle = new Bundle();
        if (label != null && value != null) {
            bundle.putString(label, value);
        }
        if (groupId != null) {
            bundle.putString("Group_Id", groupId);
        }
        getFirebase(context).logEvent(action, bundle);
    }

    /**
     * Passes no class override, so Firebase reports the screen under the activity's own class.
     */
    public static void setScreenName(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName, null);
    }

    /**
     * The activity serves both as the Context for the lazy Firebase lookup and as the screen the
     * name is attached to.
     */
    public static void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        getFirebase(activity).setCurrentScreen(activity, screenName, screenClassOverride);
    }
}
