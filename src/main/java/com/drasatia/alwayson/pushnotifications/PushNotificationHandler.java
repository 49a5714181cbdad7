/*
 * Turns a push-notification request saved in the encrypted preferences into in-app navigation.
 * handlePushNotification reads the stored category and sends it to a screen, menu item, tracker or
 * goal flow. It then audits the notification with the server and removes the stored keys. Custom
 * notifications go through handleCustomPushNotification, which first rewrites goal values such as
 * "Close_Weight" into a goal action plus a goal name. Goal branches store the action and title in
 * static fields and open the matching tracker; handleGoalRelatedNotification later reads those
 * fields, checks them against the user's goal lists and opens the setup, annotation or close
 * screen.
 */
package com.drasatia.alwayson.pushnotifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.coaching.ImproveFitnessGoalActivity;
import com.drasatia.alwayson.coaching.ImproveFitnessGoalAnnotation;
import com.drasatia.alwayson.coaching.TrackerGoalData;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.BaseActivity;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.profile.app_information.AppInfoActivity;
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailActivity;
import com.drasatia.alwayson.engagement_stream.views.TrackersHomeActivity;
import com.drasatia.alwayson.goals.CloseGoalActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PushNotificationHandler {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Category name used by every analytics event this class sends through
     * GoogleAnalyticConstants.triggerEvent.
     */
    private final String GA_TAG = "Push Notification";
    private final PushNotificationUtility pushNotificationUtility;
    /**
     * Global marker that a push-driven flow is in progress. Nothing in this class sets it to true;
     * branches here only clear it when they finish. Goal branches that open a tracker leave it
     * set, and handleGoalRelatedNotification clears it later.
     */
    public static boolean isInvokedFromPushNotification = false;
    private final Context context;
    /**
     * Intent extra key, set to true when the enable prompt below opens
     * NotificationSettingsActivity.
     */
    public static final String IS_FROM_ALERT_EXTRA = "isFromAlert";
    /**
     * Static so the value outlives this handler instance: a goal branch stores it, and
     * handleGoalRelatedNotification and the public accessors read it later. It uses the
     * member-configuration spelling, e.g. "Improve Fitness Level", unless
     * getGoalTitleBasedOnLangPref rewrites it.
     */
    private static String requiredGoalTitle;
    /**
     * Branches here set it to "Goal_Setup", "Goal_Tracker" or "Goal_Close".
     * handleGoalRelatedNotification switches on it, so it must be set before that call.
     */
    private static String requiredGoalAction;

    /**
     * The context is kept for starting activities and showing toasts. Menu branches navigate only
     * when the context is a BaseActivity.
     */
    public PushNotificationHandler(Context context) {
        this.context = context;
        pushNotificationUtility = new PushNotificationUtility(context);
    }

    /**
     * Shows the shared progress dialog with localized loading text. handleTrackerPushNotification
     * dismisses it after opening a tracker.
     */
    public static void displayPushNotificationProcessDialog(Context context) {
        AlwaysOnUtilities.showProgressDialog(context, context.getResources().getString(R.string.loading), context.getResources().getString(R.string.please_wait));
    }

    public static void dismissPushNotificationProcessDialog(Context context) {
        AlwaysOnUtilities.dismissProgressDialog(context);
    }

    /**
     * Asks once whether to enable notifications. app_installed_flag records that the question was
     * answered, and both buttons set it, so later calls skip the dialog. "No" stores
     * gcmNotificationAllowed as "inactive" and opens the default fragment of a BaseActivity. "Yes"
     * stores "active" and opens NotificationSettingsActivity with the alert extra.
     */
    public static void notificationSettingsEnableAlert(final Context activityContext) {
        // The editor is created up front so both button handlers can share it.
        SharedPreferences encrypted_preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor editor = encrypted_preferences.edit();
        // The dialog is built only while the flag is still false.
        if (!encrypted_preferences.getBoolean("app_installed_flag", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setTitle(activityContext.getString(R.string.notification_enable_alert_title));
            // Because the dialog is not cancelable, back and outside taps do not dismiss it, and
            // the user must pick a button.
            builder.setCancelable(false)
                    .setNegativeButton(activityContext.getString(R.string.text_no), (dialog, id) -> {
                        // commit writes synchronously, so the answered flag is saved before the
                        // dialog closes and before any next screen opens.
                        editor.putBoolean("app_installed_flag", true);
                        editor.putString("gcmNotificationAllowed", "inactive");
                        editor.commit();
                        dialog.cancel();
                        if (activityContext instanceof BaseActivity) {
                            ((BaseActivity) activityContext).openDefaultFragment();
                        }
                    })
                    .setPositiveButton(activityContext.getString(R.string.text_yes), (dialog, id) -> {
                        editor.putBoolean("app_installed_flag", true);
                        editor.putString("gcmNotificationAllowed", "active");
                        editor.commit();
                        Intent intent = new Intent(activityContext, NotificationSettingsActivity.class);
                        intent.putExtra("nextActivity", "DashBoardActivity");
                        intent.putExtra(IS_FROM_ALERT_EXTRA, true);
                        activityContext.startActivity(intent);
                    });
            AlertDialog alert = builder.create();
            // The dialog is shown only when isApiThirtyThreeOrAbove returns false. Otherwise no
            // button is tapped, the flag stays false, and the dialog is built again on every call.
            if (!NotificationUtils.Companion.isApiThirtyThreeOrAbove()) {
                alert.show();
            }
        }
        editor.commit();
    }

    /**
     * Second half of a goal push: uses the static action and title stored by a goal branch, checks
     * them against goalData, and opens the matching goal screen for a result with activityId as
     * the request code, or shows the not-valid toast. Goal_Tracker needs the goal in the active
     * list with a target date not yet expired. Goal_Setup needs goalData present, room for more
     * goals, and the goal in the inactive list. Goal_Close needs the goal in the active list with
     * an expired target date. The context must be an Activity for startActivityForResult.
     */
    public static void handleGoalRelatedNotification(Context context, TrackerGoalData goalData, int activityId) {
        // Switching on a String throws NullPointerException when the value is null, so a goal
        // branch or setRequiredGoalAction must run first. Any other unlisted value falls to
        // default and opens nothing.
        switch (requiredGoalAction) {
            case "Goal_Tracker":
                if (isInsideActiveGoalList(goalData)) {
                    if (isActiveGoal(goalData)) {
                        Intent intent = new Intent(context, ImproveFitnessGoalAnnotation.class);
                        // getGoalTitleBasedOnLangPref runs before the next line reads
                        // requiredGoalTitle and may rewrite it. For "Improve Fitness Level" it
                        // stores "Improve Fitness", so intendedItem becomes "Improve Fitness"
                        // while intendedTitle gets the localized text.
                        intent.putExtra("intendedTitle", getGoalTitleBasedOnLangPref(context, requiredGoalTitle));
                        intent.putExtra("intendedItem", requiredGoalTitle);
                        ((Activity) context).startActivityForResult(intent, activityId);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                    }
                } else {
                    new LoginUtility().displayCustomErrorToast(context,
                            context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                }
                break;
            case "Goal_Setup":
                // goalData is null-checked here, and it must allow more goals before the inactive
                // list is searched.
                if (goalData != null && goalData.isCan_create_more_goal()) {
                    if (isInsideInactiveGoalList(goalData)) {
                        Intent intent = new Intent(context, ImproveFitnessGoalActivity.class);
                        intent.putExtra("intendedTitle", getGoalTitleBasedOnLangPref(context, requiredGoalTitle));
                        intent.putExtra("intendedItem", requiredGoalTitle);
                        ((Activity) context).startActivityForResult(intent, activityId);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                    }
                } else {
                    new LoginUtility().displayCustomErrorToast(context,
                            context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                }
                break;
            case "Goal_Close":
                if (isInsideActiveGoalList(goalData)) {
                    // Closing is offered only after the target date has passed; an active goal
                    // still within its date gets the toast.
                    if (isExpiredGoal(goalData)) {
                        Intent intent = new Intent(context, CloseGoalActivity.class);
                        intent.putExtra("intendedTitle", getGoalTitleBasedOnLangPref(context, requiredGoalTitle));
                        intent.putExtra("intendedItem", requiredGoalTitle);
                        ((Activity) context).startActivityForResult(intent, activityId);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                    }
                } else {
                    new LoginUtility().displayCustomErrorToast(context,
                            context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                }
                break;
            default:
                break;
        }
        AlwaysOnLogger.INSTANCE.logEvent("PushNotificationHandler", "Defaulted in handleGoalRelatedNotification");
        // Runs after every branch, so the goal flow is marked finished whether a screen opened, a
        // toast was shown or nothing matched.
        isInvokedFromPushNotification = false;
    }

    /**
     * Compares a member-configuration title with a title from the goal data, allowing for names
     * that differ between the two. Configured "Quit Tobacco" matches "Quit Smoking / Tobacco Use"
     * or "Quit Tobacco", and "Improve Fitness Level" matches only "Improve Fitness". Any other
     * title needs a case-insensitive equal, so "manage stress" matches "Manage Stress". The first
     * argument must not be null because it is switched on.
     */
    private static boolean isConfiguredGoalTitleMatchingGoalDataTitle(String goalTitleFromPreference, String goalTitleFromGoalData) {
        switch (goalTitleFromPreference) {
            case "Quit Tobacco":
                return (goalTitleFromGoalData.equalsIgnoreCase("Quit Smoking / Tobacco Use") ||
                        goalTitleFromGoalData.equalsIgnoreCase("Quit Tobacco"));
            case "Improve Fitness Level":
                return (goalTitleFromGoalData.equalsIgnoreCase("Improve Fitness"));
            default:
                return goalTitleFromPreference.equalsIgnoreCase(goalTitleFromGoalData);
        }
    }

    /**
     * Linear search of the active goals for one matching the static requiredGoalTitle, stopping at
     * the first hit. An empty list gives false.
     */
    private static boolean isInsideActiveGoalList(TrackerGoalData trackerGoalData) {
        boolean isInsideActiveGoalList = false;
        int active_goal_list_size = trackerGoalData.getActive_goals().size();
        if (active_goal_list_size > 0) {
            for (int i = 0; i < active_goal_list_size; i++) {
                if (isConfiguredGoalTitleMatchingGoalDataTitle(requiredGoalTitle, trackerGoalData.getActive_goals().get(i).getTitle())) {
                    isInsideActiveGoalList = true;
                    break;
                }
            }
        }
        return isInsideActiveGoalList;
    }

    /**
     * Same search over the inactive goals. Goal_Setup requires a match here, meaning the goal must
     * appear among the inactive goals.
     */
    private static boolean isInsideInactiveGoalList(TrackerGoalData trackerGoalData) {
        boolean isInsideInActiveGoalList = false;
        int inactive_goal_list_size = trackerGoalData.getInactive_goals().size();
        if (inactive_goal_list_size > 0) {
            for (int i = 0; i < inactive_goal_list_size; i++) {
                if (isConfiguredGoalTitleMatchingGoalDataTitle(requiredGoalTitle,
                        trackerGoalData.getInactive_goals().get(i).getTitle())) {
                    isInsideInActiveGoalList = true;
                    break;
                }
            }
        }
        return isInsideInActiveGoalList;
    }

    /**
     * Looks at the target date of the active goal matching requiredGoalTitle. It is "active" when
     * that date has not expired, and an empty list gives false.
     */
    private static boolean isActiveGoal(TrackerGoalData trackerGoalData) {
        boolean isActiveGoal = false;
        int active_goal_list_size = trackerGoalData.getActive_goals().size();
        if (active_goal_list_size > 0) {
            String targetDate = trackerGoalData.getActive_goals().get(indexOfRequiredActiveGoal(trackerGoalData)).getTarget_date();
            AlwaysOnDates AlwaysOnDates = new AlwaysOnDates();
            if (!AlwaysOnDates.isDateExpired(targetDate)) {
                isActiveGoal = true;
            }
        }
        return isActiveGoal;
    }

    /**
     * Mirror of isActiveGoal: true only when the matching active goal's target date has expired.
     * Goal_Close uses it so that only a finished goal can be closed.
     */
    private static boolean isExpiredGoal(TrackerGoalData trackerGoalData) {
        boolean isExpiredGoal = false;
        int active_goal_list_size = trackerGoalData.getActive_goals().size();
        if (active_goal_list_size > 0) {
            String targetDate = trackerGoalData.getActive_goals().get(indexOfRequiredActiveGoal(trackerGoalData)).getTarget_date();
            AlwaysOnDates AlwaysOnDates = new AlwaysOnDates();
            if (AlwaysOnDates.isDateExpired(targetDate)) {
                isExpiredGoal = true;
            }
        }
        return isExpiredGoal;
    }

    /**
     * Returns the position of the first active goal whose title matches requiredGoalTitle, or 0
     * when none does. In handleGoalRelatedNotification, list membership is checked before this is
     * reached, so a match exists on those paths.
     */
    private static int indexOfRequiredActiveGoal(TrackerGoalData trackerGoalData) {
        for (int i = 0; i < trackerGoalData.getActive_goals().size(); i++) {
            if (isConfiguredGoalTitleMatchingGoalDataTitle(requiredGoalTitle, trackerGoalData.getActive_goals().get(i).getTitle())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps a member-configuration goal title to its localized display string from resources. An
     * unknown title is logged and gives an empty string.
     */
    private static String getGoalTitleBasedOnLangPref(Context context, String goalTitle) {
        switch (goalTitle) {
            case "Maintain Tobacco-Free Status":
                return context.getString(R.string.coaching_title_maintain_tobacco);
            case "Improve Blood Pressure":
                return context.getString(R.string.coaching_title_improve_blood_pressure);
            case "Decrease Weight":
                return context.getString(R.string.coaching_title_decrease_weight);
            case "Quit Tobacco":
                return context.getString(R.string.coaching_title_quit_tobacco);
            case "Manage Stress":
                return context.getString(R.string.coaching_title_manage_stress);
            case "Improve Cholesterol":
                return context.getString(R.string.coaching_title_improve_cholesterol);
            case "Improve Fitness Level":
                // Side effect on shared state: the static title now holds "Improve Fitness", and
                // callers read it right after this returns.
                // isConfiguredGoalTitleMatchingGoalDataTitle then takes its default,
                // case-insensitive branch for later comparisons.
                requiredGoalTitle = "Improve Fitness";
                return context.getString(R.string.coaching_title_improve_fitness);
            case "Improve Dietary Habits":
                return context.getString(R.string.coaching_title_improve_dietary_habit);
            case "Maintain Weight":
                return context.getString(R.string.coaching_title_weight);
            default:
                AlwaysOnLogger.INSTANCE.logEvent("PushNotificationHandler",
                        "Push Notification goal title fetching defaulted.");
                return "";
        }
    }

    /**
     * Entry point; it does nothing unless "Push Message Category" is stored. It dispatches on that
     * category, audits the notification when an ID is stored and the category is not Custom_Type,
     * then removes the category, goal, ID and custom-type keys. Categories are matched exactly, so
     * both spellings of secure_message are listed. An unlisted category skips dispatch but is
     * still audited and cleared.
     */
    public void handlePushNotification() {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification");
        SharedPreferences encrypted_preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (encrypted_preferences.getString("Push Message Category", null) != null) {
            String pushNotificationCategory = encrypted_preferences.getString("Push Message Category", null);
            switch (pushNotificationCategory) {
                case "secure_message":
                case "Secure_Message":
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. Secure_Message");
                    startMessaging();
                    // startMessaging clears the flag only when messaging is off, so it is cleared
                    // here for the success path too.
                    isInvokedFromPushNotification = false;
                    break;
                case "Connections":
                    // The Connections, Challenge and program handlers clear the flag themselves.
                    handleConnectionsPushNotification();
                    break;
                case "Challenge":
                    handleChallengesNotifications();
                    break;
                case "SelfGuidedProgram":
                case "SelfGuidedProgramActive":
                    handleProgramsNotifications();
                    break;
                case "HA_Reminder":
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. HA_Reminder");
                    // startHealthAssessment does not touch the flag, so it is cleared here.
                    startHealthAssessment();
                    isInvokedFromPushNotification = false;
                    break;
                case "Goal_Setup":
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. Goal_Setup");
                    String goalNameSetUp = encrypted_preferences.getString("Push Message Goal", null);
                    String requiredGoalTitleSetUp = pushNotificationUtility.getGoalTitleForPushNotification(goalNameSetUp);
                    // Without a usable goal name (null, blank, or the literal text "null"),
                    // Goal_Setup opens the trackers home screen instead of a specific tracker.
                    if (goalNameSetUp != null && !goalNameSetUp.trim().isEmpty() && !goalNameSetUp.equalsIgnoreCase("null")) {
                        // On a configured goal, the action and title are stored for
                        // handleGoalRelatedNotification and the flag is left set; that method
                        // clears it later.
                        if (isGoalConfigured(requiredGoalTitleSetUp)) {
                            requiredGoalAction = "Goal_Setup";
                            requiredGoalTitle = requiredGoalTitleSetUp;
                            startTrackerActivity(requiredGoalTitleSetUp);
                        } else {
                            new LoginUtility().displayCustomErrorToast(context,
                                    context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                            isInvokedFromPushNotification = false;
                        }
                    } else {
                        Intent intent = new Intent(context, TrackersHomeActivity.class);
                        context.startActivity(intent);
                        isInvokedFromPushNotification = false;
                    }
                    // Sent for both outcomes, after the navigation or the toast.
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Setup_Goal");
                    break;
                case "Goal_Tracker":
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. Goal_Tracker");
                    String goalName = encrypted_preferences.getString("Push Message Goal", null);
                    String requiredGoalTitleTrack = pushNotificationUtility.getGoalTitleForPushNotification(goalName);
                    // Analytics label built from the mapped title; "Manage Stress" gives "Track
                    // Manage Stress Goal". It is sent before the configuration check, so
                    // unconfigured goals are counted too.
                    String GA_EVENT_TRACK = "Track" + " " + requiredGoalTitleTrack + " " + "Goal";
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_TRACK);
                    // Unlike Goal_Setup, there is no fallback for a missing goal name; the mapped
                    // title goes straight to isGoalConfigured.
                    if (isGoalConfigured(requiredGoalTitleTrack)) {
                        requiredGoalAction = "Goal_Tracker";
                        requiredGoalTitle = requiredGoalTitleTrack;
                        startTrackerActivity(requiredGoalTitleTrack);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                        isInvokedFromPushNotification = false;
                    }
                    break;
                case "Goal_Close":
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. Goal_Close");
                    String goalNameClose = encrypted_preferences.getString("Push Message Goal", null);
                    String requiredGoalTitleClose = pushNotificationUtility.getGoalTitleForPushNotification(goalNameClose);
                    // Same pattern as Goal_Tracker, with a "Close <title> Goal" label and the
                    // Goal_Close action.
                    String GA_EVENT_CLOSE_TRACK = "Close" + " " + requiredGoalTitleClose + " " + "Goal";
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_CLOSE_TRACK);
                    if (isGoalConfigured(requiredGoalTitleClose)) {
                        requiredGoalAction = "Goal_Close";
                        requiredGoalTitle = requiredGoalTitleClose;
                        startTrackerActivity(requiredGoalTitleClose);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                        isInvokedFromPushNotification = false;
                    }
                    break;
                case "Custom_Type":
                    // Custom notifications carry their target in the "Custom Type" key, and they
                    // are left out of the audit below.
                    handleCustomPushNotification();
                    break;
            }
            try {
                // The audit needs a category other than Custom_Type and a non-empty notification
                // ID. Any exception while building or sending it is logged, so the key removal
                // below still runs.
                if (!encrypted_preferences.getString("Push Message Category", null).equalsIgnoreCase(("Custom_Type"))) {
                    if (encrypted_preferences.getString("Push Notification Id", "").length() > 0) {
                        auditPushNotification(encrypted_preferences.getString("Push Message Category", null),
                                encrypted_preferences.getString("Push Notification Id", ""));
                    }
                }
            } catch (Exception ex) {
                AlwaysOnLogger.INSTANCE.logError(TAG,"Push Notification audit failed.!");
            }
            // Putting null removes each key, so the next call finds no category and returns
            // without dispatching. "Custom Type" may already hold a goal name written by
            // handleCustomPushNotification; it is removed here either way. Each removal is its own
            // asynchronous apply.
            encrypted_preferences.edit().putString("Push Message Category", null).apply();
            encrypted_preferences.edit().putString("Push Message Goal", null).apply();
            encrypted_preferences.edit().putString("Push Notification Id", null).apply();
            encrypted_preferences.edit().putString("Custom Type", null).apply();
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "End handlePushNotification");
    }

    /**
     * Opens the Challenges menu item when it is configured for the member. If it is configured but
     * the context is not a BaseActivity, nothing opens and no toast is shown. The flag is cleared
     * on every path.
     */
    private void handleChallengesNotifications() {
        if (ESUtility.isConfiguredMenuItem(context, "Challenges")) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) this.context).handleMenuItemClick("Challenges");
            }
        } else {
            new LoginUtility().displayCustomErrorToast(context,
                    context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
        }
        isInvokedFromPushNotification = false;
    }

    /**
     * Same logic for GuidedPrograms; it serves both the SelfGuidedProgram and
     * SelfGuidedProgramActive categories.
     */
    private void handleProgramsNotifications() {
        if (ESUtility.isConfiguredMenuItem(context, "GuidedPrograms")) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) this.context).handleMenuItemClick("GuidedPrograms");
            }
        } else {
            new LoginUtility().displayCustomErrorToast(context,
                    context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
        }
        isInvokedFromPushNotification = false;
    }

    /**
     * Acts only when "Custom Type" contains "Connections"; the "" default keeps contains from
     * failing when the key is absent. connectionsEnabled then chooses between the menu item and
     * the toast. Without the marker nothing is shown, but the flag is still cleared.
     */
    private void handleConnectionsPushNotification() {
        SharedPreferences encrypted_preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (encrypted_preferences.getString("Custom Type", "").contains("Connections")) {
            if (encrypted_preferences.getBoolean("connectionsEnabled", false)) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).handleMenuItemClick("Connections");
                }
            } else {
                new LoginUtility().displayCustomErrorToast(context,
                        context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
            }
        }
        isInvokedFromPushNotification = false;
    }

    /**
     * Handles Custom_Type notifications using the "Custom Type" key. Goal values are rewritten
     * first, then the value picks a goal flow, tracker, menu item or screen. Values not listed
     * fall through without navigation and leave isInvokedFromPushNotification unchanged.
     */
    private void handleCustomPushNotification() {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handleCustomPushNotification");
        SharedPreferences encrypted_preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (encrypted_preferences.getString("Custom Type", null) != null) {
            String pushNotificationCategory = encrypted_preferences.getString("Custom Type", null);
            String pushNotification = pushNotificationCategory;
            // Goal types arrive as "<Action>_<Goal>"; keep the goal part for the lookups below
            if (pushNotificationCategory.contains("Close_")) {
                // Keeps only the second underscore-separated segment: "Close_Weight" stores
                // "Weight" and dispatches as Goal_Close. A value with nothing after the underscore
                // has no second segment and throws ArrayIndexOutOfBoundsException. The checks use
                // contains and run in the order Close_, View_, Add_, so the first match wins.
                encrypted_preferences.edit().putString("Custom Type", pushNotificationCategory.split("_")[1]).apply();
                pushNotification = "Goal_Close";
            } else if (pushNotificationCategory.contains("View_")) {
                encrypted_preferences.edit().putString("Custom Type", pushNotificationCategory.split("_")[1]).apply();
                pushNotification = "Goal_Tracker";
            } else if (pushNotificationCategory.contains("Add_")) {
                encrypted_preferences.edit().putString("Custom Type", pushNotificationCategory.split("_")[1]).apply();
                pushNotification = "Goal_Setup";
            }
            switch (pushNotification) {
                case "Goal_Setup":
                    // Reads back the goal name just written above, so the goal cases see "Weight"
                    // rather than "Add_Weight".
                    String goalNameSetUp = encrypted_preferences.getString("Custom Type", null);
                    String requiredGoalTitleSetUp = pushNotificationUtility.getGoalTitleForPushNotification(goalNameSetUp);
                    // The label joins the mapped title; "Decrease Weight" gives "Setup Decrease
                    // Weight Goal".
                    String GA_EVENT_SETUP = "Setup" + " " + requiredGoalTitleSetUp + " " + "Goal";
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_SETUP);
                    if (isGoalConfigured(requiredGoalTitleSetUp)) {
                        requiredGoalAction = "Goal_Setup";
                        requiredGoalTitle = requiredGoalTitleSetUp;
                        startTrackerActivity(requiredGoalTitleSetUp);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                        isInvokedFromPushNotification = false;
                    }
                    break;
                case "Goal_Tracker":
                    // Same flow as the matching category in handlePushNotification, with the goal
                    // name taken from the rewritten custom key.
                    String goalName = encrypted_preferences.getString("Custom Type", null);
                    String requiredGoalTitleTrack = pushNotificationUtility.getGoalTitleForPushNotification(goalName);
                    String GA_EVENT_TRACK = "Track" + " " + requiredGoalTitleTrack + " " + "Goal";
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_TRACK);
                    if (isGoalConfigured(requiredGoalTitleTrack)) {
                        requiredGoalTitle = requiredGoalTitleTrack;
                        requiredGoalAction = "Goal_Tracker";
                        startTrackerActivity(requiredGoalTitleTrack);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                        isInvokedFromPushNotification = false;
                    }
                    break;
                case "Goal_Close":
                    String goalNameClose = encrypted_preferences.getString("Custom Type", null);
                    String requiredGoalTitleClose = pushNotificationUtility.getGoalTitleForPushNotification(goalNameClose);
                    String GA_EVENT_CLOSE_TRACK = "Close" + " " + requiredGoalTitleClose + " " + "Goal";
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_CLOSE_TRACK);
                    if (isGoalConfigured(requiredGoalTitleClose)) {
                        requiredGoalAction = "Goal_Close";
                        requiredGoalTitle = requiredGoalTitleClose;
                        startTrackerActivity(requiredGoalTitleClose);
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                        isInvokedFromPushNotification = false;
                    }
                    break;

                // Plain tracker targets open the tracker detail screen directly, with no goal
                // configuration check. The strings passed are the names
                // handleTrackerPushNotification switches on.
                case "BloodPressureTracker":
                    handleTrackerPushNotification("Blood Pressure");
                    break;
                case "CholesterolTracker":
                    handleTrackerPushNotification("Cholesterol");
                    break;
                case "TobaccoTracker":
                    handleTrackerPushNotification("Tobacco");
                    break;
                case "WeightTracker":
                    handleTrackerPushNotification("Weight");
                    break;
                case "NutritionTracker":
                    handleTrackerPushNotification("Nutrition");
                    break;
                case "PhysicalActivity":
                    handleTrackerPushNotification("Physical Activity");
                    break;
                case "StressTracker":
                    handleTrackerPushNotification("Stress");
                    break;

                // Dashboard records only an analytics event, under the Setup_Goal label, and
                // clears the flag; no screen is opened here.
                case "Dashboard":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Setup_Goal");
                    isInvokedFromPushNotification = false;
                    break;
                case "HA_Reminder":
                    startHealthAssessment();
                    isInvokedFromPushNotification = false;
                    break;
                case "MyFitness":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "My Fitness");
                    // Menu targets navigate only when the context is a BaseActivity; the flag is
                    // cleared either way. PointsHistory below opens the Incentives item.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).handleMenuItemClick("MyFitness");
                    }
                    isInvokedFromPushNotification = false;
                    break;
                case "PointsHistory":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Points_History");
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).handleMenuItemClick("Incentives");
                    }
                    isInvokedFromPushNotification = false;
                    break;
                case "Help_Settings":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Settings");
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).handleMenuItemClick("Settings");
                    }
                    isInvokedFromPushNotification = false;
                    break;
                case "TermsOfService":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Term_of_Service");
                    Intent tos_intent = new Intent(context, ActivityTermsOfService.class);
                    tos_intent.putExtra("extraTosType", "mobile");
                    context.startActivity(tos_intent);
                    isInvokedFromPushNotification = false;
                    break;
                case "CoachContactPageLeftNav":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Coach_selected");
                    // Coaching opens only when coachingEnabled is true in the encrypted
                    // preferences; otherwise the not-valid toast is shown.
                    if (encrypted_preferences.getBoolean("coachingEnabled", false)) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).handleMenuItemClick("Coaching");
                        }
                    } else {
                        new LoginUtility().displayCustomErrorToast(context,
                                context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
                    }
                    isInvokedFromPushNotification = false;
                    break;
                // Only clears the flag; nothing is opened for this target.
                case "NotificationSettings":
                    isInvokedFromPushNotification = false;
                    break;
                case "ManageDevices":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Manage_Device");
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).handleMenuItemClick("DeviceManagement");
                    }
                    isInvokedFromPushNotification = false;
                    break;
                case "secure_message":
                case "Secure_Message":
                    // Same messaging path as the category of the same name in
                    // handlePushNotification, whose name the log text uses.
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside handlePushNotification. Secure_Message");
                    startMessaging();
                    isInvokedFromPushNotification = false;
                    break;
                case "ContactUs":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Contact_Us");
                    context.startActivity(new Intent(context, SupportActivity.class));
                    isInvokedFromPushNotification = false;
                    break;
                case "Help":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "FAQs");
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).handleMenuItemClick("FAQs");
                    }
                    isInvokedFromPushNotification = false;
                    break;
                case "Attributions":
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Attributions");
                    context.startActivity(new Intent(context, AppInfoActivity.class));
                    isInvokedFromPushNotification = false;
                    break;
            }
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "End handleCustomPushNotification");
    }

    /**
     * Sends the audit JSON through ServiceController.auditPushNotification. The callback ignores
     * both codes, so the outcome is not used and nothing here waits on it.
     */
    private void auditPushNotification(String pushNotificationType, String pushNotificationIdToAudit) {
        ServiceController serviceController = new ServiceController(context,
                getJSONAuditObject(pushNotificationType, pushNotificationIdToAudit), (responseCode, statusCode) -> {
        });
        serviceController.auditPushNotification();
    }

    /**
     * Builds {"type_name": server key for the category, "push_notification_id": id}. On any
     * exception it logs and returns null, and that null is passed on to ServiceController.
     */
    private JSONObject getJSONAuditObject(String pushNotificationType, String pushNotificationIdToAudit) {
        JSONObject auditResJSONObject = null;
        try {
            auditResJSONObject = new JSONObject();
            auditResJSONObject.put("type_name", pushNotificationUtility.auditDotNetKeyForPushNotification(pushNotificationType));
            auditResJSONObject.put("push_notification_id", pushNotificationIdToAudit);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG,"auditDotNetPushNotificationTask failed.!");
            auditResJSONObject = null;
        }
        return auditResJSONObject;
    }

    /**
     * Opens the health assessment web screen with intendedItem "Health Assessment", then records
     * the analytics event. Callers clear the flag.
     */
    private void startHealthAssessment() {
        Intent intent = new Intent(context, HealthAssessmentWebActivity.class);
        intent.putExtra("intendedItem", "Health Assessment");
        context.startActivity(intent);
        GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Health_Assessment");
    }

    /**
     * Messaging opens only when the member configuration's show_messaging is true. On success the
     * flag is left for the caller to clear; on failure it is cleared here.
     */
    private void startMessaging() {
        if (AlwaysOnConstants.memberConfiguration.getShow_messaging()) {
            Intent intent = new Intent(context, FanButtonContentActivity.class);
            intent.putExtra("selectedItem", "Messaging");
            context.startActivity(intent);
            GoogleAnalyticConstants.triggerEvent(context,GA_TAG, "Messaging");
        } else {
            new LoginUtility().displayCustomErrorToast(context,
                    context.getString(R.string.txt_hmm), context.getString(R.string.notification_not_valid_msg));
            isInvokedFromPushNotification = false;
        }
    }

    /**
     * Opens TrackerDetailActivity for a tracker name such as "Weight", passing the tracker's GUID
     * as TrackerGuId. The flag is cleared before navigation. An unknown name is logged and opens
     * nothing, but the progress dialog is still dismissed and an event such as "Weight Tracker" is
     * still sent.
     */
    void handleTrackerPushNotification(String trackerItemToNavigate) {
        isInvokedFromPushNotification = false;
        switch (trackerItemToNavigate) {
            case "Blood Pressure":
                Intent intent = new Intent(context, TrackerDetailActivity.class);
                String guid;
                // Blood pressure, weight and nutrition GUIDs come from getter methods; the other
                // trackers use constants on ESTRMTrackerUtility.
                guid = ESTRMTrackerUtility.getBloodPressureGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Cholesterol":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_CHOLESTEROL;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Tobacco":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_TOBACCO;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Stress":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_STRESS;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Weight":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.getWeightGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Physical Activity":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_ACTIVITY;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Nutrition":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.getNutritionGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            default:
                AlwaysOnLogger.INSTANCE.logEvent("PushNotificationHandler", "handleTrackerPushNotification defaulted.!");
                break;
        }
        // Dismisses any dialog shown with displayPushNotificationProcessDialog, for every name
        // including unknown ones.
        dismissPushNotificationProcessDialog(context);
        String GA_EVENT_TAG_TRACKER = trackerItemToNavigate + " " + "Tracker";
        GoogleAnalyticConstants.triggerEvent(context,GA_TAG, GA_EVENT_TAG_TRACKER);
    }

    /**
     * Exact, case-sensitive membership test of a mapped title in the member's configured goals,
     * using List.contains on an array view; "Manage Stress" matches only that spelling. The
     * parameter shadows the static field, so the field is not changed.
     */
    private boolean isGoalConfigured(String requiredGoalTitle) {
        String[] goalItems = AlwaysOnConstants.memberConfiguration.getUser_configured_goals();
        List<String> goalList = Arrays.asList(goalItems);
        return goalList.contains(requiredGoalTitle);
    }

    /**
     * Opens the tracker that backs a configured goal title. Several goals share a tracker: both
     * tobacco goals use the tobacco GUID and both weight goals the weight GUID. An unknown title
     * is only logged, so no screen opens while the stored goal action and title remain.
     */
    private void startTrackerActivity(String requiredGoalTitle) {
        switch (requiredGoalTitle) {
            case "Improve Blood Pressure":
                Intent intent = new Intent(context, TrackerDetailActivity.class);
                String guid;
                guid = ESTRMTrackerUtility.getBloodPressureGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Improve Cholesterol":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_CHOLESTEROL;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Maintain Tobacco-Free Status":
            case "Quit Tobacco":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_TOBACCO;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Manage Stress":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_STRESS;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Maintain Weight":
            case "Decrease Weight":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.getWeightGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Improve Fitness Level":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.GUID_ACTIVITY;
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            case "Improve Dietary Habits":
                intent = new Intent(context, TrackerDetailActivity.class);
                guid = ESTRMTrackerUtility.getNutritionGUID();
                intent.putExtra("TrackerGuId", guid);
                context.startActivity(intent);
                break;
            default:
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Default state inside inside startTrackerActivity()");
                break;
        }
    }

    /**
     * Accessors for the shared goal state, so other classes can read what
     * handleGoalRelatedNotification will act on.
     */
    public static String getRequiredGoalAction() {
        return requiredGoalAction;
    }

    public static String getRequiredGoalTitle() {
        return requiredGoalTitle;
    }

    /**
     * A value other than the three goal actions makes handleGoalRelatedNotification take its
     * default branch; null makes its switch throw.
     */
    public static void setRequiredGoalAction(String requiredGoalAction) {
        PushNotificationHandler.requiredGoalAction = requiredGoalAction;
    }

    public static void setRequiredGoalTitle(String requiredGoalTitle) {
        PushNotificationHandler.requiredGoalTitle = requiredGoalTitle;
    }
}
