/*
 * Decides whether the screen the user is already on matches where an incoming push notification
 * would lead. Each check first compares a category or custom-type string, ignoring case, then asks
 * getTopActivityClassName for this app's foreground activity. Where that activity hosts fragments,
 * it also asks ESUtility which fragment has focus. Tracker and goal checks also compare state held
 * by the open screen, such as a tracker GUID or a goal title, and goal titles come from
 * getGoalTitleForPushNotification. Every field is final and the only shared input is the
 * constructor's Context, so the checks can be called in any order.
 */
package com.drasatia.alwayson.pushnotifications;

import android.app.ActivityManager;
import android.content.Context;

import com.drasatia.alwayson.coaching.ImproveFitnessGoalActivity;
import com.drasatia.alwayson.coaching.ImproveFitnessGoalAnnotation;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.fragments.ChallengesParentFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.IncentiveHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyCoachFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyFitnessDrillDownFragment;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsFragment;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsMessageFragment;
import com.drasatia.alwayson.engagement_stream.views.DevicesAndAppsFragment;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment;
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailActivity;
import com.drasatia.alwayson.goals.CloseGoalActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.List;

public class PushNotificationUtility
{
    //Get the class name of the top activity
    private String getTopActivityClassName()
    {
        // The cast is needed because getSystemService returns Object; ACTIVITY_SERVICE yields the
        // ActivityManager.
        ActivityManager activityManager = (ActivityManager) utilityContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is requested. An empty list or a task without a top activity
        // gives null, as callers already test for null.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (taskInfo.isEmpty() || taskInfo.get(0).topActivity == null)
        {
            return null;
        }
        // Only an activity from this app's own package gives a name, so when another app is in
        // front every check below sees null and returns false. The package comparison ignores
        // case.
        if(taskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(utilityContext.getPackageName()))
        {
            // The class name from ComponentName is normally fully qualified, which is why each
            // check below accepts both the short and the fully qualified form.
            return taskInfo.get(0).topActivity.getClassName();
        }
        return null;
    }

    //Function to check if Dashboard short cut was tapped in a 'Push Notification'
    public boolean isDashboardCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // Every condition here is joined by &&, so all must hold: custom type "Dashboard" in any
        // case, a known top activity, BaseActivity on top, and EngagementStreamHomeFragment
        // focused there. FanButtonContentActivity is not accepted for this type. Short-circuiting
        // means the fragment lookup runs only after the class name matched.
        return ((customType.equalsIgnoreCase("Dashboard")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof EngagementStreamHomeFragment);
    }

