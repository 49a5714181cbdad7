/*
 * Static helpers for the engagement stream screens. They copy the member configuration into
 * encrypted shared preferences and use those stored flags to decide which menu items and device
 * categories apply. They map menu tags to ids, titles and icons, route call-to-action keys to
 * activities, build and post card-tracking JSON, and format text, URLs and phone numbers.
 * storeUserConfigSettings must run before isMenuConfigured, getDeviceCategories or isGoalsEnabled
 * can return anything other than their false defaults, because those methods read only the keys it
 * writes. Static state is shared across calls: the cardViewedArray queue filled by
 * trackUserViewOfCards and drained by postUserCardViewedTrackData, the category list in
 * BottomSheetFilterManageDevicesFragment, and AlwaysOnConstants.listBioDevices.
 */
package com.drasatia.alwayson.engagement_stream;

import static com.drasatia.alwayson.common.AlwaysOnConstants.STR_IMAGE_DOWNLOAD_APPEND_URL;
import static com.drasatia.alwayson.common.AlwaysOnConstants.memberConfiguration;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.coaching.program.StartCoachingProgramActivity;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.CoachingSettingsHolder;
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.CoachingProgramsHomeFragment;
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.CoachingProgramBaseModel;
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.DashboardGoals;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.engagement_stream.models.BackGroundColor;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Action;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.ActivityToLoadURLForIncentive;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetContentFragment;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetDashboardMoreInfoFragment;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamInAppBrowserView;
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailActivity;
import com.drasatia.alwayson.engagement_stream.views.TrackersHomeActivity;
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity;
import com.drasatia.alwayson.homescreen.ActivityStarter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.services.SecurePreferencesHelper;
import com.drasatia.alwayson.services.ServicesModel.GroupHierarchy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here is static and the class keeps no instance fields. Callers use it only through
 * static calls and the constants below, which serve as intent extra keys, bundle keys, menu tags
 * and device category names.
 */
public class ESUtility {

    private static final String TAG = ESUtility.class.getSimpleName();

    /**
     * Extra keys put on intents for ActivityToLoadURLForIncentive. URL_TYPE carries "questions" or
     * "snapshot", and COMPONENT_URL carries the address for the questionnaire and survey cases.
     */
    public static final String URL_TYPE = "urlType";
    public static final String COMPONENT_URL = "componentUrl";
    public static final String KEY_ESTRM_CARD_DISMISS_DIALOG_NOT_SHOW = "ESTRMCardDismissDialogNotShow";
    public static final String KEY_RECOMMENDED_CARD_DISMISS_DIALOG_NOT_SHOW = "RecommendedCardDismissDialogNotShow";
    /**
     * Argument keys written into the Bundle by showBottomSheetDialog before the
     * BottomSheetContentFragment is shown.
     */
    public static final String BOTTOM_SHEET_CONTENT = "Content";
    public static final String BOTTOM_SHEET_TITLE = "TITLE";
    public static final String BOTTOM_SHEET_SHOW_TOS_LINK = "view_tos";
    public static final String COACHING_PROGRAM_OVERVIEW_FRAGMENT_KEY = "coachingProgramOverView";

    public static final String PROGRAM_RECOMMENDED_LANDING_FRAGMENT_KEY = "programRecommendedHomePage";
    public static final String PROGRAM_DAILY_RESOURCE_LIST_FRAGMENT_KEY = "dsgpDailyResourceListFragment";
    public static final String PROGRAM_ENROLLMENT_FRAGMENT_KEY = "dsgpEnrollmentFragment";
    public static final String PROGRAM_ENROLLMENT_SET_TARGET_KEY = "dsgpEnrollmentSetTargetFragment";
    public static final String PROGRAM_ENROLLMENT_TRACKER_MEASUREMENT_KEY = "dsgpEnrollmentTrackerMeasurementFragment";
    public static final String PROGRAM_ASSESSMENT_HELP_FRAGMENT_KEY = "dsgpAssessmentHelpFragment";
    public static final String PROGRAM_ASSESSMENT_BASE_FRAGMENT_KEY = "dsgpAssessmentBaseFragment";
    public static final String PROGRAM_ENROLLMENT_CONFIRMATION_FRAGMENT_KEY = "dsgpEnrollmentConfirmationFragment";
    public static final String PROGRAM_ENROLLMENT_REVIEW_PLAN_FRAGMENT_KEY = "dsgpEnrollmentReviewPlanFragment";
    public static final String PROGRAM_ENROLLMENT_ADD_HABITS_FRAGMENT_KEY = "dsgpEnrollmentAddHabitsFragment";
    public static final String PROGRAM_ENROLLMENT_ADD_DEVICE_FRAGMENT_KEY = "dsgpEnrollmentAddDeviceFragment";
    public static final String PROGRAM_DETAILED_OVERVIEW_FRAGMENT_KEY = "programDetailedOverView";
    public static final String PROGRAM_EDUCATIONAL_DETAIL_FRAGMENT_KEY = "dsgpEducationalDetailFragment";
    public static final String PROGRAM_INTRO_VIDEO_FRAGMENT_KEY = "programIntroVideoView";
    public static final String PROGRAM_ACTIVE_PROGRAM_FRAGMENT_KEY = "dsgpActiveProgramFragment";
    public static final String PROGRAM_DISCOVERY_CARD_FRAGMENT_KEY = "dsgpDiscoveryCard";
    public static final String COACHING_MESSAGES = "coaching_messages";
    public static final String CONNECTED_MEMBER_MESSAGES_FRAGMENT_KEY = "MemberConversation";
    public static final String CONNECTED_MEMBER_PROFILE_FRAGMENT_KEY = "MemberProfile";
    /**
     * Menu tags. getId, getMenuName, getFooterMenuDrawable and isMenuConfigured switch on these
     * exact strings, and getTAG maps the ids 0 to 16 back to them. A tag reaches
     * FanButtonContentActivity as the KEY_SELECTED_ITEM extra.
     */
    public static final String SETTINGS_CONSTANT = "Settings";
    public static final String CHALLENGES_CONSTANT = "Challenges";
    public static final String MESSAGING_CONSTANT = "Messaging";
    public static final String FAN_MENU_CONSTANT = "FabMenu";
    public static final String FAQ_CONSTANT = "FAQs";
    public static final String COACHING_CONSTANT = "Coaching";
    public static final String FITNESS_CONSTANT = "MyFitness";
    public static final String HA_CONSTANT = "HealthAssessment";
    public static final String NUTRITION_CONSTANT = "MyNutrition";
    public static final String PROFILE_CONSTANT = "MyProfile";
    public static final String INCENTIVES_CONSTANT = "Incentives";
    public static final String CONNECTIONS_CONSTANT = "Connections";
    public static final String DEVICE_CONSTANT = "DeviceManagement";
    public static final String MORE_CONSTANT = "More";
    public static final String HOME_CONSTANT = "Home";
    public static final String TRACKER_CONSTANT = "QuickTracker";
    public static final String DSGP_CONSTANT = "GuidedPrograms";
    public static final String DSGP_DEVICE_CONSTANT = "dsgpDevicesAndAppsFragment";
    public static final String REWARDS_CONSTANT = "Rewards";
    public static final String FIND_DOCTOR = "FindADoctor";
    /**
     * Extra key for the tab to open inside the selected menu item. This file sets it to
     * "IncentiveHistory", "ProgramSummary", "Achievements", "EligibleActivities", or the localized
     * my journey string.
     */
    public static final String SELECT_TAB_NAME = "tab_name";
    public static final String EXTRA_CHALLENGE_GUID = "extraChallengeGuid";
    /**
     * Device category names. getFilteredDevices compares a device's category with these
     * case-insensitively. "All" appears in the filter list only when storeCategories receives more
     * than one category.
     */
    public static final String DEVICE_CATEGORY_ALL = "All";
    public static final String DEVICE_CATEGORY_FITNESS = "fitness";
    public static final String DEVICE_CATEGORY_NUTRITION = "nutrition";
    public static final String DEVICE_CATEGORY_WEIGHT = "weight";
    public static final String DEVICE_CATEGORY_BIOMETRIC = "biometrics";
    public static final String DEVICE_CATEGORY_SLEEP = "sleep";
    public static final String DEVICE_CATEGORY_UNKNOWN = "unknown";
    public static final String DEVICE_CATEGORY_BLOOD_PRESSURE = "BloodPressure";
    public static final String COACHING_PROGRAM_DEFAULT_IMAGE_PATH = "/Images/challenges/food_for_thought.jpg";

    public static final int ACTION_DROP_DEVICE_ID = 2;
    /**
     * Queue of card views not yet posted, shared by every caller in the process. It stays null
     * until the first trackUserViewOfCards call creates it, and entries are removed only after a
     * successful post.
     */
    public static JSONArray cardViewedArray;
    /**
     * Cached helper created on first use by getSecureHelper. setSecurePreferencesHelper can
     * replace it.
     */
    private static SecurePreferencesHelper secureHelper;
    /**
     * Audit action type id sent by the two-argument callTheContact overload.
     */
    private static final int CLICK_TO_CALL_ACTION_TAKEN_ID = 22;
    public static final int TOS_REQUEST_CODE = 500;

    /**
     * Extra key carrying a menu tag to FanButtonContentActivity. Every FanButtonContentActivity
     * intent built here sets it.
     */
    public static final String KEY_SELECTED_ITEM = "selectedItem";

    public static String getUserId(Context mContext) {
        // The helper is created from the first context passed and then cached. Later calls reuse
        // it no matter which context they pass.
        return getSecureHelper(mContext).getUserGuid();
    }

    /**
     * Retrieves user's display name from the shared preferences.
     *
     * @param mContext Application's context.
     * @return User's display name.
     */

