/*
 * Drives the home screen's view. Each refresh, first from the constructor and again from onResume,
 * shows a progress indicator and sends server requests for member configuration, group details,
 * incentive points and account suspension status. Their callbacks write results into static state
 * in AlwaysOnConstants (memberConfiguration, myProfile, unread_message_count, isDeviceSuspended)
 * and then update the view from it. The configuration response matters most: once it is parsed and
 * stored, it sets the logo again, may start the Belnovel session, and decides profile and
 * daily-forecast visibility before the progress is dismissed. A failed configuration load shows a
 * dialog whose dismissal sends the request again.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.asynchronoustasks.GetGroupDetailsTask;
import com.drasatia.alwayson.asynchronoustasks.LogoutTask;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.HandleSharedPreferenceData;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.events.HAPercentageUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.DailyForecastTrackerInfo;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;
import com.drasatia.alwayson.engagement_stream.models.Tile;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.BaseActivityView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.homescreen.HomeScreenItems;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationSettings;
import com.drasatia.alwayson.services.BelnovelService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivityPresenter extends BasePresenter<Tile, BaseActivityView> implements IBaseActivityPresenter {

    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name rather
     * than this one's.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Its isYesterdayTracker result feeds both the forecast enable rule and the forecast pop-up,
     * so it is assigned before bindView and the first updateView run.
     */
    private final ESTRMTrackerUtility trackerUtility;

    private final ExtractionUtility extractionUtility = new ExtractionUtility();
    /**
     * Starts as an empty instance and is replaced by each successful incentive-points response;
     * getLatestRewards reads it, so rewards reflect the last parsed response.
     */
    private HomeScreenItems homeScreenItems = new HomeScreenItems();

    public BaseActivityPresenter(BaseActivityView baseActivityView) {
        trackerUtility = new ESTRMTrackerUtility();
        // The model is still null here, so setupDone is false and bindView does not call
        // updateView; the explicit call below is what performs the first load.
        bindView(baseActivityView);
        updateView();
    }

    @Override
    protected void updateView() {
        // init runs on every refresh, including each onResume, not only when the activity is
        // created.
        getView().init();
        // The progress shown here is dismissed in the success branch of
        // onConfigurationDetails, or in getConfigurationData when there is no connection.
        getView().showProgress();
        getConfigurationData();
        getGroupDetails();
        updateClientLogo();
        // memberConfiguration must already be non-null here, and this check reads whatever
        // configuration is current when the line runs, which may be one stored by an earlier load
        // rather than the response requested above.
        if (isIncentiveEnabled() || AlwaysOnConstants.memberConfiguration.getShow_messaging()) {
            getUserIncentivePoints();
        }
        getBelnovelAccountStatus();
    }

    private void getBelnovelAccountStatus() {
        new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing or non-boolean key throws JSONException, which leaves
                // isDeviceSuspended at its previous value.
                AlwaysOnConstants.isDeviceSuspended = jsonObject.getBoolean("is_device_suspended");
            } catch (JSONException e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading belnovel account suspension status");
            }
        }).getUserAccountSuspensionStatus();
    }

    private void getGroupDetails() {
        SharedPreferences sharedPreferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // A missing key falls back to an empty string, which skips the request below.
        String group_guid = sharedPreferences.getString("Group_Id", "");
        if (!group_guid.isEmpty()) {
            GetGroupDetailsTask groupDetailsTask = new GetGroupDetailsTask(getView().getActivityContext(), "");
            groupDetailsTask.execute();
        }
    }

    @Override
    public void onResume() {
        // Reruns the whole refresh, so every resume shows the progress again and repeats all
        // requests.
        updateView();
    }

    /**
     * client logo will be updated from here
     */
    protected void updateClientLogo() {
        // Uses the configuration held at this moment; onConfigurationDetails sets the logo again
        // once a fresh configuration arrives.
        getView().setToolBarImage(ESUtility.getLogoPath(AlwaysOnConstants.memberConfiguration.getMobileColoredLogo()));
    }


    /**
     * member config service will be called from here
     */
    public void getConfigurationData() {
        if(AlwaysOnUtilities.isInternetAvailable(getView().getActivityContext())) {
            // The response goes to onConfigurationDetails, which handles both the success and the
            // failure case.
            new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> onConfigurationDetails(statusCode, result)).lookResponseForHomeScreen(1);
        }else{
            // No request is made, so onConfigurationDetails does not run and the progress is
            // dismissed here.
            getView().showTheConnectionErrorMessage();
            getView().dismissProgress();
        }
    }

    /**
     * on receiving config data from webservice, proper preference key needs to be updated
     *
     * @param statusCode
     * @param result
     */
    void onConfigurationDetails(int statusCode, String result) {

        // Success needs HTTP 200 and a body that is neither null nor only whitespace; anything
        // else, for example 200 with a blank body, goes to the failure dialog.
        if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
            // The response carries the Belnovel access token, so it is not written to the log
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Config details received");
            // Extraction happens before the view check, so the configuration is still stored
            // globally even when the view has been released.
            extractConfigDetails(result);
            // The view is held weakly and may be gone by the time the response arrives; every step
            // below needs it.
            if (getView() == null) return;
            getView().setToolBarImage(ESUtility.getLogoPath(AlwaysOnConstants.memberConfiguration.getMobileColoredLogo()));

            String user_id = AlwaysOnConstants.memberConfiguration.getBelnovel_user_id();
            String access_token = AlwaysOnConstants.memberConfiguration.getBelnovel_access_token();
            // The Belnovel session starts only when both the id and the token are non-null and
            // non-empty.
            if ((user_id != null && access_token != null) && (!user_id.isEmpty() && !access_token.isEmpty())) {
                try {
                    BelnovelService.getInstance().startBelnovelSession(user_id, access_token, getView().getAppContext());
                } catch (IllegalArgumentException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Could not start the Belnovel session");
                }
            }

            // Footer, profile and forecast visibility all depend on the configuration just stored,
            // so these calls must come after extraction.
            getView().updateFooterMenu();
            handleProfileView();
            handleDailyForecastView();
            // The progress from updateView is dismissed here, or in getConfigurationData when
            // there is no connection.
            getView().dismissProgress();
        } else {
            // Any configuration stored by an earlier load is left as it was.
            handleConfigurationFailure();
        }
    }

    void handleConfigurationFailure() {
        if (getView() != null) getView().displayConfigurationFailureDialog();
    }

    @Override
    public void proceedLogout() {
        LogoutTask logoutTask = new LogoutTask(getView().getActivityContext(), 0, null);
        logoutTask.execute();
    }

    @Override
    public void onDismissConfigFailureDialog() {
        // Sends the same request again, so a repeated failure shows the dialog again and the cycle
        // goes on until a valid response arrives.
        getConfigurationData();
    }

    /**
     * Method to handle the functionality corresponding to configuration based daily forecast view visibility
     */
    @Override
    public void handleDailyForecastView() {
        if (AlwaysOnConstants.memberConfiguration.isDailyForecastEnabled()) {
            getView().showDailyForecastView();
            // The view is made visible first and then enabled or disabled according to the tracker
            // state.
            enableDailyForecastView();
        } else {
            getView().hideDailyForecastView();
        }
    }

    @Override
    public void fetchProfileImage() {
        // Goes through the getServiceController factory instead of constructing directly, so a
        // subclass in the same package can substitute the controller for this request.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            onProfileImageReceived(result);
        }).getProfileImage();
    }

    void onProfileImageReceived(String result) {
        try {
            // The parsed profile replaces the global one before the URL is stored; if storing
            // throws, myProfile is already updated while the stored URL and the view are not.
            AlwaysOnConstants.myProfile = extractionUtility.extractProfileDetails(result);
            ESUtility.storeUserProfileImageURL(getView().getActivityContext(),
                    AlwaysOnConstants.myProfile.getAvatar_url());
            // handleProfileView reads the URL back from storage through getProfileImageUrl, so it
            // must run after the store above.
            handleProfileView();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting profile details");
        }
    }

    /**
     * Method to handle the functionality corresponding to configuration based profile image visibility
     */
    @Override
    public void handleProfileView() {
        if (AlwaysOnConstants.memberConfiguration.isProfileEnabled()) {
            getView().showProfileImage();
            // The URL comes from storage, not from myProfile, so it is the one last written by
            // ESUtility.storeUserProfileImageURL.
            getView().setProfileImage(getProfileImageUrl());
        } else {
            getView().hideProfileImage();
        }
    }


    private String getProfileImageUrl() {
       return ESUtility.getUserProfileImageURL(getView().getActivityContext());
    }

    /**
     * Method to check the current status of daily forecast implementation and enable the view
     * accordingly
     */
    private void enableDailyForecastView(){
        DailyForecastTrackerInfo dailyForecastTrackerInfo =
                AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo();
        // Disabled only when all three hold. Example: today complete, not a yesterday tracker, no
        // prediction report gives disabled; the same with a report present gives enabled; today
        // incomplete gives enabled whatever the rest.
        boolean disableView = dailyForecastTrackerInfo.isTodayTrackerComplete() &&
                !trackerUtility.isYesterdayTracker() &&
                !dailyForecastTrackerInfo.isPredictionReportExist();
        if (disableView)
            getView().disableDailyForecastView();
        else
            getView().enableDailyForecastView();
    }


    /**
     * Method to parse response of configuration service and create model objects
     *
     * @param response - Web service response
     */
    private void extractConfigDetails(String response) {
        // Every "?" character is stripped from the whole body before parsing, including any inside
        // string values.
        String gsonString = response.replace("?", "");
        try {
            Gson gson = new Gson();
            // A thrown parse error is caught below and leaves the previous configuration in place.
            AlwaysOnConstants.memberConfiguration = gson.fromJson(gsonString, MemberConfigurationSettings.class);

            // Gson yields null for an empty body, such as one that held only "?" characters, so
            // post-processing and persisting run only for a real result.
            if (AlwaysOnConstants.memberConfiguration != null) {
                AlwaysOnConstants.memberConfiguration.setHCSCIncentives();
                ESUtility.storeUserConfigSettings(getView().getActivityContext());
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "User configuration settings extraction failed.!");
        }
    }


    @Override
    public boolean isIncentiveEnabled() {
        // Either incentive source must be on and the overall switch must be on. Example:
        // lifepoints true, EF incentives false, isIncentiveEnable false gives false; with
        // isIncentiveEnable true it gives true.
        return (AlwaysOnConstants.memberConfiguration.getEnable_lifepoints() || AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled())
                && AlwaysOnConstants.memberConfiguration.isIncentiveEnable();
    }

    /**
     * Method to fetch user earned incentive points for the existing user
     */
    @Override
    public void getUserIncentivePoints() {
        JSONObject dashboard = null;
        try {
            // Building the request body is inside the outer try, so a failure there is logged and
            // no request is sent.
            dashboard = AlwaysOnUtilities.getJSONObjectDashboardTile();

            new ServiceController(getView().getActivityContext(), dashboard, (statusCode, result) -> {
                try {
                    if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                        Gson gson = new Gson();
                        // Replaces the field that getLatestRewards returns from.
                        homeScreenItems = gson.fromJson(result, HomeScreenItems.class);
                        AlwaysOnConstants.unread_message_count = homeScreenItems.getUnread_messages_count();
                        HAPercentageUpdateEvent updateEvent = new HAPercentageUpdateEvent(homeScreenItems.isHAComplete());
                        // Posted on the default EventBus so subscribers elsewhere get the
                        // completion flag, in addition to the banner update below.
                        EventBus.getDefault().post(updateEvent);
                        getView().handleDashboardBannerView(homeScreenItems.isHAComplete());
                        getView().showUnreadMessageCount();
                        // Rewards are stored only when they do not already count as earned
                        // recently; the same flag then drives the reward bubble.
                        boolean isShareRewardsEarnedRecently = HandleSharedPreferenceData.isRewardsEarnedRecently(getView().getActivityContext(), homeScreenItems.getIncentives());
                        if (!isShareRewardsEarnedRecently)
                            HandleSharedPreferenceData.storeRewardDetails(getView().getActivityContext(), homeScreenItems.getIncentives());
                        getView().handleRewardBubbleVisibility(isShareRewardsEarnedRecently);
                        getView().setHomeScreenItemsToFabMenu(homeScreenItems);
                    }
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching incentive points");
                }
            }).getUserIncentivePoints();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching incentive points inside dashboard presenter");
        }
    }

    /**
     * Method to fetch user notifications count for the existing user
     */
    @Override
    public void fetchNotificationsCount() {
        new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                int messageCount = getNotificationCount(result);
                // Only positive counts reach the view, so a zero or unparsable count leaves
                // whatever count the view already shows.
                if (messageCount > 0) {
                    getView().updateNotificationsCount(messageCount);
                }
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Notifications' Count: " + result);
            } else {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Couldn't get Notifications' Count");
            }
        }).getNotificationsCount();
    }

    @Override
    public void getDailyForecastTrackerInfo() {
        // Nothing happens when the daily forecast is disabled.
        if (AlwaysOnConstants.memberConfiguration.isDailyForecastEnabled()) {
            DailyForecastTrackerInfo dailyForecastTrackerInfo =
                    AlwaysOnConstants.memberConfiguration.getDailyForecastTrackerInfo();
            // The navigation flag takes precedence; the pop-up is shown only when navigation is
            // off.
            if (dailyForecastTrackerInfo.isNavigationToPredictionEnabled()) {
                getView().navigateToDailyForecastPrediction();
            } else {
                getView().showDailyForecastPopUp(trackerUtility.isYesterdayTracker(),
                        dailyForecastTrackerInfo.isTodayTrackerComplete());
            }
        }
    }

    private int getNotificationCount(String strCount) {
        int messageCount = 0;
        try {
            // The whole body must be a plain integer with no padding: "7" gives 7, while "7\n" or
            // a JSON object throws and the method returns 0.
            messageCount = Integer.parseInt(strCount);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting notifications count!");
        }
        return messageCount;
    }

    /**
     * Package-private factory so the controller for fetchProfileImage can be replaced by
     * overriding this method.
     */
    ServiceController getServiceController(Context context, JSONObject dashboard, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context,
                dashboard, iGetResultForVolley);
    }

    @Override
    public ArrayList<IncentiveModel> getLatestRewards() {
        // Returns a new empty list when the field is null, which can happen after the reassignment
        // in getUserIncentivePoints; otherwise it returns whatever getIncentives gives.
        if (homeScreenItems == null) return new ArrayList<>();
        return homeScreenItems.getIncentives();
    }
}