    //Function to check if PointsHistory short cut was tapped in a 'Push Notification'
    public boolean isPointsHistoryCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The last parenthesised group holds two alternatives joined by ||, and && binds tighter,
        // so each host activity is paired with its own fragment lookup. For example,
        // FanButtonContentActivity on top with IncentiveHomeFragment focused in the fan host gives
        // true, and BaseActivity on top uses the base lookup instead. A null customType throws
        // NullPointerException here, as in every check that calls equalsIgnoreCase on its
        // argument.
        return ((customType.equalsIgnoreCase("PointsHistory")) && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof IncentiveHomeFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof IncentiveHomeFragment));
    }

    //Function to check if ManageDevices short cut was tapped in a 'Push Notification'
    public boolean isManageDevicesCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // There are three alternatives. DeviceActivity on top matches by name alone, with no
        // fragment lookup. BaseActivity or FanButtonContentActivity match only when
        // DevicesAndAppsFragment is focused in that host.
        return ((customType.equalsIgnoreCase("ManageDevices")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("DeviceActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.myfitness.DeviceActivity")) || ((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof DevicesAndAppsFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof DevicesAndAppsFragment));
    }

    //Function to check if Connections short cut was tapped in a 'Push Notification'
    public boolean isConnectionsCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // Same pairing as the points-history check: BaseActivity with the base fragment lookup, or
        // FanButtonContentActivity with the fan lookup, each requiring ConnectionsFragment.
        return ((customType.equalsIgnoreCase("Connections")) && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof ConnectionsFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof ConnectionsFragment));
    }

    //Function to check if Messaging Message was received in a 'Push Notification'
    public boolean isConnectionsMessageNotification(String category, String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // Both strings must match: category "Connections" and custom type "Connections_Message".
        // Custom type "Connections" alone is handled by isConnectionsCustomNotification, which
        // expects a different fragment.
        return (category.equalsIgnoreCase("Connections") && customType.equalsIgnoreCase("Connections_Message") && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof ConnectionsMessageFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof ConnectionsMessageFragment));
    }

    //Function to check if MyFitness short cut was tapped in a 'Push Notification'
    public boolean isMyFitnessCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // As with manage-devices, MyFitnessDrillDownActivity matches by name alone. The two
        // fragment hosts must have MyFitnessDrillDownFragment focused.
        return ((customType.equalsIgnoreCase("MyFitness")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("MyFitnessDrillDownActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.myfitness.MyFitnessDrillDownActivity")) || ((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof MyFitnessDrillDownFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof MyFitnessDrillDownFragment));
    }

    //Function to check if ContactUs short cut was tapped in a 'Push Notification'
    public boolean isContactUsCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // This check and the next three are plain name checks: the custom type and the top
        // activity name must both match, with no fragment or screen state consulted.
        return ((customType.equalsIgnoreCase("ContactUs")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("ContactUsActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.helpAndSettings.ContactUsActivity"))));
    }

    //Function to check if NotificationSettings short cut was tapped in a 'Push Notification'
    public boolean isNotificationSettingsCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return ((customType.equalsIgnoreCase("NotificationSettings")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("NotificationSettingsActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.pushnotifications.NotificationSettingsActivity"))));
    }

    //Function to check if Attributions short cut was tapped in a 'Push Notification'
    public boolean isAttributionsCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return ((customType.equalsIgnoreCase("Attributions")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("AttributionsActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.helpAndSettings.AttributionsActivity"))));
    }

    //Function to check if TermsOfService short cut was tapped in a 'Push Notification'
    public boolean isTOSCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return ((customType.equalsIgnoreCase("TermsOfService")) && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("TermsOfServicesActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.helpAndSettings.TermsOfServicesActivity"))));
    }

    //Function to check if CoachContactPage short cut was tapped in a 'Push Notification'
    public boolean isCoachContactPageCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The expected custom type is "CoachContactPageLeftNav", not "CoachContactPage". Either
        // fragment host must show MyCoachFragment.
        return ((customType.equalsIgnoreCase("CoachContactPageLeftNav")) && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof MyCoachFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof MyCoachFragment));
    }

    //Function to check if StressTracker short cut was tapped in a 'Push Notification'
    public boolean isStressTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // Tracker checks all delegate to isTrackerDetailActivity, which is passed the GUID of the
        // tracker this custom type targets.
        return (customType.equalsIgnoreCase("StressTracker")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_STRESS);
    }

    //Function to check if TobaccoTracker short cut was tapped in a 'Push Notification'
    public boolean isTobaccoTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return (customType.equalsIgnoreCase("TobaccoTracker")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_TOBACCO);
    }

    //Function to check if WeightTracker short cut was tapped in a 'Push Notification'
    public boolean isWeightTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The weight GUID comes from a getter rather than a constant, so its value is obtained at
        // call time.
        return (customType.equalsIgnoreCase("WeightTracker")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.getWeightGUID());
    }

    /**
     * A single TrackerDetailActivity class serves every tracker, so matching the class name is not
     * enough. The static currentTrackerGUID identifies which tracker it is showing, and it is
     * compared to trackerGUID ignoring case. That static must be non-null when the name matches,
     * or equalsIgnoreCase throws.
     */
    private boolean isTrackerDetailActivity(String topActivityClassName, String trackerGUID) {
        return (((topActivityClassName.equalsIgnoreCase("TrackerDetailActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.views.TrackerDetailActivity"))) && TrackerDetailActivity.currentTrackerGUID.equalsIgnoreCase(trackerGUID));
    }

    //Function to check if BloodPressureTracker short cut was tapped in a 'Push Notification'
    public boolean isBloodPressureTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The blood-pressure GUID, like the weight one, is read through a getter each call.
        return (customType.equalsIgnoreCase("BloodPressureTracker")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.getBloodPressureGUID());
    }

    //Function to check if CholesterolTracker short cut was tapped in a 'Push Notification'
    public boolean isCholesterolTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return (customType.equalsIgnoreCase("CholesterolTracker")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_CHOLESTEROL);
    }

    //Function to check if NutritionTracker short cut was tapped in a 'Push Notification'
    public boolean isNutritionTrackerCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        // Nutrition accepts either of two GUIDs, so a tracker screen showing either nutrition
        // variant counts as a match.
        return (customType.equalsIgnoreCase("NutritionTracker")) && topActivityClassName != null && (isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_NUTRITION) || isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_NUTRITION_CUPS_OZ_UNITS));
    }

    //Function to check if PhysicalActivity short cut was tapped in a 'Push Notification'
    public boolean isPhysicalActivityCustomNotification(String customType)
    {
        String topActivityClassName = getTopActivityClassName();
        return (customType.equalsIgnoreCase("PhysicalActivity")) && topActivityClassName != null && isTrackerDetailActivity(topActivityClassName, ESTRMTrackerUtility.GUID_ACTIVITY);
    }

    //Function to check if any 'Goal Related' short cut was tapped in a 'Push Notification'
    public boolean isGoalRelatedCustomNotification(String customType)
    {
        // The prefix before the first underscore picks the goal screen, and the part after it is
        // the goal type. For example, "Close_WeightDecreaseGoal" splits into ["Close",
        // "WeightDecreaseGoal"], so isGCNotification gets "Goal_Close" and "WeightDecreaseGoal",
        // which maps to the title "Decrease Weight". The tests use contains, and "Close_" is tried
        // before "View_" and "Add_".
        if (customType.contains("Close_"))
        {
            // The category argument is the class's own constant, so the category test inside
            // isGCNotification always passes on this path.
            return isGCNotification(STR_GOAL_CLOSE_RESPONSE_TOKEN_VAL, customType.split("_")[1]);
        }
        else if (customType.contains("View_"))
        {
            return isGTNotification(STR_GOAL_TRACKER_RESPONSE_TOKEN_VAL, customType.split("_")[1]);
        }
        else if (customType.contains("Add_"))
        {
            return isGSCustomNotification(STR_GOAL_SETUP_RESPONSE_TOKEN_VAL, customType.split("_")[1]);
        }
        else
        {
            // A custom type with none of the three markers is not goal related.
            return false;
        }
    }

    //Function to check if Goal Setup short cut was tapped in a 'Push Notification'
    public boolean isGSCustomNotification(String category, String goalType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The goal title held by the activity in focus must equal the title derived from goalType.
        // The cast is reached only after the top class name matched, because && short-circuits.
        return (topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("ImproveFitnessGoalActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.coaching.ImproveFitnessGoalActivity"))) && ((ImproveFitnessGoalActivity)AlwaysOnConstants.activityInFocus()).goalName.equalsIgnoreCase(getGoalTitleForPushNotification(goalType)));
    }

    //Function to check if HealthAssessment Reminder was tapped in a 'Push Notification'
    public boolean isHANotification(String category)
    {
        String topActivityClassName = getTopActivityClassName();
        // Five health-assessment screens count as a match, each accepted in short or fully
        // qualified form. The category must be "HA_Reminder".
        return (category.equalsIgnoreCase("HA_Reminder") && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("HealthAssessmentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.HealthAssessment.HealthAssessmentActivity")) || (topActivityClassName.equalsIgnoreCase("HealthAssessmentCompleteActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.HealthAssessment.HealthAssessmentCompleteActivity")) || (topActivityClassName.equalsIgnoreCase("HealthAssessmentSnapShotActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.HealthAssessment.HealthAssessmentSnapShotActivity"))  || (topActivityClassName.equalsIgnoreCase("HealthAssessmentWebActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity")) || (topActivityClassName.equalsIgnoreCase("SnapShotHaWebActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.HealthAssessment.SnapShotHaWebActivity"))));
    }

    //Function to check if Secure Message was tapped in a 'Push Notification'
    public boolean isSMNotification(String category)
    {
        String topActivityClassName = getTopActivityClassName();
        // The category string is the same value as STR_SECURE_MESSAGE_RESPONSE_TOKEN_VAL, compared
        // ignoring case.
        return (category.equalsIgnoreCase("Secure_Message") && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("MessagingActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.coaching.MessagingActivity"))));
    }

    //Function to check if Goal Setup notification was tapped in a 'Push Notification'
    public boolean isGSNotification(String category)
    {
        String topActivityClassName = getTopActivityClassName();
        // This is a category check, not a custom-type check. "Goal_Setup" matches when
        // TrackersHomeActivity is on top, with no goal title compared.
        return (category.equalsIgnoreCase("Goal_Setup") && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("TrackersHomeActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.views.TrackersHomeActivity"))));
    }

    //Function to check if Challenges was tapped in a 'Push Notification'
    public boolean isChallengesNotifications(String category)
    {
        String topActivityClassName = getTopActivityClassName();
        // The category must be "Challenge", with ChallengesParentFragment focused in either the
        // base or the fan host.
        return (category.equalsIgnoreCase("Challenge") && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof ChallengesParentFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof ChallengesParentFragment));
    }

    //Function to check if DSGP was tapped in a 'Push Notification'
    public boolean isSGPCustomNotification(String category)
    {
        String topActivityClassName = getTopActivityClassName();
        // The category must be "SelfGuidedProgram", with DSGPHomeFragment focused in either host.
        return (category.equalsIgnoreCase("SelfGuidedProgram") && topActivityClassName != null && (((topActivityClassName.equalsIgnoreCase("BaseActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.BaseActivity"))) && ESUtility.getFragmentInFocusInBase(utilityContext) instanceof DSGPHomeFragment || ((topActivityClassName.equalsIgnoreCase("FanButtonContentActivity")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.engagement_stream.FanButtonContentActivity"))) && ESUtility.getFragmentInFocusInFan(utilityContext) instanceof DSGPHomeFragment));
    }

    //Function to check if Goal Close was tapped in a 'Push Notification'
    public boolean isGCNotification(String category, String goalType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The goal is matched through CloseGoalActivity's getIntentItem field, compared with the
        // mapped title ignoring case. An unknown goalType maps to "", so it matches only if that
        // field is also empty.
        return (category.equalsIgnoreCase("Goal_Close") && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.goals.CloseGoalActivity")) || (topActivityClassName.equalsIgnoreCase("CloseGoalActivity"))) && ((CloseGoalActivity)AlwaysOnConstants.activityInFocus()).getIntentItem.equalsIgnoreCase(getGoalTitleForPushNotification(goalType)));
    }

    //Function to check if Goal Tracker was tapped in a 'Push Notification'
    public boolean isGTNotification(String category, String goalType)
    {
        String topActivityClassName = getTopActivityClassName();
        // The goal tracker screen is identified by its toolbar title, compared with the title
        // mapped from goalType.
        return (category.equalsIgnoreCase("Goal_Tracker") && topActivityClassName != null && ((topActivityClassName.equalsIgnoreCase("ImproveFitnessGoalAnnotation")) || (topActivityClassName.equalsIgnoreCase("com.drasatia.alwayson.coaching.ImproveFitnessGoalAnnotation"))) && ((ImproveFitnessGoalAnnotation)AlwaysOnConstants.activityInFocus()).toolBarTitle.equalsIgnoreCase(getGoalTitleForPushNotification(goalType)));
    }

    //Function to fetch the goal title given the goal type
    public String getGoalTitleForPushNotification(String goalType)
    {
        // A null goal type gives an empty title rather than throwing, so the goal checks receive
        // "" instead.
        if (goalType == null)
        {
            return "";
        }

        // The string switch matches case-sensitively, unlike the equalsIgnoreCase tests elsewhere.
        // For example, "dietgoal" falls to default and gives "" instead of "Improve Dietary
        // Habits".
        switch (goalType)
        {
            case "BloodPressureGoal":
                return "Improve Blood Pressure";

            case "CholesterolGoal":
                return "Improve Cholesterol";

            case "DietGoal":
                return "Improve Dietary Habits";

            case "FitnessImprovementGoal":
                return "Improve Fitness Level";

            case "WeightDecreaseGoal":
                return "Decrease Weight";

            case "WeightMaintenanceGoal":
                return "Maintain Weight";

            case "StressManagementGoal":
                return "Manage Stress";

            case "TobaccoMaintenanceGoal":
                return "Maintain Tobacco-Free Status";

            case "TobaccoQuitGoal":
                return "Quit Tobacco";

            default:
                // Only unknown non-null goal types are logged, tagged with TAG.
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Push Notification goal title fetching defaulted.");
                return "";
        }
    }

    //Function to check which DotNet Audit key to fire for Push Notification
    public String auditDotNetKeyForPushNotification(String category)
    {
        // category must be non-null: a switch on a null String throws NullPointerException. The
        // goal labels are instance fields, but they are final with constant initialisers, which
        // makes them constant expressions that a case label accepts. Labels match
        // case-sensitively, so "goal_close" gives "".
        switch (category)
        {
            case STR_GOAL_SETUP_RESPONSE_TOKEN_VAL:
                return "Goal_Setup_Push_Notification_Action_Taken";
            case STR_GOAL_CLOSE_RESPONSE_TOKEN_VAL:
                return "Goal_Close_Push_Notification_Action_Taken";
            case STR_GOAL_TRACKER_RESPONSE_TOKEN_VAL:
                return "Track_To_Goal_Push_Notification_Action_Taken";
            case "HA_Reminder":
                return "HA_Push_Notification_Action_Taken";
            // Both spellings of secure message are listed and return "", the same result as any
            // unknown category.
            case "Secure_Message":
            case "secure_message":
                return "";
            default:
                return "";
        }
    }

    //Function to check if it is custom notification
    public boolean isCustomNotification(String category)
    {
        // Only the category value "Custom_Type", in any case, marks a notification whose custom
        // type decides the destination.
        return category.equalsIgnoreCase("Custom_Type");
    }

    //Constants
    public final String STR_ACTOR_ID_TOKEN = "sending_actor_id";
    /**
     * Static constants can be read without an instance, while the non-static ones need a
     * PushNotificationUtility object. The PREF_KEY strings are only declared here, and the checks
     * above do not read them.
     */
    public static final String STR_ALERT_TOKEN = "alert";
    public final String STR_BADGE_TOKEN = "badge";
    public static final String STR_CATEGORY_RESPONSE_TOKEN = "category";
    public static final String STR_CONNECTED_ACTOR_ID_PREF_KEY = "Connected Actor Id";
    public static final String STR_CONNECTION_DEEP_LINK_PREF_KEY = "Connected Deep Link";
    public final String STR_CUSTOM_TYPE_RESPONSE_TOKEN = "custom_type";
    public static final String STR_CUSTOM_TYPE_PREF_KEY = "Custom Type";
    public final String STR_GOAL_TYPE_RESPONSE_TOKEN = "goal_type";
    public final String STR_GUID_TOKEN = "program_guid";
    public static final String STR_GUID_PREF_KEY = "componentGUIDKey";
    public final String STR_PUSH_MESSAGE_ID_RESPONSE_TOKEN = "push_notification_id";
    public static final String STR_PUSH_MSG_CATEGORY_PREF_KEY = "Push Message Category";
    public static final String STR_PUSH_MSG_GOAL_PREF_KEY = "Push Message Goal";
    public static final String STR_PUSH_MSG_ID_PREF_KEY = "Push Notification Id";
    /**
     * This holds the same text that isSMNotification and auditDotNetKeyForPushNotification compare
     * as a literal.
     */
    public static final String STR_SECURE_MESSAGE_RESPONSE_TOKEN_VAL = "Secure_Message";
    /**
     * These three category values drive both isGoalRelatedCustomNotification and the audit key
     * switch. Because they are case labels, they must stay final with constant initialisers.
     */
    public final String STR_GOAL_CLOSE_RESPONSE_TOKEN_VAL = "Goal_Close";
    public final String STR_GOAL_TRACKER_RESPONSE_TOKEN_VAL = "Goal_Tracker";
    public final String STR_GOAL_SETUP_RESPONSE_TOKEN_VAL = "Goal_Setup";

    /**
     * TAG is used only when logging the defaulted goal title.
     */
    private final String TAG = "PushNotificationUtility";
    /**
     * This Context is used for the ActivityManager lookup, for this app's package name, and by
     * ESUtility to find the focused fragment. Every check reads it, so it must be non-null.
     */
    private final Context utilityContext;

    public PushNotificationUtility(Context ctxt)
    {
        // The Context is stored as given. No check runs until an instance has been built with it.
        utilityContext = ctxt;
    }
}