    public static String getUserDisplayName(Context mContext) {
        // Returns an empty string when no display name has been stored. The context is not used,
        // because PreferencesManager supplies the encrypted preferences.
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        return preferences.getString("display_name", "");
    }

    /**
     * setting user's groupId to SharePreferences
     **/

    public static void storeUserGroupId(GroupHierarchy mGroupHierarchy) {

        SharedPreferences.Editor sharePrefs_Editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        // Stores the id of the last entry in the group details list. An empty list makes get(size
        // - 1) throw IndexOutOfBoundsException before anything is written.
        sharePrefs_Editor.putString("Group_Id", mGroupHierarchy.getGroupDetailsArrayList().get(mGroupHierarchy.getGroupDetailsArrayList().size() - 1).getId());
        sharePrefs_Editor.apply();
    }

    /**
     * fetching user's current profile picture from the local preferences.
     *
     * @param mContext of the activity
     * @return the url of the profile picture.
     */
    public static String getUserProfileImageURL(Context mContext) {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // Returns an empty string until storeUserProfileImageURL has saved a value under the same
        // key.
        return preferences.getString("user_profile_image", "");

    }

    /**
     * Medthod to store profile image url in shared preferences
     */
    public static void storeUserProfileImageURL(Context mContext, String url) {
        SharedPreferences.Editor sharePrefs_Editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new URL.
        sharePrefs_Editor.putString("user_profile_image", url);
        sharePrefs_Editor.apply();
    }

    /**
     * Method to check if goals elements has to be made visible in UI or not
     *
     * @param mContext of the activity.
     * @return true if goals has elements to be made visible
     */
    public static boolean isGoalsEnabled(Context mContext) {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // The "goalsEnabled" flag is written from getShow_coaching_summary in
        // storeUserConfigSettings. Before that runs, the default false is returned.
        return preferences.getBoolean("goalsEnabled", false);
    }

