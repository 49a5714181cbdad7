/*
 * Drives the active challenge detail screen: it loads a challenge and its tracker from the server,
 * fills the bound view from both, and posts new tracker entries back. The challenge request and
 * the tracker request run independently through ServiceController callbacks. Each one sets its own
 * availability flag and calls setUpChallengeDetailView, which renders only once both flags are
 * true and then clears them for the next refresh. Team leaderboard data arrives separately through
 * handleTeamLeaderboard and is shown by handleLeaderboardView under a second pair of flags, one of
 * them set by the challenge response. A successful share-level change or tracker post reloads
 * everything through getActiveChallengeDetails, and the package-private methods at the end let
 * tests swap in controllers, dates and fixtures.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache;
import com.drasatia.alwayson.engagement_stream.models.ActiveChallengeModel;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.RuleEvaluatedData;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.LeaveTeamChallengeController;
import com.drasatia.alwayson.engagement_stream.utility.UpdateNotificationPreference;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.ITrackerChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.views.LeaveGroupChallengeDialog;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveChallengeDetailPresenter extends BasePresenter<Challenge, ActiveChallengeDetailView> implements ITrackerChallengeDetailPresenter {

    private final String TAG = this.getClass().getSimpleName();
    private ActiveChallengeModel challengeBaseModel;
    /**
     * Reused across device fetches: each parsed response clears it before refilling, so it holds
     * only the latest connected devices.
     */
    private final ArrayList<ManageDevices> deviceList = new ArrayList<>();
    private final DSGPUtility DSGPutility = new DSGPUtility();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Replaced by an empty Challenge when each detail request starts and by the parsed challenge
     * on success, so code running between request and response sees an empty object rather than
     * the previous challenge.
     */
    Challenge challengeDetails;
    /**
     * May start null; the first challenge response then fills it from the challenge's own tracker
     * GUID and starts the tracker request, and later refreshes reuse the stored value.
     */
    private String trackerGUID;
    String challengeId;
    private final LeaveGroupChallengeDialog leaveGroupChallengeDialog = new LeaveGroupChallengeDialog();
    private TrackersDataList trackerData = new TrackersDataList();
    /**
     * Set by the tracker response and by the displayed challenge response respectively;
     * setUpChallengeDetailView needs both and resets both after rendering.
     */
    private Boolean isTrackerResponseAvailable = false;
    private Boolean isChallengeDetailsResponseAvailable = false;
    private TeamChallengeLeaderboard teamChallengeLeaderboard = new TeamChallengeLeaderboard();
    /**
     * The first is set by handleTeamLeaderboard, the second by each displayed challenge response;
     * handleLeaderboardView acts only when both are true and then clears them.
     */
    private Boolean isLeaderboardResponseAvailable = false;
    private Boolean isChallengeLeaderboardResponseAvailable = false;
    /**
     * Chooses between the two success messages after a tracker post; it is set at the start of
     * each updateChallengeTrackerData call.
     */
    private boolean isTracked = false;
    /**
     * Recomputed on every displayed challenge response and checked with
     * ChallengesUtility.isTimeTeamChallenge to pick the time leaderboard layout.
     */
    String teamChallengeTimeMeasurement;
    private TeamChatDetail teamChatDetail = new TeamChatDetail();
    private LeaveChallengeDetailView leaveChallengeDetailView = new LeaveChallengeDetailView();
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetails;
    ChallengesUtility mChallengesUtility;
    /**
     * One-shot: when true, the first full render opens the device dialogs for a non-manual
     * tracker, then it is cleared so refreshes do not reopen them.
     */
    private boolean isNavigationFromInactiveChallenge;

    public ActiveChallengeDetailPresenter(ActiveChallengeDetailView view, String strChallengeId, String strTrackerId, boolean isNavigationFromInactiveChallenge) {
        // Bound before anything else, since every later call reaches the screen through getView().
        bindView(view);
        challengeId = strChallengeId;
        trackerGUID = strTrackerId;
        mChallengesUtility = new ChallengesUtility();
        this.isNavigationFromInactiveChallenge = isNavigationFromInactiveChallenge;
    }

    @Override
    protected void updateView() {
        getView().setupToolBar();
        getView().init();
    }

    @Override
    public void onResume() {
        // Re-runs the toolbar and view setup each time the screen resumes; it does not reload data
        // by itself.
        this.updateView();
    }

    @Override
    public void onChallengeShareMenuClicked() {
        getView().displayChallengeShareMenu(challengeDetails);
    }

    @Override
    public void onChallengeShareOptionOnlyMeClicked(Challenge challenge) {
        // The share level sent is the ordinal of the chosen connection status, and the result is
        // handled by challengeStatusCallback.
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.NO_CONNECTION.ordinal(), challengeStatusCallback);
    }

    @Override
    public void onChallengeShareOptionInnerCircleClicked(Challenge challenge) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.INNER_CIRCLE.ordinal(), challengeStatusCallback);
    }

    @Override
    public void onChallengeShareOptionOuterCircleClicked(Challenge challenge) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal(), challengeStatusCallback);
    }

    private final BasePresenter.SharedStatusCallback challengeStatusCallback = currentLevelValue -> {
        // Only a 200 result reloads the challenge and tracker; any other value leaves the screen
        // as it is.
        if (currentLevelValue == 200) {
            getActiveChallengeDetails();
        }
    };

    void checkNotificationDialog() {
        // Asks the notification preference for the challenges type whether to prompt; it is called
        // after every 200 challenge response with a non-blank payload, even when mapping failed.
        getNotificationPreference(getView().getActivityContext(), "challenges").handleNotificationPrompt();
    }

    /*************************** Navigation Arrow Click Listeners *******************************/
    @Override
    public void handleRightArrowClickListener(int mViewPagerPosition) {
        // Pages run from 0 to the total count minus 1, so with a total of 3 the right swipe
        // happens only from positions 0 and 1.
        if (mViewPagerPosition < mChallengesUtility.getTotalCount(challengeDetails) - 1) {
            getView().swipeBoolGraphToNextPage();
        }
    }

    @Override
    public void handleLeftArrowClickListener(int mViewPagerPosition) {
        if (mViewPagerPosition > 0) {
            getView().swipeBoolGraphToPreviousPage();
        }
    }

    @Override
    public void handleVisibilityOfViewPagerNavigators(int mViewPagerPosition) {
        // With a total of 3, position 1 shows both arrows, position 0 hides the left arrow, and
        // position 2 falls to the last branch and hides the right one. With a single page,
        // position 0 takes the middle branch, so the right arrow stays visible.
        if (mViewPagerPosition > 0 && mViewPagerPosition < mChallengesUtility.getTotalCount(challengeDetails) - 1) {
            getView().showLeftNavigationArrow();
            getView().showRightNavigationArrow();
        } else if (mViewPagerPosition == 0) {
            getView().hideLeftNavigationArrow();
            getView().showRightNavigationArrow();
        } else {
            getView().hideRightNavigationArrow();
            getView().showLeftNavigationArrow();
        }
    }

    @Override
    public void getActiveChallengeDetails() {
        // Both flags are cleared first so the view waits for fresh challenge and tracker responses
        // rather than rendering with a stale half. If challengeId is null, only the tracker is
        // requested and the view never renders. If trackerGUID is null, the tracker request is
        // started from the challenge response instead.
        isTrackerResponseAvailable = isChallengeDetailsResponseAvailable = false;
        if (challengeId != null) {
            getActiveChallengeDetails("", challengeId);
        }
        if (trackerGUID != null) {
            getTrackerDetails(getUserId(), trackerGUID, challengeId);
        }
    }

    String getUserId() {
        return ESUtility.getUserId(getView().getActivityContext());
    }

    public void getActiveChallengeDetails(final String connectedUserId, final String currentActiveChallengeId) {
        getView().showProgress();
        challengeDetails = new Challenge();
        final ServiceController mServiceController = getServiceController(getView().getActivityContext(), null, new ServiceController.IGetResultForVolley() {
            @Override
            public void onGetResultForVolley(int statusCode, String strPayload) {
                // Swipe-to-refresh is turned off on every response, successful or not.
                getView().disableSwipeToRefresh();
                if (statusCode == 200 && strPayload != null && !strPayload.trim().isEmpty()) {
                    try {
                        challengeBaseModel = mapJson(strPayload);
                        if (challengeBaseModel.getChallenge() != null) {
                            challengeDetails = challengeBaseModel.getChallenge();
                            // Runs only when no tracker GUID was passed in and the tracker has not
                            // answered yet; it uses the GUID carried by the challenge and the same
                            // challenge id.
                            if (trackerGUID == null && !isTrackerResponseAvailable) {
                                trackerGUID = challengeDetails.getTrackerGuid();
                                getTrackerDetails(getUserId(), trackerGUID, currentActiveChallengeId);
                            }
                            // An unaccepted team challenge stores its instance id in the static
                            // ChallengesUtility field and leaves for the terms screen. Neither
                            // availability flag is set, so nothing is rendered here.
                            if (challengeDetails.isTeamChallenge() && !challengeDetails.isTeamChallengeTOSAccepted()) {
                                ChallengesUtility.challengeInstanceId = challengeDetails.getInstanceId();
                                getView().navigateToTeamChallengeTOS();
                            } else {
                                teamChallengeTimeMeasurement = mChallengesUtility.getTimeMeasurementUnit(challengeDetails);
                                isChallengeDetailsResponseAvailable = true;
                                // Marks the challenge half of the leaderboard pair.
                                // handleLeaderboardView below shows team data only if
                                // handleTeamLeaderboard has already supplied it; otherwise
                                // handleTeamLeaderboard triggers it when it runs.
                                isChallengeLeaderboardResponseAvailable = true;
                                if (isLeaderboardResponseAvailable && ChallengesUtility.isTimeTeamChallenge(teamChallengeTimeMeasurement)) {
                                    updateLeaderboard();
                                }
                                handleLeaderboardView();
                                // Renders only if the tracker response has already arrived;
                                // otherwise onTrackerDetailReceived renders when it comes in.
                                setUpChallengeDetailView(challengeBaseModel, trackerData);
                                if (challengeDetails.isTeamChallenge()) {
                                    getView().initializeViewTOSLink();
                                    getView().showViewTOSLink();
                                }
                            }
                        }
                    } catch (Exception se) {
                        // A mapping or rendering failure dismisses progress and shows the generic
                        // server error.
                        handleErrorMessage();
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the getActiveChallengeDetails list!!!");
                    }
                    // Placed after the try block, so it fires on mapping failure too, but not for
                    // a non-200 status or an empty payload.
                    checkNotificationDialog();
                } else {
                    // A non-200 status, or a null or blank payload, all end in the generic error.
                    handleErrorMessage();
                }
            }
        });
        mServiceController.getActiveChallengeDetails(connectedUserId, currentActiveChallengeId);
    }

    void setValues(ActiveChallengeModel challengeBaseModel) {
        // Fills the header, descriptions, progress and date sections from the challengeDetails
        // field; the challengeBaseModel parameter is read only for the tracked flag passed with
        // the rank.
        updateIncentiveViews();
        String strTitle = getToolbarTitle();
        getView().setChallengeHeaderTitle(strTitle);
        getView().setTitle(challengeDetails.getTitle());
        getView().setShortDescription(challengeDetails.getShortDescription());
        getView().setLongDescription(challengeDetails.getDescription());
        getView().setCategory(mChallengesUtility.getDisplayNameOfCategory(getView().getActivityContext(), challengeDetails.getCategory()));
        getView().setDuration(challengeDetails.getDuration());
        // Team challenges get their rank from the leaderboard in handleLeaderboardView instead.
        if (!challengeDetails.isTeamChallenge()) {
            getView().setRank(challengeBaseModel.hasTracked(), challengeDetails.getStanding(), String.valueOf(challengeDetails.getTotalParticipants()));
        }
        getView().setCurrentDay(String.valueOf(mChallengesUtility.getCurrentDayInChallenge(challengeDetails)));
        handleQuitChallengeVisibility(challengeDetails);
        getView().setDaysProgress(mChallengesUtility.getCurrentDayInChallenge(challengeDetails), mChallengesUtility.getTotalDurationOfChallenge(challengeDetails));
        getView().setDaysRemaining(String.valueOf(challengeDetails.getDaysRemaining()));
        // The bool graph is on for goal-based challenges, and for rule-based ones only when the
        // tracker is boolean.
        getView().enableBoolGraph(!challengeDetails.isRuleBasedChallenge() || trackerData.isBooleanTracker());
        getView().setUserProfile(ESUtility.getUserProfileImageURL(getView().getActivityContext()));
        getView().setUserName(ESUtility.getUserDisplayName(getView().getActivityContext()));
        handleGracePeriodDetails(challengeDetails);
        handleIncentiveDistributionDate(challengeDetails.getIncentiveDistributionDate());
        handleChallengeTotalViews();
        handleProgressViews();
    }

    void handleGracePeriodDetails(Challenge challenge) {
        String mSoftCompletionDateStr = getSoftCompletionDate(challenge.getSoftCompletionDate());
        Date mChallengeEndDate = getChallengeEndDate(challenge.getEndDate());
        Date mTodayDate = getTodayDate();
        // The grace message appears only when the soft completion date formats to a non-empty
        // string and today is after the end date; a null formatted result skips it.
        if (mSoftCompletionDateStr != null && !mSoftCompletionDateStr.isEmpty() && mTodayDate.after(mChallengeEndDate)) {
            // The distribution date is formatted here with MM/dd/yyyy, the same pattern used for
            // the soft completion date.
            String mHardCompletionDateStr = getChallengeUtility().getChallengeHardCompletionDate(getView().getActivityContext(), challenge.getIncentiveDistributionDate(), "MM/dd/yyyy");
            String gracePeriodVerbiage = getGracePeriodVerbiage(mSoftCompletionDateStr, mHardCompletionDateStr);
            getView().displaySoftCompletionDate(gracePeriodVerbiage);
        }
    }

    void handleIncentiveDistributionDate(String strIncentiveDistributionDate) {
        // A null result hides the distribution date section; any other result is shown as
        // returned.
        String incentiveDistDate = getHardCompletionDate(strIncentiveDistributionDate);
        if (incentiveDistDate != null) {
            getView().setDistributionDate(incentiveDistDate);
            getView().showDistributionDate();
        } else {
            getView().hideDistributionDate();
        }
    }

    void handleQuitChallengeVisibility(Challenge challengeDetails) {
        Date mChallengeEndDate = getChallengeEndDate(challengeDetails.getEndDate());
        Date mTodayDate = getTodayDate();
        // Personal challenges can always be left. Others can be left only while today is strictly
        // before the end date, so the option is hidden at or after it.
        if (challengeDetails.isPersonalChallenge() || mTodayDate.before(mChallengeEndDate)) {
            getView().showLeaveChallengeView();
        } else {
            getView().hideLeaveChallengeView();
        }
    }

    String getGracePeriodVerbiage(String strSoftCompletionDate, String strDistributionDate) {
        String verbiage = getView().getActivityContext().getString(R.string.challenge_grace_period_track, strSoftCompletionDate);
        // With a distribution date, a second sentence is joined after a period and a space; with
        // null, only the grace period sentence is returned.
        verbiage = strDistributionDate == null ? verbiage : (verbiage + ". " +
                getView().getActivityContext().getString(R.string.txt_incentive_distribution_will_be_on, strDistributionDate));
        return verbiage;
    }

    String getSoftCompletionDate(String strSoftCompletionDate) {
        // Converts the server's timestamp pattern to the month/day/year display pattern through
        // AlwaysOnDates.displayDate.
        String mEndDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        String mDisplayDateFormat = "MM/dd/yyyy";
        return getAlwaysOnDates().displayDate(getView().getActivityContext(), mEndDateFormat, mDisplayDateFormat, strSoftCompletionDate);
    }

    String getHardCompletionDate(String strIncentiveDistributionDate) {
        return getChallengeUtility().getChallengeHardCompletionDate(getView().getActivityContext(), strIncentiveDistributionDate);
    }

    Date getChallengeEndDate(String strEndDate) {
        return getChallengeUtility().getChallengeEndDate(strEndDate);
    }

    Date getTodayDate() {
        return getAlwaysOnDates().getCurrentDateInDateFormat();
    }

    void handleProgressViews() {
        // Rule-based challenges show success-day counts and the rule adapter; all others show
        // value progress against a target.
        if (challengeDetails.isRuleBasedChallenge()) {
            updateRuleBasedViews();
        } else {
            updateGoalBasedViews();
        }
    }

    void updateRuleBasedViews() {
        getView().setCompletionDays(String.valueOf(mChallengesUtility.getSuccessDaysOfChallenge(challengeDetails)), String.valueOf(mChallengesUtility.getCurrentDayWithOrWithoutGracePeriod(challengeDetails)));   // Completed Days/Current Day
        // The same success-day count is measured against getGoalSuccessCount for the progress bar.
        getView().setRuleBasedProgress((mChallengesUtility.getSuccessDaysOfChallenge(challengeDetails)), challengeDetails.getGoalSuccessCount());
        getView().setUpAdapter(challengeDetails);
    }

    void updateGoalBasedViews() {
        getView().setCurrentProgressValue(mChallengesUtility.getProgressVerbiage(getView().getActivityContext(), challengeDetails.getDataValue(), challengeDetails.getTargetDataValue()));
        // Both bar values go through getRoundedValue, while the text above uses the raw values
        // through getProgressVerbiage.
        getView().setGoalProgress(mChallengesUtility.getRoundedValue(challengeDetails.getDataValue()), mChallengesUtility.getRoundedValue(challengeDetails.getTargetDataValue()));
        getView().setChallengeTargetValue(mChallengesUtility.formatNumber(challengeDetails.getTargetDataValue()));
        getView().setUnitsForTargetChallenge(challengeDetails.getUnitDisplayName());
    }

    String getToolbarTitle() {
        // Type "1" always gets the personal label. Any other type uses the member's custom title,
        // falling back to the corporate label when that title is null or empty.
        String strCorporateChallenge = AlwaysOnConstants.memberConfiguration.getCustomChallengeTitle();
        String mCurrentChallengeType = String.valueOf(challengeDetails.getChallengeType());
        if (mCurrentChallengeType.equalsIgnoreCase("1")) {
            strCorporateChallenge = getView().getActivityContext().getString(R.string.txt_personal_challenges);
        } else if (strCorporateChallenge == null || strCorporateChallenge.isEmpty()) {
            strCorporateChallenge = getView().getActivityContext().getString(R.string.txt_corporate_challenges);
        }

        return strCorporateChallenge;
    }

    void updateIncentiveViews() {
        if (IncentiveUtility.isIncentiveEnabled()) {
            // When incentives are enabled, the challenge's incentive is flagged with
            // setUpToIncentive(true) before the view shows it.
            challengeDetails.getIncentive().setUpToIncentive(true);
            getView().showIncentives(challengeDetails);
        } else {
            getView().hideIncentiveLayout();
        }
    }

    void handleChallengeTotalViews() {
        // Team time challenges show the time leaderboard, other team challenges show the team
        // total, and individual challenges show the plain total; the other two layouts are hidden
        // in each case.
        if (challengeDetails.isTeamChallenge()) {
            if (ChallengesUtility.isTimeTeamChallenge(teamChallengeTimeMeasurement)) {
                getView().showTeamChallengeTimeLeaderboard();
                getView().hideTeamChallengeTotalLayout();
            } else {
                getView().showTeamChallengeTotalLayout();
                getView().hideTeamChallengeTimeLeaderboard();
            }
            getView().hideChallengeTotalLayout();
        } else {
            getView().showChallengeTotalLayout();
            getView().hideTeamChallengeTotalLayout();
            getView().hideTeamChallengeTimeLeaderboard();
        }
    }

    public void getTrackerDetails(String strUserId, final String strTrackerGuId, String challengeId) {
        getView().showProgress();
        final ServiceController mServiceController = getServiceController(getView().getActivityContext(), null, new ServiceController.IGetResultForVolley() {
            @Override
            public void onGetResultForVolley(int statusCode, String result) {
                // Delegates to onTrackerDetailReceived, which can also be called directly with a
                // status and payload.
                onTrackerDetailReceived(statusCode, result);
            }
        });
        mServiceController.getTrackersData(strUserId, strTrackerGuId, false, challengeId);
    }

    void onTrackerDetailReceived(int statusCode, String result) {
        if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
            // A mapping failure yields an empty TrackersDataList rather than an error, so
            // rendering still proceeds with it.
            trackerData = extractTrackerDetails(result);
            // Measurements are put in display order before anything reads them.
            sortTrackerMeasurements();
            isTrackerResponseAvailable = true;
            // Renders only if the challenge response has already set its flag; otherwise the
            // challenge callback renders later.
            setUpChallengeDetailView(challengeBaseModel, trackerData);
        } else {
            handleErrorMessage();
        }
    }

    void showRuleEvaluatedData() {
        try {
            // Builds the per-day rule results on the challenge itself. A ParseException is only
            // logged and leaves the challenge's rule data as mapped.
            ArrayList<RuleEvaluatedData> mRuleEvaluatedDataList = mChallengesUtility.getRuleEvaluatedDataList(challengeDetails);
            challengeDetails.setRuleEvaluatedData(mRuleEvaluatedDataList);
            // The right arrow is shown here only when there is more than one page.
            if (mChallengesUtility.getTotalCount(challengeDetails) > 1) {
                getView().showRightNavigationArrow();
            }
        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting RuleEvaluated data");
        }
    }

    void handleErrorMessage() {
        // Shared failure path for the challenge and tracker requests and for challenge mapping
        // errors; progress is dismissed before the message.
        getView().dismissProgress();
        getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
    }

    void setUpChallengeDetailView(ActiveChallengeModel challengeBaseModel, TrackersDataList trackerData) {
        // Both halves must be present; the first response to arrive passes through here without
        // doing anything.
        if (isTrackerResponseAvailable && isChallengeDetailsResponseAvailable) {
            getView().dismissProgress();
            if (challengeDetails.isRuleBasedChallenge()) {
                showRuleEvaluatedData();
            } else {
                // Goal based: the graph shows summed measurement values.
                trackerData.setDataSummationForGraph(true);
            }
            // Device dialogs are opened only for trackers that are not manual.
            if (isNavigationFromInactiveChallenge && !ESTRMTrackerUtility.isManualChallenge(challengeDetails.getTrackerSourceType())) {
                fetchDeviceList();
                isNavigationFromInactiveChallenge = false;
            }
            // Order matters for rule-based challenges: showRuleEvaluatedData above fills the rule
            // data before setValues reaches updateRuleBasedViews and hands the challenge to the
            // adapter.
            setValues(challengeBaseModel);
            setUpTrackerComponents(trackerData);
            // Cleared so the next refresh waits again for both fresh responses.
            isTrackerResponseAvailable = isChallengeDetailsResponseAvailable = false;
        }
    }

    void setUpTrackerComponents(TrackersDataList trackerData) {
        // Tabs depend on whether the source is manual or automatic. The remaining tracker sections
        // need both challenge start and end dates and are skipped otherwise.
        if (getView() != null && trackerData != null) {
            getView().prepareTabList(ESTRMTrackerUtility.isManualChallenge(trackerData.getTrackerSourceType()), ESTRMTrackerUtility.isAutoChallenge(trackerData.getTrackerSourceType()));
            if (challengeDetails.getStartDate() != null && challengeDetails.getEndDate() != null) {
                getView().handleTrackerViewVisibility();
                getView().setUpTrackerSpecificComponents(trackerData, challengeDetails);
                setUpHistorySection(trackerData, challengeDetails);
                if (!ESTRMTrackerUtility.isManualChallenge(trackerData.getTrackerSourceType())) {
                    // Connecting a device is offered for non-manual trackers, with the rule-based
                    // flag passed to the view.
                    getView().enableConnectDeviceOption(challengeDetails.isRuleBasedChallenge());
                }
            }
        }
    }

    void setUpHistorySection(TrackersDataList trackerData, Challenge challengeDetails) {
        // Boolean trackers have no history list; other trackers show only measurements filtered to
        // the challenge's start-to-end range.
        if (trackerData.isBooleanTracker()) {
            getView().hideHistorySection();
            getView().handleTrackerSectionHeight();
        } else {
            getView().setUpHistoryView();
            getView().showHistorySection();
            TrackersDataList historyData = ESTRMTrackerUtility.filterMeasurementData(trackerData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
            getView().setUpHistorySpecificComponents(historyData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
        }
    }

    public TrackersDataList extractTrackerDetails(String strResult) {
        TrackersDataList mTrackerData = new TrackersDataList();
        try {
            Gson gson = new Gson();
            // If Gson throws, the empty instance created above is returned instead.
            mTrackerData = gson.fromJson(strResult, TrackersDataList.class);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Mapped " + mTrackerData.getName() + " tracker data.");
        } catch (Exception se) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the tracker data!");
        }

        return mTrackerData;
    }

    void sortTrackerMeasurements() {
        ArrayList<TrackerMeasurement> mTrackerMeasurements = new ArrayList<>();
        // Copied into a list so the array can be sorted and written back.
        mTrackerMeasurements.addAll(Arrays.asList(trackerData.getTrackerMeasurements()));
        Collections.sort(mTrackerMeasurements, new Comparator<TrackerMeasurement>() {
            @Override
            public int compare(TrackerMeasurement trackerMeasurement, TrackerMeasurement trackerMeasurement2) {
                // Ascending display order: orders 3, 1, 2 become 1, 2, 3. Collections.sort is
                // stable, so equal orders keep the server's order.
                return (trackerMeasurement.getDisplayOrder() - trackerMeasurement2.getDisplayOrder());
            }
        });
        TrackerMeasurement[] trackerMeasurements = mTrackerMeasurements.toArray(new TrackerMeasurement[mTrackerMeasurements.size()]);
        trackerData.setTrackerMeasurements(trackerMeasurements);
    }

    @Override
    public String getLeaderboardTeamRankingText(int totalTeams) {
        // Singular label for 1 or fewer teams and plural above that: 3 gives the plural, while 1
        // and 0 give the singular.
        return getView().getActivityContext().getString(R.string.txt_team_ranking, totalTeams, totalTeams > 1 ? getView().getActivityContext().getString(R.string.txt_teams) : getView().getActivityContext().getString(R.string.txt_team));
    }

    @Override
    public void updateLeaderboard() {

    }

    @Override
    public void handleLeaveChallengeClickListener() {
        if (getView()!=null && challengeDetails!=null) {
            // The cache validity time is set to 0 before any of the three leave flows starts.
            ChallengesCache.INSTANCE.setValidUntil(0L);
            // Personal challenges use LeaveChallengeDetailView, team challenges use the view's own
            // dialog, and all others use LeaveGroupChallengeDialog.
            if (challengeDetails.isPersonalChallenge()) {
                leaveChallengeDetailView.handleLeaveChallengeClick(getView().getActivityContext(), challengeDetails);
            } else if (challengeDetails.isTeamChallenge()) {
                getView().leaveChallengeDialog();
            } else {
                leaveGroupChallengeDialog.showLeaveChallengeDialog(getView().getActivityContext(), challengeDetails);
            }
        }
    }

    @Override
    public void inviteTeamMembers() {
        if (getView()!=null && challengeDetails!=null){
            getView().inviteTeamMembers(challengeDetails.getGuid());
        }
    }

    public void handleTeamLeaderboard(TeamChallengeLeaderboard teamChallengeLeaderboard, TeamChatDetail teamChatDetail, ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        // Stores the leaderboard, chat and member data handed in from outside and marks the
        // leaderboard half available. The view is updated only if the challenge response has
        // already marked its half.
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
        this.teamChatDetail = teamChatDetail;
        this.arrayListTeamMemberDetails = arrayListTeamMemberDetails;
        isLeaderboardResponseAvailable = true;
        handleLeaderboardView();
    }

    @Override
    public void handleRankingInfo() {
        if (getView()!=null && challengeDetails!=null) {
            if (challengeDetails.isTeamChallenge()) {
                getView().showTeamChallengeRankingInfo();
            } else {
                getView().showChallengeRankingInfo();
            }
        }
    }

    @Override
    public void onViewAllTeamsTapped() {

    }

    @Override
    public void onViewTeamMembersTapped() {

    }

    void handleLeaderboardView() {
        Date mTodayDate = getTodayDate();
        // Both flags must be set. They are cleared afterwards even when the view, challenge or
        // leaderboard is missing.
        if (isLeaderboardResponseAvailable && isChallengeLeaderboardResponseAvailable) {
            if (getView() != null && challengeDetails != null && teamChallengeLeaderboard != null) {
                Date mChallengeEnrollByDate = mChallengesUtility.getChallengeEnrollByDate(challengeDetails.getEnrollByDate());
                // compareTo <= 0 includes the enroll-by instant itself. Inviting is for captains
                // only, and editing further requires a team not created by an admin.
                if (mTodayDate.compareTo(mChallengeEnrollByDate) <= 0 && teamChallengeLeaderboard.getCaptain()) {
                    getView().showInviteTeamMemberView();
                } else {
                    getView().hideInviteTeamMemberView();
                }

                if (mTodayDate.compareTo(mChallengeEnrollByDate) <= 0 && !teamChallengeLeaderboard.isAdminCreatedTeam() && teamChallengeLeaderboard.getCaptain()) {
                    getView().showEditTeamView();
                } else {
                    getView().hideEditTeamView();
                }

                // Replaces the rank text with the member's team rank and participant total.
                // hasTracked reads challengeBaseModel, which is assigned before the challenge half
                // of the flags is set.
                getView().setRank(challengeBaseModel.hasTracked(), String.valueOf(teamChallengeLeaderboard.getMemberRank()), String.valueOf(teamChallengeLeaderboard.getTotalParticipant()));
            }
            isLeaderboardResponseAvailable = false;
            isChallengeLeaderboardResponseAvailable = false;
        }
    }

    @Override
    public void handleEditTeam() {
        if (getView() != null) {
            if (challengeDetails != null && teamChallengeLeaderboard != null){
                getView().navigateToEditTeam(teamChallengeLeaderboard, challengeDetails);
            }
        }
    }

    @Override
    public void handleTeamChatNavigation() {
        if (getView()!=null) {
            // Chat opens only with a challenge GUID, a non-zero team id and a conversation key;
            // otherwise the tap does nothing.
            if (challengeDetails.getGuid() != null && teamChallengeLeaderboard.getTeamId() != 0 && teamChatDetail.getConversationKey() != null) {
                getView().navigateToTeamChat(challengeDetails.getGuid(), teamChallengeLeaderboard.getTeamId(), teamChatDetail.getConversationKey());
            }
        }
    }

    @Override
    public void handleLeaveTeamChallenge(){
        // Leaving requires a positive team id; the stored member list and challenge are passed
        // along with it.
        if (getView()!=null && teamChallengeLeaderboard !=null && teamChallengeLeaderboard.getTeamId()>0){
            new LeaveTeamChallengeController(getView().getActivityContext(), teamChallengeLeaderboard, arrayListTeamMemberDetails, challengeDetails, true).handleLeaveTeamChallenge();
        }
    }

    /************************* Tracker Module starts ****************************/

    /**
     * Get list of device from server
     */
    public void fetchDeviceList() {
        getView().showProgress();
        final ServiceController mServiceController = getServiceController(getView().getActivityContext(), null, new ServiceController.IGetResultForVolley() {
            @Override
            public void onGetResultForVolley(int statusCode, String strResult) {
                try {
                    if (statusCode == 200) {
                        // A body that is null, empty or the literal text null is ignored without a
                        // message.
                        if (strResult != null && !strResult.isEmpty() && !strResult.equalsIgnoreCase("null")) {
                            deviceList.clear();
                            deviceList.addAll(DSGPutility.extractConnectedDeviceList(new Gson().fromJson(strResult, BiometricDevicesModel.class).getDevicesList()));
                            // Connected devices are filtered by the categories selected in the
                            // static list of BottomSheetFilterManageDevicesFragment and reduced to
                            // unique entries. If none are left, the connect prompt opens;
                            // otherwise the list dialog does.
                            ArrayList<ManageDevices> localDeviceList = ESUtility.getUniqueDevicesList(ESUtility.getFilteredDevices(deviceList, ESUtility.getSelectedCategoryList(BottomSheetFilterManageDevicesFragment.arrayListCategory), false));
                            if (localDeviceList.isEmpty()) {
                                getView().showConnectDeviceDialog();
                            } else {
                                getView().showConnectedDeviceListDialog(localDeviceList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parsing errors are only logged and no error is shown.
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while parsing device List.!");
                }
                // Reached after every response, including non-200 statuses and caught exceptions,
                // so progress is dismissed in each case.
                getView().dismissProgress();
            }
        });
        mServiceController.getCompleteDeviceList(ESUtility.getDeviceCategories(getView().getActivityContext()));
    }

    /**
     * Posts the user's tracker entry for the selected date.
     */
    @Override
    public void updateChallengeTrackerData(ArrayList<Data> arrayListPostData, Date currentSelectedDate, boolean isTrackedOnTrackButtonClick) {
        // Remembered for the success message chosen in postTrackersData.
        isTracked = isTrackedOnTrackButtonClick;
        getView().showProgress();
        // The entry date comes from the tracker's tracking frequency applied to the selected date.
        String mTrackerEntryDate = ESTRMTrackerUtility.getTrackerEntryDate(trackerData.getTrackingFrequency(), currentSelectedDate);
        postTrackersData(ESTRMTrackerUtility.getTrackerUpdateJSONObject(mTrackerEntryDate, arrayListPostData, trackerData, 2));
    }

    void postTrackersData(JSONArray jsonArray) {
        // Built with new directly, unlike the other requests, so overriding getServiceController
        // does not affect this call.
        final ServiceController mServiceController = new ServiceController(getView().getActivityContext(), null, new ServiceController.IGetResultForVolley() {
            @Override
            public void onGetResultForVolley(int statusCode, String strResult) {
                if (statusCode == 200) {
                    getView().showMessage(getView().getActivityContext().getString(R.string.txt_success), isTracked ? getView().getActivityContext().getString(R.string.txt_tracked_successfully) : getView().getActivityContext().getString(R.string.txt_quick_trackers_success_message));
                    // Success reloads the challenge and tracker, which clears both flags and
                    // redraws once both answer; the feedback carried in the response is handled
                    // afterwards.
                    getActiveChallengeDetails();
                    ESTRMTrackerUtility.handleFeedBackResponse(strResult);
                } else {
                    // Failure does not reload; progress is dismissed and the generic error is
                    // shown.
                    getView().dismissProgress();
                    getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
                }
            }
        });
        // Relies on challengeDetails from a loaded response: its instance id is converted with
        // Integer.valueOf and its GUID is sent along with the tracker GUID.
        mServiceController.postTrackersData(trackerData.getGuid(), jsonArray, 29, Integer.valueOf(challengeDetails.getInstanceId()), challengeDetails.getGuid());
    }

    /************************** Tracker Module ends *****************************/

    /*************************** Testcases *********************************/
    ServiceController getServiceController(Context context, JSONObject strObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        // The challenge, tracker and device requests get their controller here, so a test subclass
        // can return a stub.
        return new ServiceController(context, strObject, iGetResultForVolley);
    }

    UpdateNotificationPreference getNotificationPreference(Context context, String strType) {
        // Notification prompts get their preference object here, so a test can substitute it.
        return new UpdateNotificationPreference(context, strType);
    }

    public ActiveChallengeModel mapJson(String strPayLoad) throws IOException {
        Gson gson = new Gson();
        return gson.fromJson(strPayLoad, ActiveChallengeModel.class);
    }

    LoginUtility getLoginUtility() {
        return new LoginUtility();
    }

    AlwaysOnDates getAlwaysOnDates() {
        // Returns the shared instance, or a fresh one when the field is null.
        AlwaysOnDates mAlwaysOnDates = this.alwaysOnDates;
        if (this.alwaysOnDates == null) {
            mAlwaysOnDates = new AlwaysOnDates();
        }
        return mAlwaysOnDates;
    }

    ChallengesUtility getChallengeUtility() {
        // Falls back to a fresh ChallengesUtility when the field is null; the fresh one is not
        // stored.
        ChallengesUtility mChallengesUtility = this.mChallengesUtility;
        if (mChallengesUtility == null) {
            mChallengesUtility = new ChallengesUtility();
        }
        return mChallengesUtility;
    }

    /**
     * These setters let tests inject the challenge, the leave handler, chat and leaderboard state
     * without any network response.
     */
    void setChallengeDetails(Challenge testInput) {
        challengeDetails = testInput;
    }

    void setLeaveChallengeDetailView(LeaveChallengeDetailView testInput) {
        leaveChallengeDetailView = testInput;
    }

    void setTeamChatDetail(TeamChatDetail testInput) {
        teamChatDetail = testInput;
    }

    public void setTeamChallengeLeaderboard(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
    }
    /*************************** Testcases *********************************/
}