    public static int getPixel(Context mContext, int value) {
        // Converts density-independent pixels to pixels using the display density. For example, 16
        // at a density of 2.0 gives 32, and 10 at 1.5 gives 15. The cast drops any fraction, so 11
        // at 1.5 gives 16, not 16.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Routes an incentive Action to a screen based on its trimmed component name. When addData is
     * non-empty it carries a program or challenge GUID for the target screen. A null action or a
     * null component name does nothing. navigateCallToActionForEngagementStream builds Actions
     * with normalized names and reuses this method for its program and challenge keys.
     */
    public static void getIntentForAction(Action action, final Context ctxt, String addData) {
        if (action != null && action.getComponentName() != null) {
            switch (action.getComponentName().trim()) {
                case "openHealthAssessment": {
                    ActivityStarter.startHealthAssessment(ctxt);
                    break;
                }
                // These three names all open the guided programs item. A non-empty addData is
                // attached under the program GUID key so that a specific program can be opened.
                case "selfGuidedProgram":
                case "openGuidedProgram":
                case "sgpList": {
                    Intent intent = new Intent(ctxt, FanButtonContentActivity.class);
                    intent.putExtra(KEY_SELECTED_ITEM, ESUtility.DSGP_CONSTANT);
                    if (addData != null && !addData.isEmpty()) {
                        intent.putExtra(DSGPUtility.getPROGRAM_GUID_KEY(), addData);
                    }
                    ctxt.startActivity(intent);
                    break;
                }
                case "openChallenges":
                // Both spellings open challenges. A non-empty addData is passed as
                // EXTRA_CHALLENGE_GUID so that one challenge can be shown instead of the list.
                case "openChallenge": {
                    Intent intent = new Intent(ctxt, FanButtonContentActivity.class);
                    intent.putExtra(KEY_SELECTED_ITEM, ESUtility.CHALLENGES_CONSTANT);
                    if (addData != null && !addData.isEmpty()) {
                        intent.putExtra(ESUtility.EXTRA_CHALLENGE_GUID, addData);
                    }
                    ctxt.startActivity(intent);
                    break;
                }
                case "openTracker": {
                    Intent intent = new Intent(ctxt, TrackersHomeActivity.class);
                    ctxt.startActivity(intent);
                    break;
                }
                case "openCoachMessaging": {
                    // Nothing opens when messaging is turned off in the member configuration, and
                    // no message tells the user why.
                    if (memberConfiguration.getShow_messaging()) {
                        Intent intent = new Intent(ctxt, FanButtonContentActivity.class);
                        intent.putExtra(KEY_SELECTED_ITEM, ESUtility.MESSAGING_CONSTANT);
                        ctxt.startActivity(intent);
                    }
                    break;
                }
                case "connectDevice": {
                    Intent intent = new Intent(ctxt, FanButtonContentActivity.class);
                    intent.putExtra(KEY_SELECTED_ITEM, ESUtility.DEVICE_CONSTANT);
                    ctxt.startActivity(intent);
                    break;
                }
                case "openURL": {

                    try {

                        // Used as the target when the action has no component URL or an empty one.
                        // Otherwise the trimmed component URL replaces it.
                        String strUrl = "https://www.company.example/";
                        if (action.getComponentUrl() != null && !action.getComponentUrl().isEmpty()) {
                            strUrl = action.getComponentUrl().trim();
                        }

                        // URLs starting with www get an https scheme
                        if (strUrl.toLowerCase(Locale.ROOT).startsWith("www")) {
                            strUrl = "https://" + strUrl;
                        }

                        // The www check is case-insensitive because of the Locale.ROOT
                        // lowercasing. Other values without a scheme go to Uri.parse unchanged,
                        // and if no activity can handle them, the exception is logged by the catch
                        // below.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                        ctxt.startActivity(intent);

                    } catch (Exception e) {
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while loading URL");
                    }
                    break;
                }
                case "openQuestionnaire": {
                    // Opens the questionnaire in ActivityToLoadURLForIncentive. The raw component
                    // URL is passed, which may be null.
                    Intent intent = new Intent(ctxt, ActivityToLoadURLForIncentive.class);
                    intent.putExtra(URL_TYPE, "questions");
                    intent.putExtra(COMPONENT_URL, action.getComponentUrl());
                    ctxt.startActivity(intent);
                    break;
                }
                case "download": {
                    // The download starts only when checkPermission reports the storage permission
                    // as available, with 5 passed as its request code. The download itself runs on
                    // a new thread so that it does not run on the calling thread.
                    if (AlwaysOnUtilities.checkPermission(ctxt, Manifest.permission.WRITE_EXTERNAL_STORAGE, 5)) {
                        new Thread(() ->
                                AlwaysOnUtilities.downloadFiles(ctxt, action.getComponentUrl())
                        ).start();
                    }
                    break;
                }
                case "openGoals":
                case "openGoal": {
                    // Asks for confirmation first. Only the positive button opens the trackers
                    // screen, and the negative button just dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctxt);
                    builder.setTitle(ctxt.getString(R.string.cta_goal_action_dialog_title));
                    builder.setMessage(ctxt.getString(R.string.cta_goal_action_dialog_msg));
                    builder.setPositiveButton(ctxt.getString(R.string.cta_goal_action_dialog_positive_text), (dialogInterface, i) -> {
                        Intent intent = new Intent(ctxt, TrackersHomeActivity.class);
                        ctxt.startActivity(intent);
                    });

                    builder.setNegativeButton(ctxt.getString(R.string.cta_goal_action_dialog_negative_text), (dialog, which) -> dialog.dismiss());

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    break;
                }
                case "openBiometricSnapshot": {
                    // The snapshot screen receives only the URL type and no component URL.
                    Intent intent = new Intent(ctxt, ActivityToLoadURLForIncentive.class);
                    intent.putExtra(URL_TYPE, "snapshot");
                    ctxt.startActivity(intent);
                    break;
                }
                default: {
                    // Unknown component names send a BaseActivity back to the home menu item. Any
                    // other context is cast to Activity and finished, so this branch needs an
                    // Activity there.
                    if (ctxt instanceof BaseActivity)
                        ((BaseActivity) ctxt).handleMenuItemClick(ESUtility.HOME_CONSTANT);
                    else
                        ((Activity) ctxt).finish();
                    break;
                }
            }
        }
    }


    /**
     * Maps a menu item tag to its numeric id.
     *
     * @param menuItemTag The tag of the menu item
     * @return The id of the menu item, 17 if the tag is unknown
     */
    public static int getId(String menuItemTag) {
        // Gives each known menu tag a fixed id from 0 to 16, for example "Coaching" returns 9.
        // Anything else returns 17. getTAG reverses this mapping for 0 to 16. A null tag throws
        // NullPointerException because the switch is on a String.
        switch (menuItemTag) {
            case HOME_CONSTANT: {
                return 0;
            }
            case HA_CONSTANT: {
                return 1;
            }
            case CONNECTIONS_CONSTANT: {
                return 2;
            }
            case FITNESS_CONSTANT: {
                return 3;
            }
            case NUTRITION_CONSTANT: {
                return 4;
            }
            case PROFILE_CONSTANT: {
                return 5;
            }
            case TRACKER_CONSTANT: {
                return 6;
            }
            case INCENTIVES_CONSTANT: {
                return 7;
            }
            case CHALLENGES_CONSTANT: {
                return 8;
            }
            case COACHING_CONSTANT: {
                return 9;
            }
            case DEVICE_CONSTANT: {
                return 10;
            }
            case FAQ_CONSTANT: {
                return 11;
            }
            case SETTINGS_CONSTANT: {
                return 12;
            }
            case MORE_CONSTANT: {
                return 13;
            }
            case FAN_MENU_CONSTANT: {
                return 14;
            }
            case FIND_DOCTOR: {
                return 15;
            }
            case DSGP_CONSTANT: {
                return 16;
            }
            default: {
                return 17;
            }
        }
    }

    public static String getMenuName(Context contex, String menuItemTag) {
        // Returns the localized label for a menu tag, or an empty string for tags not listed. The
        // Incentives and Coaching labels depend on the member configuration.
        switch (menuItemTag) {
            case HOME_CONSTANT: {
                return contex.getString(R.string.txt_home_menu);
            }
            case HA_CONSTANT: {
                return contex.getString(R.string.txt_health_assessment_menu);
            }
            case CONNECTIONS_CONSTANT: {
                return contex.getString(R.string.txt_connections_menu);
            }
            case FITNESS_CONSTANT: {
                return contex.getString(R.string.txt_fitness_menu);
            }
            case NUTRITION_CONSTANT: {
                return contex.getString(R.string.txt_nutrition_menu);
            }
            case PROFILE_CONSTANT: {
                return contex.getString(R.string.txt_profile_menu);
            }
            case TRACKER_CONSTANT: {
                return contex.getString(R.string.txt_quick_tracker_menu);
            }
            case INCENTIVES_CONSTANT: {
                return getIncentiveTitle(contex);
            }
            case CHALLENGES_CONSTANT: {
                return contex.getString(R.string.txt_menu_challenges);
            }
            case COACHING_CONSTANT: { // Coaching
                // Members with third-party coaching see a different coaching label from members
                // with the built-in coaching.
                if (memberConfiguration.isHasThirdPartyCoaching()) {
                    return contex.getString(R.string.txt_third_party_coach_menu);

                } else {
                    return contex.getString(R.string.txt_coaching);
                }

            }
            case DEVICE_CONSTANT: {
                return contex.getString(R.string.txt_device_menu);
            }
            case FAQ_CONSTANT: {
                return contex.getString(R.string.txt_faq_menu);
            }
            case SETTINGS_CONSTANT: {
                return contex.getString(R.string.txt_settings_menu);
            }
            case MORE_CONSTANT: {
                return contex.getString(R.string.txt_more_menu);
            }
            case FAN_MENU_CONSTANT: {
                return contex.getString(R.string.txt_menu);
            }
            case FIND_DOCTOR: {
                return contex.getString(R.string.txt_find_doctor_menu);
            }
            case DSGP_CONSTANT: {
                return contex.getString(R.string.txt_programs);
            }
            default: {
                return "";
            }
        }
    }

    public static String getIncentiveTitle(Context contex) {
        // The group name is compared ignoring case and is only evaluated when exactly one of the
        // two incentive flags is set. For example, blue points on and employer-funded off in that
        // group gives the blue points title. Both flags on, both off, or any other group gives the
        // rewards title.
        if (memberConfiguration.isBluePointsEnabled() && !memberConfiguration.isEFIncentivesEnabled() && memberConfiguration.getGroupName().equalsIgnoreCase("HCSC")) {
            return contex.getString(R.string.txt_blue_points);
        } else if (memberConfiguration.isEFIncentivesEnabled() && !memberConfiguration.isBluePointsEnabled() && memberConfiguration.getGroupName().equalsIgnoreCase("HCSC")) {
            return contex.getString(R.string.txt_menu_incentives);
        } else {
            return contex.getString(R.string.txt_rewards);
        }
    }

    public static int getFooterMenuDrawable(String menuItemTag) {
        // Maps a menu tag to the icon resource for its footer slot. Unknown tags fall back to the
        // home icon.
        switch (menuItemTag) {
            case HOME_CONSTANT: {
                return R.drawable.ic_home_icon;
            }
            case HA_CONSTANT: {
                return R.drawable.ic_ha_menu;
            }
            case CONNECTIONS_CONSTANT: {
                return R.drawable.ic_connections_gray;
            }
            case FITNESS_CONSTANT: {
                return R.drawable.ic_fitness_menu;
            }
            case NUTRITION_CONSTANT: {
                return R.drawable.ic_my_nutition_menu;
            }
            case PROFILE_CONSTANT: {
                return R.drawable.ic_profile_gray;
            }
            case TRACKER_CONSTANT: {
                return R.drawable.ic_quick_trackers_menu;
            }
            case INCENTIVES_CONSTANT: {
                return R.drawable.ic_rewards_menu;
            }
            case CHALLENGES_CONSTANT: {
                return R.drawable.ic_challenges_menu;
            }
            case COACHING_CONSTANT: { // Coaching
                if (memberConfiguration.isHasThirdPartyCoaching()) {
                    return R.drawable.ic_care_coordinator_menu;
                } else {
                    return R.drawable.ic_coach_menu;
                }
            }
            case DEVICE_CONSTANT: {
                return R.drawable.ic_devices_menu;
            }
            case FAQ_CONSTANT: {
                return R.drawable.ic_faq_menu;
            }
            case SETTINGS_CONSTANT: {
                return R.drawable.ic_settings_menu;
            }
            case MORE_CONSTANT: {
                return R.drawable.ic_more_menu;
            }
            case FAN_MENU_CONSTANT: {
                // The fan menu slot gets a transparent color resource instead of a drawable, so no
                // icon is drawn there.
                return R.color.transparent;
            }
            case FIND_DOCTOR: {
                return R.drawable.ic_find_doc;
            }
            case DSGP_CONSTANT: {
                return R.drawable.ic_programs_menu;
            }
            default: {
                return R.drawable.ic_home_icon;
            }

        }
    }

    /**
     * Filters the given menu list down to the items configured for the user.
     *
     * @param menuItemsList The list of available menus
     * @return The configured menu items.
     */
    public static ArrayList<String> getConfiguredMenuList(Context mContext, ArrayList<String> menuItemsList) {
        // Keeps the input order and drops items that isMenuConfigured rejects. A null input list
        // returns a new empty list.
        ArrayList<String> configuredMenuList = new ArrayList<>();
        if (menuItemsList != null) {
            for (int i = 0; i < menuItemsList.size(); i++) {
                if (isMenuConfigured(mContext, menuItemsList.get(i))) {
                    configuredMenuList.add(menuItemsList.get(i));
                }
            }
        }
        return configuredMenuList;
    }

    public static boolean isMenuConfigured(Context mContext, String menuItem) {
        // Reads the flags saved by storeUserConfigSettings, and each flag defaults to false. Tags
        // without a case below are treated as configured for everyone.
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        switch (menuItem) {
            case DEVICE_CONSTANT: {
                return preferences.getBoolean("deviceEnabled", false);
            }
            case FITNESS_CONSTANT: {
                return preferences.getBoolean("fitnessEnabled", false);
            }
            case NUTRITION_CONSTANT: {
                return preferences.getBoolean("nutritionEnabled", false);
            }
            case CONNECTIONS_CONSTANT: {
                return preferences.getBoolean("connectionsEnabled", false);
            }
            case INCENTIVES_CONSTANT: {
                // Incentives count as configured when either points or employer-funded incentives
                // are enabled. Coaching, just below, counts when either built-in or third-party
                // coaching is enabled.
                return (preferences.getBoolean("pointsEnabled", false) || preferences.getBoolean("EmployerFundedIncentivesEnabled", false));
            }
            case COACHING_CONSTANT: {
                return (preferences.getBoolean("coachingEnabled", false) || preferences.getBoolean("thirdPartyCoaching", false));
            }
            case DSGP_CONSTANT: {
                return preferences.getBoolean("dsgpEnabled", false);
            }
            default: {
                return true;
            }
        }
    }

    public static boolean isFooterItem(Context mContext, String menuItemTag) {
        // Profile is removed before indexing, so it never takes a footer slot. If at most five
        // items remain, they all fit. Otherwise only positions 0 to 3 are footer items: with seven
        // items, a tag at index 2 is a footer item and one at index 4 is not. An empty configured
        // list returns false.
        ArrayList<String> configuredMenuItems = getConfiguredMenuList(mContext, getAvailableMenuList());
        boolean bFooterMenuItem = false;
        if (!configuredMenuItems.isEmpty()) {
            configuredMenuItems.remove(ESUtility.PROFILE_CONSTANT);
            int index = configuredMenuItems.indexOf(menuItemTag);
            bFooterMenuItem = configuredMenuItems.size() <= 5 || (index >= 0 && index <= 3);
        }
        return bFooterMenuItem;
    }

    /**
     * Collects the devices whose category matches a category in the filter list. If
     * fromFilterToSearch is true, every category in the list counts; otherwise only selected
     * categories count.
     */
    public static ArrayList<ManageDevices> getFilteredDevices(ArrayList<ManageDevices> arrayListAllCtgryDevices, ArrayList<DeviceCategory> arrayListCategory
            , boolean fromFilterToSearch) {

        ArrayList<ManageDevices> arrayListFilterAllDevices = new ArrayList<>();

        if (arrayListCategory.isEmpty()) {
            // With no categories, the same list object that was passed in is returned, not a copy,
            // so changes to the result also change the caller's list.
            return arrayListAllCtgryDevices;
        } else {
            for (int i = 0; i < arrayListCategory.size(); i++) {
                if (arrayListCategory.get(i).isSelected() || fromFilterToSearch) {

                    for (int j = 0; j < arrayListAllCtgryDevices.size(); j++) {
                        // Devices with a null category are skipped, and categories are compared
                        // ignoring case. A device is added once for each matching category it
                        // passes, so a list with a category twice adds its devices twice.
                        if (arrayListAllCtgryDevices.get(j).getDevice_category() != null && arrayListAllCtgryDevices.get(j).getDevice_category().equalsIgnoreCase(arrayListCategory.get(i).getCategory())) {
                            arrayListFilterAllDevices.add(arrayListAllCtgryDevices.get(j));
                        }
                    }
                }
            }
        }
        return arrayListFilterAllDevices;
    }

    /*This method is used to get the Selected list of Category*/
    public static ArrayList<DeviceCategory> getSelectedCategoryList(ArrayList<DeviceCategory> arrayListCategory) {
        // Returns a new list of only the categories whose selected flag is set, keeping their
        // order. An empty input gives an empty result.
        ArrayList<DeviceCategory> listSelectedCategory = new ArrayList<>();
        for (int i = 0; i < arrayListCategory.size(); i++) {
            if (arrayListCategory.get(i).isSelected()) {
                listSelectedCategory.add(arrayListCategory.get(i));
            }
        }
        return listSelectedCategory;
    }

    /**
     * Method to get the list of devices with unique subnames; the result is also stored in AlwaysOnConstants.listBioDevices
     *
     * @param manageDevices The manageDevices list
     * @return Return manageDevice filtered list
     */
    public static ArrayList<ManageDevices> getUniqueDevicesList(ArrayList<ManageDevices> manageDevices) {
        ArrayList<ManageDevices> listUniqueDevices = new ArrayList<>();
        Set<String> names = new HashSet<>();
        int i;
        for (i = 0; i < manageDevices.size(); i++) {
            // HashSet.add returns false for a subname already seen, so only the first device for
            // each subname is kept. For example, devices A(x), B(x), C(y) give A and C. A null
            // subname is also kept once.
            if (names.add(manageDevices.get(i).getSubname())) {
                listUniqueDevices.add(manageDevices.get(i));
            }
        }
        // The result is also published to the shared AlwaysOnConstants.listBioDevices field,
        // replacing whatever list was there.
        AlwaysOnConstants.listBioDevices = listUniqueDevices;
        return listUniqueDevices;
    }

    /*This method returns the names of the devices with unique subnames*/
    public static ArrayList<String> getUniqueDevicesNamesList(ArrayList<ManageDevices> manageDevices) {
        ArrayList<String> listUniqueDevicesNames = new ArrayList<>();
        Set<String> names = new HashSet<>();
        int i;
        for (i = 0; i < manageDevices.size(); i++) {
            // Uses the same first-occurrence-per-subname rule as getUniqueDevicesList but collects
            // display names. Two devices with different subnames can therefore add the same name
            // twice.
            if (names.add(manageDevices.get(i).getSubname())) {
                listUniqueDevicesNames.add(manageDevices.get(i).getName());
            }
        }
        return listUniqueDevicesNames;
    }

    /**
     * This method used to get Category List for FILTER in Manage Device Module
     */
    public static String getDeviceCategories(Context mContext) {
        // Builds the category list from the stored flags in a fixed order: blood pressure,
        // fitness, nutrition, weight. For example, fitness and weight enabled give
        // "fitness,weight". No enabled flags give an empty string.
        ArrayList<String> listDeviceCategories = new ArrayList<>();
        String concatenatedString;

        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        if (preferences.getBoolean("blendedBPEnabled", false))
            listDeviceCategories.add(ESUtility.DEVICE_CATEGORY_BLOOD_PRESSURE);

        if (preferences.getBoolean("fitnessEnabled", false))
            listDeviceCategories.add(ESUtility.DEVICE_CATEGORY_FITNESS);

        if (preferences.getBoolean("nutritionEnabled", false))
            listDeviceCategories.add(ESUtility.DEVICE_CATEGORY_NUTRITION);

        if (preferences.getBoolean("weightEnabled", false))
            listDeviceCategories.add(ESUtility.DEVICE_CATEGORY_WEIGHT);

        // The string is built and returned on every call, even when the shared filter list is
        // already filled and nothing is stored.
        concatenatedString = getDeviceCategoriesAsString(listDeviceCategories);

        //condition added to avoid the duplicacy
        if (BottomSheetFilterManageDevicesFragment.arrayListCategory.isEmpty()) {
            storeCategories(mContext, concatenatedString);
        }

        return concatenatedString;
    }

    public static void storeCategories(Context mContext, String concatenatedString) {
        // Splits the comma-joined categories and appends DeviceCategory objects to the shared
        // filter list. For example, "fitness,weight" adds All, fitness and weight. An empty string
        // splits into one empty entry, so a single category with an empty display name is added.
        ArrayList<String> listSeperatedDeviceCategories = new ArrayList<>(Arrays.asList(concatenatedString.split(",")));
        if (listSeperatedDeviceCategories.size() > 1) {
            // "All" is put first only when there are at least two real categories to choose
            // between.
            listSeperatedDeviceCategories.add(0, ESUtility.DEVICE_CATEGORY_ALL);
        }
        for (int i = 0; i < listSeperatedDeviceCategories.size(); i++) {
            // The display name comes from getDisplayNameOfCategory and the raw value is kept as
            // the category, which getFilteredDevices later compares with each device.
            DeviceCategory deviceCategory = new DeviceCategory(getDisplayNameOfCategory(mContext, listSeperatedDeviceCategories.get(i)),
                    listSeperatedDeviceCategories.get(i));
            BottomSheetFilterManageDevicesFragment.arrayListCategory.add(deviceCategory);
        }
    }

    private static String getDeviceCategoriesAsString(ArrayList<String> listDeviceCategories) {
        // Joins the names with commas and adds no separator before the first entry. For example,
        // [BloodPressure, nutrition] becomes "BloodPressure,nutrition".
        StringBuilder sbListDeviceCategories = new StringBuilder();

        for (String s : listDeviceCategories) {
            if (sbListDeviceCategories.length() > 0) {
                sbListDeviceCategories.append(',');
            }
            sbListDeviceCategories.append(s);
        }
        return sbListDeviceCategories.toString();

    }

    /**
     * Utility method to display proper name for the categories selected in array list and used in the Filter feature
     *
     * @param mContext         of the activity
     * @param deviceCategories fetched from Sharedpreferences
     * @return proper categories name
     */
    public static String getDisplayNameOfCategory(Context mContext, String deviceCategories) {
        // Matches the raw category names exactly, including case. Any value that is not listed
        // gets an empty display name.
        switch (deviceCategories) {
            case ESUtility.DEVICE_CATEGORY_FITNESS: {
                return mContext.getResources().getString(R.string.txt_manage_device_category_fitness);
            }
            case ESUtility.DEVICE_CATEGORY_WEIGHT: {
                return mContext.getResources().getString(R.string.txt_manage_device_category_weight);
            }
            case ESUtility.DEVICE_CATEGORY_NUTRITION: {
                return mContext.getResources().getString(R.string.txt_manage_device_category_nutrition);
            }
            case ESUtility.DEVICE_CATEGORY_BLOOD_PRESSURE: {
                return mContext.getResources().getString(R.string.txt_manage_device_category_bp);
            }
            case ESUtility.DEVICE_CATEGORY_ALL: {
                return mContext.getResources().getString(R.string.text_view_all);
            }
            default:
                return "";

        }
    }

    /**
     * Method used to find whether the menu is configured for the user
     *
     * @param mContext   of the activity
     * @param menuTAG of the menu item
     * @return true if configured else false
     */
    public static boolean isConfiguredMenuItem(Context mContext, String menuTAG) {
        // Recomputes the available and configured lists from the member configuration and stored
        // flags on each call, then checks whether the tag is among them.
        ArrayList<String> configuredMenuList = getConfiguredMenuList(mContext, getAvailableMenuList());
        return configuredMenuList.contains(menuTAG);
    }

    public static ArrayList<String> getAvailableMenuList() {
        // Footer buttons come first, then floating action button entries. If there is no member
        // configuration or no navigation buttons, the result is an empty list.
        ArrayList<String> menuItems = new ArrayList<>();
        if (memberConfiguration != null && memberConfiguration.getNavigationButtons() != null) {
            menuItems.addAll(memberConfiguration.getNavigationButtons().getFooter());
            menuItems.addAll(memberConfiguration.getNavigationButtons().getFloatingActionButton());
        }
        return menuItems;
    }

    public static Fragment getFragmentInFocusInBase(Context mContext) {
        // A new empty Fragment is returned when the context is not a BaseActivity. When it is,
        // findFragmentById can still return null if the container holds no fragment.
        Fragment fragment = new Fragment();
        if (mContext instanceof BaseActivity) {
            FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
            fragment = fm.findFragmentById(R.id.bottom_dock_fragment_container);
        }
        return fragment;
    }

    public static Fragment getDashboardFragmentInstance(Context mContext) {
        // Same pattern as above for the engagement stream container: a placeholder Fragment is
        // returned for contexts that are not a BaseActivity.
        Fragment fragment = new Fragment();
        if (mContext instanceof BaseActivity) {
            FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
            fragment = fm.findFragmentById(R.id.engagement_stream_fragment_container);
        }
        return fragment;
    }

    public static Fragment getFragmentInFocusInFan(Context mContext) {
        // Looks up the fan item container only for FanButtonContentActivity. Any other context
        // gets a new empty Fragment.
        Fragment fragment = new Fragment();
        if (mContext instanceof FanButtonContentActivity) {
            FanButtonContentActivity fanButtonContentActivity = (FanButtonContentActivity) mContext;
            FragmentManager fm = fanButtonContentActivity.getSupportFragmentManager();

            fragment = fm.findFragmentById(R.id.fan_item_fragment_container);
        }
        return fragment;
    }

    /**
     * Method to return the background color with opacity property using Argb function
     *
     * @param bgColor value sent from the server.
     * @return background color based on the opacity property of the color
     */
    public static int getColor(BackGroundColor bgColor) {
        int bgColorWithOpacity = 0;

        try {
            // Alpha arrives as a fraction and is scaled to 0 to 255 before the cast drops the
            // remainder. For example, 0.5 gives 127, and 1.0 gives 255, which is fully opaque.
            bgColorWithOpacity = Color.argb((int) (bgColor.getAlpha() * 255), bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());
        } catch (Exception e) {
            // Any exception while reading the components, for example from a null argument, is
            // logged, and the value below is returned instead of a computed color.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while formatting background color");
            bgColorWithOpacity = R.color.tracker_blue_default;
        }

        return bgColorWithOpacity;
    }

    /**
     * Copies the member configuration into the encrypted preferences that isMenuConfigured,
     * getDeviceCategories and isGoalsEnabled read. It also sets the app language and the static
     * redemption flag. memberConfiguration must be loaded before this runs.
     */
    public static void storeUserConfigSettings(Context context) {
        SharedPreferences.Editor sharePrefs_Editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        // Removes the old flags first, so values from an earlier configuration cannot survive when
        // this run writes new ones.
        ESUtility.clearConfigurationSharedPreferences(sharePrefs_Editor);

        sharePrefs_Editor.putBoolean("deviceEnabled", memberConfiguration.getIs_device_enabled());
        sharePrefs_Editor.putBoolean("deviceConnected", memberConfiguration.getHas_device_connected());
        sharePrefs_Editor.putBoolean("fitnessEnabled", memberConfiguration.getIs_fitness_enabled());
        sharePrefs_Editor.putBoolean("nutritionEnabled", memberConfiguration.getIs_nutrient_enabled());
        sharePrefs_Editor.putBoolean("nutritionDeviceConnected", memberConfiguration.getHas_nutrient_app_connected());
        sharePrefs_Editor.putBoolean("connectionsEnabled", memberConfiguration.isHasMyConnections());
        sharePrefs_Editor.putBoolean("weightEnabled", memberConfiguration.isBiometricWeightDeviceEnabled());
        sharePrefs_Editor.putBoolean("blendedBPEnabled", memberConfiguration.isBPCuffsEnabled());//for BP Blending.
        sharePrefs_Editor.putBoolean("dsgpEnabled", memberConfiguration.isDsgpEnabled());

        AlwaysOnUtilities mAlwaysOnUtility = new AlwaysOnUtilities();
        // Turns the configured locale id into a language code, saves it, and then applies it to
        // the given context.
        mAlwaysOnUtility.saveLanguageSelectedIntoPrefs(mAlwaysOnUtility.getLanguageCodeFromLCID(memberConfiguration.getLocaleId()));
        mAlwaysOnUtility.setLocale(context); //sets the language of the app.

        // Kept in a static field rather than in preferences, so it lasts only for the life of the
        // process.
        AlwaysOnConstants.isPointsRedeemEnabled = memberConfiguration.getEnable_redemption();

        sharePrefs_Editor.putBoolean("deviceTOSAccepted", memberConfiguration.getHas_accepted_device_terms_of_service());
        sharePrefs_Editor.putBoolean("HIPAA_TOS", memberConfiguration.hasAcceptedHIPAATermsOfService());
        sharePrefs_Editor.putBoolean("coachingEnabled", memberConfiguration.getShow_my_coaching());
        sharePrefs_Editor.putBoolean("thirdPartyCoaching", memberConfiguration.isHasThirdPartyCoaching());
        sharePrefs_Editor.putBoolean("goalsEnabled", memberConfiguration.getShow_coaching_summary());
        sharePrefs_Editor.putBoolean("isJourneyEnabled", memberConfiguration.isHasJourneyDashboard());
        sharePrefs_Editor.putBoolean("pointsEnabled", memberConfiguration.getEnable_lifepoints());
        sharePrefs_Editor.putBoolean("EmployerFundedIncentivesEnabled", memberConfiguration.isEFIncentivesEnabled());
        sharePrefs_Editor.putBoolean("TEAM_CHALLENGE_TOS", memberConfiguration.hasAcceptedTeamChallengeTermsOfService());
        sharePrefs_Editor.putString("group_type", memberConfiguration.getAppAudience());
        sharePrefs_Editor.putString("SECONDARY_LOGO_URL", memberConfiguration.getSecondaryLogo());
        sharePrefs_Editor.putString("LICENSE_LINE", memberConfiguration.getLicenseLineText());
        sharePrefs_Editor.putBoolean("dailyForecastEnable", memberConfiguration.isDailyForecastEnabled());

        // All puts above take effect together in memory when apply is called. The disk write
        // happens in the background.
        sharePrefs_Editor.apply();

    }

    /**
     * Removes the boolean configuration flags. Keys not listed here, such as blendedBPEnabled,
     * EmployerFundedIncentivesEnabled and the string keys, are simply overwritten by the puts in
     * storeUserConfigSettings.
     */
    private static void clearConfigurationSharedPreferences(SharedPreferences.Editor sharePrefs_Editor) {
        sharePrefs_Editor.remove("deviceEnabled");
        sharePrefs_Editor.remove("deviceConnected");
        sharePrefs_Editor.remove("fitnessEnabled");
        sharePrefs_Editor.remove("nutritionEnabled");
        sharePrefs_Editor.remove("nutritionDeviceConnected");
        sharePrefs_Editor.remove("connectionsEnabled");
        sharePrefs_Editor.remove("dsgpEnabled");
        sharePrefs_Editor.remove("weightEnabled");
        sharePrefs_Editor.remove("deviceTOSAccepted");
        sharePrefs_Editor.remove("HIPAA_TOS");
        sharePrefs_Editor.remove("coachingEnabled");
        sharePrefs_Editor.remove("thirdPartyCoaching");
        sharePrefs_Editor.remove("goalsEnabled");
        sharePrefs_Editor.remove("isJourneyEnabled");
        sharePrefs_Editor.remove("pointsEnabled");
        sharePrefs_Editor.remove("TEAM_CHALLENGE_TOS");
        sharePrefs_Editor.remove("dailyForecastEnable");

        // Committing the removals here means they are applied before the puts that
        // storeUserConfigSettings then adds on the same editor.
        sharePrefs_Editor.apply();
    }


    /**
     * Paths that do not start with "http" get the service URL and the image download path put in
     * front. For example, "/logo.png" becomes service URL + STR_IMAGE_DOWNLOAD_APPEND_URL +
     * "/logo.png". Full URLs and null are returned unchanged.
     */
    public static String getLogoPath(String strLogoPath) {

        if (strLogoPath != null) {
            if (!strLogoPath.startsWith("http")) {
                return URLProvider.getServiceUrl() + STR_IMAGE_DOWNLOAD_APPEND_URL + strLogoPath;
            } else {
                return strLogoPath;
            }
        }
        return strLogoPath;
    }

    public static void setToolBarTitle(Context mContext, FragmentActivity mActivity, String strTitle) {
        // A BaseActivity shows the configured logo and ignores strTitle, while a
        // FanButtonContentActivity shows strTitle as text. The check uses mContext but the cast
        // uses mActivity, so both must refer to the same activity.
        if (mContext instanceof BaseActivity)
            ((BaseActivity) mActivity).setToolBarImage(getLogoPath(memberConfiguration.getMobileColoredLogo()));
        else if (mContext instanceof FanButtonContentActivity)
            ((FanButtonContentActivity) mActivity).setToolBarTitle(strTitle);
    }

    /**
     * Converts HTML to plain text. Any failure, including a null description or a null Spanned,
     * leaves the result as an empty string.
     */
    public static String formatHtml(String description) {
        String formattedDescription = "";
        try {
            formattedDescription = getSpannedFromHtml(description).toString();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting html to string");
        }
        return formattedDescription;
    }

    public static Spanned getSpannedFromHtml(String htmlStringToConvert) {
        // Double newlines are first collapsed to single ones and then turned into line breaks. For
        // example, "a\n\nb" becomes "a<br/>b", and "a\n\n\nb" becomes "a<br/><br/>b". A null input
        // throws here, outside the try.
        String formattedDesc = htmlStringToConvert.replace("\n\n", "\n").replace("\n", "<br/>");
        try {
            // Compact mode separates block-level elements with single line breaks.
            return Html.fromHtml(formattedDesc, Html.FROM_HTML_MODE_COMPACT);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting html to string");
        }
        // Reached only when the conversion throws. Callers get null, which formatHtml then turns
        // into an empty string.
        return null;
    }

    public static Spanned fromHtml(String htmlString) {
        // Legacy mode separates block-level elements with blank lines. Unlike getSpannedFromHtml,
        // this does no newline rewriting and catches nothing.
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence removeTrailingWhiteLines(CharSequence text) {
        // Removes only trailing '\n' characters; spaces and '\r' stay. For example, "ab\n\n"
        // becomes "ab", text made of newlines alone becomes "", and null becomes "".
        if (text == null || text.length() <= 0) {
            return "";
        }
        while (text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
            if (text.length() <= 0) {
                return "";
            }
        }
        return text;
    }

    public static SpannableString getUnderlinedText(String valueString) {
        // Underlines the whole string with a span from index 0 to its length. A null value throws.
        SpannableString content = new SpannableString(valueString);
        content.setSpan(new UnderlineSpan(), 0, valueString.length(), 0);
        return content;
    }

    /**
     * Routes a dashboard card's call-to-action key to a screen. The data string carries a GUID,
     * URL, JSON or podcast identifier depending on the key. The title is used only for podcasts,
     * and mRootView is used only by the coaching opt-in dialog. Unknown keys do nothing, and a
     * null key throws from the String switch.
     */
    public static void navigateCallToActionForEngagementStream(Context mActivity, String strCallToActionKey, String strCallToActionData, String callToActionTitle, View mRootView) {

        switch (strCallToActionKey) {

            case "accountSettings": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.SETTINGS_CONSTANT));
                break;
            }
            case "connectDevice": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.DEVICE_CONSTANT));
                break;
            }
            case "openHA": {
                ActivityStarter.startHealthAssessment(mActivity);
                break;
            }
            case "selfGuidedProgram":
            case "openSGP":
            case "openGuidedProgram":
            case "sgpList": {
                // The program keys are normalized to "selfGuidedProgram" and passed to
                // getIntentForAction, so a non-empty data value opens a specific program.
                Action action = new Action();
                action.setComponentName("selfGuidedProgram");
                ESUtility.getIntentForAction(action, mActivity, strCallToActionData);
                break;
            }
            case "challengeList": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.CHALLENGES_CONSTANT));
                break;
            }
            case "openChallenge": {
                // "openChallenge" goes through getIntentForAction with a normalized name so that
                // the challenge GUID is attached. "challengeList" above opens the list without
                // one.
                Action action = new Action();
                action.setComponentName("openChallenges");
                ESUtility.getIntentForAction(action, mActivity, strCallToActionData);
                break;
            }
            case "openFitnessActivity": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.FITNESS_CONSTANT));
                break;
            }
            case "openFF": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.CONNECTIONS_CONSTANT));
                break;
            }
            case "openCoach": {

                // Coaching opens only when either coaching type is enabled. Otherwise the tap is
                // ignored without any message.
                if (memberConfiguration.isHasThirdPartyCoaching() || memberConfiguration.getShow_my_coaching()) {
                    Intent intent = new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.COACHING_CONSTANT);
                    mActivity.startActivity(intent);
                }
                break;
            }
            case "myJourney": {
                // The tab is selected by a localized string resource here, while the incentive
                // cases below pass fixed tab names.
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.PROFILE_CONSTANT).putExtra(SELECT_TAB_NAME, mActivity.getString(R.string.text_my_journey)));
                break;
            }
            case "incentiveHistory": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.INCENTIVES_CONSTANT).putExtra(SELECT_TAB_NAME, "IncentiveHistory"));
                break;
            }
            case "incentiveSummary": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.INCENTIVES_CONSTANT).putExtra(SELECT_TAB_NAME, "ProgramSummary"));
                break;
            }
            case "achievementList": {
                mActivity.startActivity(new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.INCENTIVES_CONSTANT).putExtra(SELECT_TAB_NAME, "Achievements"));
                break;
            }
            case "trackerList": {
                Intent intent = new Intent(mActivity, TrackersHomeActivity.class);
                mActivity.startActivity(intent);
                break;
            }
            case "openTracker": {
                Intent intent;
                // A non-empty GUID opens that tracker's detail screen, and anything else falls
                // back to the trackers list.
                if (strCallToActionData != null && !strCallToActionData.isEmpty()) {
                    intent = new Intent(mActivity, TrackerDetailActivity.class);
                    intent.putExtra("TrackerGuId", strCallToActionData);
                } else {
                    intent = new Intent(mActivity, TrackersHomeActivity.class);
                }
                mActivity.startActivity(intent);
                break;
            }
            case "openIncentiveMatrix": {
                Intent incentivesPage = new Intent(mActivity, FanButtonContentActivity.class);
                incentivesPage.putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.INCENTIVES_CONSTANT);
                incentivesPage.putExtra(ESUtility.SELECT_TAB_NAME, "EligibleActivities");
                mActivity.startActivity(incentivesPage);
                break;
            }
            case "openSurvey": {
                // Same questionnaire screen as "openQuestionnaire" in getIntentForAction, but the
                // URL comes from the card data.
                Intent intent = new Intent(mActivity, ActivityToLoadURLForIncentive.class);
                intent.putExtra(URL_TYPE, "questions");
                intent.putExtra(COMPONENT_URL, strCallToActionData);
                mActivity.startActivity(intent);
                break;
            }

            case "openGoal": {
                // Members who opted out of coaching first see an opt-in dialog. The goal opens
                // only if they accept, and declining does nothing.
                if (CoachingSettingsHolder.INSTANCE.isOptedOutOfCoaching()) {
                    // The callbacks return Unit so that they can be passed by method reference to
                    // the Kotlin dialog function.
                    OnCoachingOptIn onCoachingOptIn = () -> {
                        openCoachingGoal(mActivity, strCallToActionData);
                        return Unit.INSTANCE;
                    };
                    OnCoachingOptIn onCoachingOptInDeclined = () -> Unit.INSTANCE;
                    CoachingProgramsHomeFragment.showOptInCoachingMessageDialog(
                            mRootView,
                            onCoachingOptIn::onAction,
                            onCoachingOptInDeclined::onAction
                    );
                } else {
                    openCoachingGoal(mActivity, strCallToActionData);
                }
                break;
            }

            case "launchSsoUrl": {
                try {
                    // The data must be a JSON object with "ServiceProvider" and "URL" strings. A
                    // parse error or a missing field is logged, and nothing opens.
                    JSONObject mSsoUrlInfo = new JSONObject(strCallToActionData);
                    String service_provider_id = mSsoUrlInfo.getString("ServiceProvider");
                    String url = mSsoUrlInfo.getString("URL");
                    fetchSSOUrl(mActivity, service_provider_id, url);
                } catch (JSONException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while handling SSO URL");
                }
                break;
            }

            case "openNutritionData": {
                if (memberConfiguration.getIs_nutrient_enabled()) {
                    Intent intent = new Intent(mActivity, FanButtonContentActivity.class).putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.NUTRITION_CONSTANT);
                    mActivity.startActivity(intent);
                }
                break;
            }

            case "VoucherRedemptionTAZ": {
                // The redemption URL is fetched from the server, and the browser opens only after
                // the redirect notice in displayRedirectNotice.
                fetchVoucherRedemptionUrl(mActivity);
                break;
            }

            case "Healthwise Article":
            case "launchUrl":
            case "Healthwise Video":
            case "Video":
            case "Article": {
                // Content keys all share openUrl, which passes the key along as the content
                // category for the in-app browser.
                openUrl(mActivity, strCallToActionKey, strCallToActionData);
                break;
            }

            case "openPodcast":
            case "Podcasts": {
                // Podcast playback is requested by posting an event on the default EventBus, so
                // this only works if a subscriber is registered. Null data posts nothing.
                if (strCallToActionData != null) {
                    EventBus.getDefault().post(new PodcastControlEvent(strCallToActionData, callToActionTitle));
                }
                break;
            }

        }
    }

    public static void openUrl(Context mActivity, String strCallToActionKey, String strCallToActionData) {
        if (strCallToActionData != null) {
            try {
                Intent intent;
                if (strCallToActionData.startsWith("http://")) { // plain http links open in an external browser
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strCallToActionData));
                } else {
                    intent = new Intent(mActivity, EngagementStreamInAppBrowserView.class);
                    intent.putExtra("URL", strCallToActionData);
                    intent.putExtra("Content_Category", strCallToActionKey);
                }

                // A missing handler or any other launch error is logged, and the user sees
                // nothing.
                mActivity.startActivity(intent);
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Launch external URL failed.");
            }
        }
    }

    private static void toggleProgress(Context context, Boolean show) {
        // Progress is shown or hidden only for a BaseActivity. Other contexts get no indicator,
        // and the call is ignored.
        if (context instanceof BaseActivity) {
            if (show)
                ((BaseActivity) context).showProgress();
            else
                ((BaseActivity) context).dismissProgress();
        }
    }

    /**
     * Last step of the goal flow. It reads the coaching programs response and opens
     * StartCoachingProgramActivity for the first dashboard goal whose tracker GUID matches. It
     * hides progress on every path, including non-200 codes, blank bodies, parse failures and no
     * match.
     */
    private static void handleGoalsData(Context mFragOrActivity, String trackerIDInput, int httpResponseCode, String strResponseBody) {
        if (httpResponseCode == 200 && strResponseBody != null && !"".equalsIgnoreCase(strResponseBody.trim())) {
            ExtractionUtility mExtractionUtility = new ExtractionUtility();
            CoachingProgramBaseModel baseModel = mExtractionUtility.extractCoachingProgramDetails(strResponseBody);
            if (baseModel != null) {
                // Only the first matching goal is used if several share the tracker GUID. No match
                // closes the progress indicator without opening anything.
                List<DashboardGoals> goals = baseModel.getGoals().getDashboardGoals().stream().filter(i -> i.getTrackerGuid().equals(trackerIDInput)).collect(Collectors.toList());
                if (!goals.isEmpty()) {
                    DashboardGoals goal = goals.get(0);
                    Intent intent = new Intent(mFragOrActivity, StartCoachingProgramActivity.class);
                    intent.putExtra("goalName", goal.getGoalName());
                    intent.putExtra("goalSystemName", goal.getGoalSystemName());
                    intent.putExtra("goalTrackerGuid", goal.getTrackerGuid());
                    mFragOrActivity.startActivity(intent);
                }
                toggleProgress(mFragOrActivity, false);
            } else {
                toggleProgress(mFragOrActivity, false);
            }

        } else {
            toggleProgress(mFragOrActivity, false);
        }
    }

    /**
     * Middle step of the goal flow. On success it asks for the coaching programs list and hands
     * the tracker's GUID on. Any failure stops here and hides progress.
     */
    private static void handleTrackerDetails(Context mFragOrActivity, int httpResponseCode, String strResponseBody) {
        if (httpResponseCode == 200 && strResponseBody != null && !"".equalsIgnoreCase(strResponseBody.trim())) {
            ExtractionUtility mExtractionUtility = new ExtractionUtility();
            TrackersDataList mGoalPrograms = mExtractionUtility.extractTrackerDetails(strResponseBody);
            if (mGoalPrograms != null) {
                // On this path progress stays visible until handleGoalsData finishes handling the
                // second response.
                new ServiceController(mFragOrActivity, null, (callback, response) -> handleGoalsData(mFragOrActivity, mGoalPrograms.getGuid(), callback, response)).getCoachingProgramsList();
            } else {
                toggleProgress(mFragOrActivity, false);
            }

        } else {
            toggleProgress(mFragOrActivity, false);
        }
    }

    /**
     * Starts the goal flow: it shows progress, loads tracker data for the given id, then continues
     * in handleTrackerDetails and handleGoalsData.
     */
    private static void openCoachingGoal(Context mFragOrActivity, String id) {
        toggleProgress(mFragOrActivity, true);
        new ServiceController(mFragOrActivity, null, (callback, response) -> handleTrackerDetails(mFragOrActivity, callback, response)).getTrackersData(" ", id, true, "");
    }

    private static void fetchSSOUrl(final Context mContext, String serviceProviderId, String strUrl) {
        new ServiceController(mContext, null, (value, response) -> {
            if (value == 200) {
                // The response is expected to be a JSON string literal, so every double quote is
                // removed to leave the bare URL, which is then opened the same way as a
                // "launchUrl" card.
                response = response.replace("\"", "");
                openUrl(mContext, "launchUrl", response);
            } else {
                // Any status other than 200 shows the generic error toast and opens nothing.
                new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_internal_server_error));
            }
        }).fetchSSOUrl(serviceProviderId, strUrl);
    }

    private static void fetchVoucherRedemptionUrl(final Context mContext) {
        new ServiceController(mContext, null, (httpResponseCode, response) -> {
            if (httpResponseCode == 200) {
                try {
                    // Only a 200 response whose JSON has a non-empty "redeem_url" reaches the
                    // redirect notice. Every other result, including a parse error, shows the same
                    // error toast.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("redeem_url")) {
                        String redeemUrl = jsonObject.getString("redeem_url");
                        if (!redeemUrl.isEmpty()) {
                            displayRedirectNotice(mContext, redeemUrl);
                        } else {
                            new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_internal_server_error));
                        }
                    } else {
                        new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_internal_server_error));
                    }

                } catch (JSONException e) {
                    new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_internal_server_error));
                }
            } else {
                new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.txt_sorry), mContext.getString(R.string.txt_internal_server_error));
            }
        }).fetchVoucherRedemptionUrl();
    }

    /**
     * Shows a non-cancelable notice that opens the redemption URL when a 9-second countdown ends
     * or when Continue is tapped. The cancel image stops the countdown and closes the notice
     * without opening anything.
     */
    private static void displayRedirectNotice(final Context mContext, final String finalRedeemUrl) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(mContext);
        final AlertDialog redeemConfirmationAlertDialog;
        TextView mTxtTimer;
        // The one-element array lets the click lambdas below reach the timer, which is assigned
        // after the dialog is built.
        final CountDownTimer[] redirectTimer = new CountDownTimer[1];
        mAlertDialogBuilder.setView(R.layout.item_incentives_redeem_layout);
        mAlertDialogBuilder.setCancelable(false);
        redeemConfirmationAlertDialog = mAlertDialogBuilder.create();

        // The dialog is shown before findViewById because views from a layout set with setView
        // exist only after the dialog is created and shown.
        redeemConfirmationAlertDialog.show();
        mTxtTimer = redeemConfirmationAlertDialog.findViewById(R.id.incentives_redeem_dialog_timer_text);

        // Opens the redeem URL once the countdown ends
        redirectTimer[0] = new CountDownTimer(9000, 1000) {
            @Override
            public void onTick(long millisUntilReDirect) {
                // One is subtracted from the whole seconds remaining. For example, a tick
                // reporting 5000 ms left shows 4, and 1999 ms left shows 0.
                int secondsOnly = (int) (millisUntilReDirect / 1000) - 1;
                if (mTxtTimer != null) {
                    mTxtTimer.setText(String.valueOf(secondsOnly));
                }
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed before the browser opens.
                redeemConfirmationAlertDialog.dismiss();
                Intent mBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalRedeemUrl));
                mContext.startActivity(mBrowserIntent);
            }
        };

        redirectTimer[0].start();

        ((Button) redeemConfirmationAlertDialog.findViewById(R.id.incentives_redeem_dialog_continue_btn)).setOnClickListener(view -> {
            // Cancelling the timer first stops onFinish from opening the browser a second time
            // after Continue has already opened it.
            redirectTimer[0].cancel();
            redeemConfirmationAlertDialog.dismiss();
            Intent mBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalRedeemUrl));
            mContext.startActivity(mBrowserIntent);

        });
        ((ImageView) redeemConfirmationAlertDialog.findViewById(R.id.incentives_redeem_dialog_cancel_img)).setOnClickListener(view -> {
            // Only the timer and dialog are stopped; the redemption URL is not opened.
            redirectTimer[0].cancel();
            redeemConfirmationAlertDialog.dismiss();
        });
    }

    /**
     * Shows a confirmation dialog with the raw number. Only the Call button records the audit and
     * opens the dialer, and Cancel just closes the dialog.
     */
    public static void callTheContact(final Context mContext, final String strNumber, final int clickToCallActionID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("" + strNumber);
        builder.setCancelable(false);

        builder.setPositiveButton(mContext.getString(R.string.txt_call), (dialog, which) -> {
            // The audit is posted before the dialer opens and does not wait for a response.
            clickToCallAudit(mContext, clickToCallActionID);
            // If parsing fails, the number is 0 and the dialer opens with "tel:0".
            long dialingNumber = ESUtility.getDialingNumber(strNumber);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "tel:"+dialingNumber);
            // ACTION_DIAL only fills in the dialer, so the user still places the call. A device
            // without a dialer gets the generic error toast instead of a crash.
            try {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialingNumber)));
            } catch (ActivityNotFoundException ex) {
                new LoginUtility().displayCustomErrorToast(mContext, mContext.getString(R.string.thats_weird), mContext.getString(R.string.txt_internal_server_error));
            }
        });

        builder.setNegativeButton(mContext.getString(R.string.cancel), (dialog, which) -> dialog.cancel());

        builder.create().show();
    }

    public static void callTheContact(final Context mContext, final String strNumber) {
        // Uses the default click-to-call audit action id.
        callTheContact(mContext, strNumber, CLICK_TO_CALL_ACTION_TAKEN_ID);
    }

    /**
     * Fire-and-forget audit: the response callback does nothing, and only exceptions raised while
     * building or posting the request are logged.
     */
    private static void clickToCallAudit(Context context, int actionTakenId) {
        try {
            new ServiceController(context, getAuditJSONObject(actionTakenId), (httpResponseCode, str) -> {

            }).postAuditDetails();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while auditing");
        }
    }

    private static JSONObject getAuditJSONObject(int actionTakenId) {
        // The body is a single field with the action type id. If the put fails, an empty object is
        // still logged and returned.
        JSONObject mAuditJsonObject = new JSONObject();
        try {
            mAuditJsonObject.put("mobile_audit_action_type_id", actionTakenId);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in Getting JSON");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, mAuditJsonObject.toString());
        return mAuditJsonObject;
    }

    /**
     * To get the proper number from the formatted string.
     *
     * @param strNumber formatted input string.
     * @return the proper phone number after removing the brackets and spaces.
     */
    public static long getDialingNumber(String strNumber) {
        // Removes parentheses, whitespace and hyphens, keeps at most the first 10 characters, and
        // parses the rest as a long. For example, "(555) 123-4567" gives 5551234567. Any other
        // characters cause a parse error, which is logged and gives 0.
        String phoneNumberWithoutSeparator = strNumber.replaceAll("[()\\s-]+", "").trim();
        long dialingNumber = 0;
        try {
            if (phoneNumberWithoutSeparator.length() > 10) {
                // Characters beyond the tenth are dropped before parsing, so a longer string
                // parses only its first ten characters.
                phoneNumberWithoutSeparator = phoneNumberWithoutSeparator.substring(0, 10);  // keep only the first 10 digits
            }
            dialingNumber = Long.parseLong(phoneNumberWithoutSeparator);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, " Invalid number");
        }
        return dialingNumber;
    }

    /**
     * Adds a VIEWED record to the shared queue, creating the queue on first use. Nothing is sent
     * until postUserCardViewedTrackData runs.
     */
    public static void trackUserViewOfCards(Context context, String cardGUID, int resourceViewedLoc) {
        if (cardViewedArray == null) {
            cardViewedArray = new JSONArray();
        }
        JSONObject cardJson = new JSONObject();
        try {
            cardJson.put("CardGuid", cardGUID);
            // The timestamp is formatted with seven fractional-second digits and a full time zone
            // offset.
            cardJson.put("ActionDate", (new AlwaysOnDates()).getCurrentDate(context, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"));
            cardJson.put("CardAction", ESUtility.CardActions.VIEWED.getValue());
            cardJson.put("ViewContainerID", resourceViewedLoc);
            cardViewedArray.put(cardJson);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while tracking user card views.");
        }

    }

    /**
     * Posts every queued card view in one request. Nothing is sent when the queue is null or
     * empty.
     */
    public static void postUserCardViewedTrackData(Context context) {
        if (cardViewedArray != null && cardViewedArray.length() > 0) {
            // The array reference and its current length are captured, so that only the entries
            // that were actually sent are removed later.
            final JSONArray sentArray = cardViewedArray;
            final int sentCount = sentArray.length();
            new ServiceController(context, null, (callback, response) -> {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code: " + callback);
                // The sent views are removed only after a 200 response. On any other result the
                // collected views are kept and sent again with the next post.
                if (callback == 200 && cardViewedArray == sentArray) {
                    // Entries are removed from the front, up to the number that was sent. For
                    // example, if 3 views are sent and 2 more are added while the request is in
                    // flight, the 2 newer views stay queued after a 200.
                    for (int i = 0; i < sentCount && sentArray.length() > 0; i++) {
                        sentArray.remove(0);
                    }
                }

            }).postEngagementStreamCardDetails(cardViewedArray, null);
        }
    }

    /**
     * Codes sent as "CardAction" in the card tracking JSON. trackUserViewOfCards uses VIEWED (3),
     * and dropActionDetails receives its code from the caller.
     */
    public enum CardActions {
        TOOK_ACTION(1),
        DISMISSED(2),
        VIEWED(3);

        private final int value;

        CardActions(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Sends one card action right away, without using the shared queue. The response is only
     * logged, and a failed post is not retried.
     */
    public static void dropActionDetails(Context context, String contentCategory, String cardGuid, int actionId, int resourceContainerLocationId) {
        JSONArray dropCardJsonArray = getDropActionJSONObject(context, cardGuid, actionId, resourceContainerLocationId);
        new ServiceController(context, null, (httpResponseCode, response) ->
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "statusCode: " + httpResponseCode + "response: " + response)).postEngagementStreamCardDetails(dropCardJsonArray, contentCategory);
    }

    /**
     * Builds a one-element array with the same fields as a queued view, but with the caller's
     * action code. If a put fails, the array is returned empty.
     */
    private static JSONArray getDropActionJSONObject(Context context, String cardGuid, int actionId, int resourceContainerLocationId) {
        JSONArray frameJsonArray = new JSONArray();
        try {
            JSONObject mDropCardAction_JsonObj = new JSONObject();
            mDropCardAction_JsonObj.put("CardGuid", cardGuid);
            mDropCardAction_JsonObj.put("ActionDate", (new AlwaysOnDates()).getCurrentDate(context, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"));
            mDropCardAction_JsonObj.put("CardAction", actionId);
            mDropCardAction_JsonObj.put("ViewContainerID", resourceContainerLocationId);
            frameJsonArray.put(mDropCardAction_JsonObj);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing DropAction POST data!");
        }
        return frameJsonArray;
    }

    /**
     * Creates one JSON object per measurement in list order, with its id, baseline and target
     * values.
     */
    public static JSONArray getTargetValuesObject(ArrayList<ProgramEnrollmentMeasurement> selectedMeasurements) {
        JSONArray selectedHabits = new JSONArray();
        for (int i = 0; i < selectedMeasurements.size(); i++) {
            JSONObject measurementObj = new JSONObject();
            try {
                measurementObj.put("MeasurementID", selectedMeasurements.get(i).getMeasurementId());
                measurementObj.put("BaselineValue", selectedMeasurements.get(i).getBaseLineValue());
                measurementObj.put("TargetValue", selectedMeasurements.get(i).getTargetValue());
            } catch (JSONException e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating post of object of step 2 in program enrollment");
            }
            // The object is added even when a put failed, so a partly filled entry can be sent.
            selectedHabits.put(measurementObj);
        }
        return selectedHabits;
    }

    /**
     * Serializes the selected habits of the shared enrollment model with Gson and parses the text
     * back into a JSONArray. Any failure, including a null habit list, gives an empty array.
     */
    public static JSONArray getSelectedHabitsObject() {
        JSONArray habitArray = new JSONArray();
        try {
            Gson habitGsonObject = new Gson();
            habitArray = new JSONArray(habitGsonObject.toJson(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getSelectedHabits()));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating selected habit array");
        }
        return habitArray;
    }

    public static void showBottomSheetDialog(FragmentManager mFragmentManager, String dialogContent) {
        Bundle bundle = new Bundle();
        try {
            // Delegates with an empty title, so the sheet is shown with content only.
            showBottomSheetDialog(mFragmentManager, dialogContent, "");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while opening BottomSheet");
        }
    }


    /**
     * Passes the content and title to a new BottomSheetContentFragment through its arguments and
     * shows it. Exceptions thrown while showing it are logged, and no sheet appears.
     */
    public static void showBottomSheetDialog(FragmentManager mFragmentManager, String dialogContent, String dialogTitle) {
        Bundle bundle = new Bundle();
        try {
            BottomSheetContentFragment mBottomSheetContentFragment = new BottomSheetContentFragment();
            bundle.putString(ESUtility.BOTTOM_SHEET_CONTENT, dialogContent);
            bundle.putString(ESUtility.BOTTOM_SHEET_TITLE, dialogTitle);
            mBottomSheetContentFragment.setArguments(bundle);
            mBottomSheetContentFragment.show(mFragmentManager, mBottomSheetContentFragment.getTag());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while opening BottomSheet");
        }
    }

    public static void showMoreInfoBottomSheetDialog(FragmentManager mFragmentManager, EngagementTileEntity engagementTileEntity) {
        Bundle bundle = new Bundle();
        try {
            BottomSheetDashboardMoreInfoFragment mBottomSheetContentFragment = new BottomSheetDashboardMoreInfoFragment();
            // The tile's info text, title, action text, call-to-action key and data are bundled
            // under fixed keys for the more-info sheet.
            bundle.putString("DashboardTileContent", engagementTileEntity.getMoreInfoText());
            bundle.putString("DashboardTileAction", engagementTileEntity.getTitle());
            bundle.putString("DashboardTileActionTitle", engagementTileEntity.getActionText());
            bundle.putString("DashboardTileActionKey", engagementTileEntity.getCallToActionKey());
            bundle.putString("DashboardTileActionData", engagementTileEntity.getCallToActionData());
            mBottomSheetContentFragment.setArguments(bundle);
            mBottomSheetContentFragment.show(mFragmentManager, mBottomSheetContentFragment.getTag());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while opening BottomSheet");
        }
    }

    /**
     * Returns the image path of the measurement, or its name when no image path is set.
     */
    public static String getMeasurementNameToGetIcon(ProgramEnrollmentMeasurement measurement) {
        String imagePath = measurement.getImagePath();
        if (imagePath != null && !imagePath.isEmpty()) {
            return imagePath;
        }
        return measurement.getName();
    }

    public static boolean isNotValidGUID(String guid) {
        // A GUID is invalid when it is null, empty, or has no letters and parses to zero once
        // hyphens are removed. For example, an all-zero GUID with hyphens is invalid. An all-digit
        // GUID too long for an int fails to parse and counts as valid.
        return guid == null || guid.isEmpty() || (!hasAlphabet(guid) && checkResourceGUIDIsZero(guid));
    }

    private static boolean hasAlphabet(String GUID) {
        // True when the string contains at least one ASCII letter anywhere.
        return GUID.matches(".*[a-zA-Z]+.*");
    }

    private static boolean checkResourceGUIDIsZero(String dailyResourceGuid) {
        try {
            // Hyphens are removed before parsing, and leading zeros are allowed, so any string
            // made only of zeros gives 0. A value outside the int range or a non-digit character
            // throws, which is logged, and the method returns false.
            int intGUID = Integer.parseInt(dailyResourceGuid.replace("-", ""));
            return intGUID == 0;
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Resource GUID conversion to int failed!");
        }
        return false;
    }

    /**
     * Relative paths get the base image URL put in front, while values starting with "http" and
     * null are returned unchanged.
     */
    public static String getImagePath(String strImagePath) {

        if (strImagePath != null) {
            if (!strImagePath.startsWith("http")) {
                return URLProvider.getBaseImageUrl() + strImagePath;
            } else {
                return strImagePath;
            }
        }
        return strImagePath;
    }

    /**
     * Same rule as getImagePath, but relative badge paths get a fixed host prefix instead of the
     * configured base image URL.
     */
    public static String getCompleteBadgeUrl(String strImagePath) {

        if (strImagePath != null) {
            if (!strImagePath.startsWith("http")) {
                return "https://cdn.company.example" + strImagePath;
            } else {
                return strImagePath;
            }
        }
        return strImagePath;
    }

    public static boolean isWhiteLabelApp() {
        return false;
    }

    public static boolean isPasswordCriteriaMet(String password) {
        // A password must be 8 to 75 characters long, with no spaces or commas, and contain at
        // least one digit, one lowercase and one uppercase letter. Only letters, digits, '#', '@'
        // and '$' are allowed. For example, "Abcdefg1" passes, "abcdefg1" fails for lacking an
        // uppercase letter, and "Abc1" fails for length. A null password throws.
        return ((password.trim().length() > 0) && (!password.contains(" ")) && (!password.contains(",")) && (password.matches("(?=.*[0-9]).{1,75}")) && (password.matches("(?=.*[a-z]).{1,75}")) && (password.matches("(?=.*[A-Z]).{8,75}")) && (!password.matches(".*[^A-Za-z0-9#@$].*")));
    }

    @SneakyThrows
    private static SecurePreferencesHelper getSecureHelper(Context context) {
        if (secureHelper == null) {
            secureHelper = new SecurePreferencesHelper(context);
        }
        return secureHelper;
    }

    /**
     * Replaces the cached helper. Later getUserId calls use the given instance instead of creating
     * one.
     */
    static void setSecurePreferencesHelper(SecurePreferencesHelper preferencesHelper){
        secureHelper = preferencesHelper;
    }

    public static int getIdForActivityResults(int key) {

        // Keeps only the low 16 bits of the code. For example, 65541 (65536 + 5) gives 5, and any
        // value below 65536 is returned unchanged.
        return key & 65535;
    }

    public static String getTAG(int requestCode) {

        // Reverse of getId for 0 to 16. Any other code, including 17, gives an empty string.
        switch (requestCode) {
            case 0:
                return HOME_CONSTANT;
            case 1:
                return HA_CONSTANT;
            case 2:
                return CONNECTIONS_CONSTANT;
            case 3:
                return FITNESS_CONSTANT;
            case 4:
                return NUTRITION_CONSTANT;
            case 5:
                return PROFILE_CONSTANT;
            case 6:
                return TRACKER_CONSTANT;
            case 7:
                return INCENTIVES_CONSTANT;
            case 8:
                return CHALLENGES_CONSTANT;
            case 9:
                return COACHING_CONSTANT;
            case 10:
                return DEVICE_CONSTANT;
            case 11:
                return FAQ_CONSTANT;
            case 12:
                return SETTINGS_CONSTANT;
            case 13:
                return MORE_CONSTANT;
            case 14:
                return FAN_MENU_CONSTANT;
            case 15:
                return FIND_DOCTOR;
            case 16:
                return ESUtility.DSGP_CONSTANT;
            default:
                return "";
        }
    }

    /**
     * A functional interface whose lambdas return Unit, so that onAction can be passed by method
     * reference where the coaching opt-in dialog expects Kotlin functions.
     */
    @FunctionalInterface
    public interface  OnCoachingOptIn {
        Unit onAction();
    }
}
