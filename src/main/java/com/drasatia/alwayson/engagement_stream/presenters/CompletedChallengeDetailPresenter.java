/*
 * Drives the screen for a challenge the user has finished. It fetches the challenge record from
 * the service, maps the JSON with Gson, keeps the challenge and its tracker data in fields, and
 * pushes them into the bound view. Each resume rebuilds the toolbar and view and fetches again.
 * Data goes from getCompletedChallengeDetail through extractCompletedTeamChallengeDetail into
 * setValues, which fans out to helpers for details, progress, boolean tracker, end-date text and
 * history. Joining and sharing read the stored challenge, tracker and device flag, so a successful
 * fetch or the setters must fill them first.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.CompletedChallengeBaseModel;
import com.drasatia.alwayson.engagement_stream.models.CompletedChallengeDetailModel;
import com.drasatia.alwayson.engagement_stream.models.RuleEvaluatedData;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class CompletedChallengeDetailPresenter extends BasePresenter<CompletedChallengeDetailModel, ActiveChallengeDetailView> {

    /**
     * Log tag for every error this presenter logs; it holds the runtime simple class name.
     */
    private final String TAG = getClass().getSimpleName();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * Id passed to the constructor; the no-argument fetch sends it to the service.
     */
    protected String challengeId;
    /**
     * Null until a fetch succeeds or setChallengeDetails is called; share, join and the setup
     * helpers all read it.
     */
    Challenge challengeDetails;
    private TrackersDataList trackerDetails;
    /**
     * Read from the response; an auto-tracked challenge with this false goes to device management
     * instead of the join call.
     */
    private boolean isDeviceConnected;

    /**
     * Binds the view first so getView works, but fetches nothing; loading starts in onResume.
     */
    public CompletedChallengeDetailPresenter(ActiveChallengeDetailView activity, String ChallengeId) {
        bindView(activity);
        this.challengeId = ChallengeId;
    }

    /**
     * Because updateView refetches, coming back to the screen always reloads the challenge from
     * the service.
     */
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setupToolBar();
        getView().init();
        getCompletedChallengeDetail();
    }

    public void onChallengeShareMenuClicked() {
        getView().displayChallengeShareMenu(challengeDetails);
    }

    /**
     * The two-argument overload does the work; this form sends a one-space connected user id
     * together with the id given to the constructor.
     */
    public void getCompletedChallengeDetail() {
        getCompletedChallengeDetail(" ", challengeId);
    }

    /**
     * Progress is shown before the request and dismissed at the end of the callback for any
     * status. Swipe-to-refresh is disabled only on a 200 with a non-blank body; other replies
     * change nothing but the progress.
     */
    void getCompletedChallengeDetail(String connectedUserId, String challengeId) {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (status, response) -> {
            if (status == 200 && !response.trim().isEmpty()) {
                getView().disableSwipeToRefresh();
                try {
                    CompletedChallengeBaseModel completedChallengeBaseModel = extractCompletedTeamChallengeDetail(response);
                    // A null model covers a Gson failure, since the extractor returns null instead
                    // of throwing, and that case gets the server-error dialog.
                    if (completedChallengeBaseModel != null && completedChallengeBaseModel.getChallenge() != null) {
                        challengeDetails = completedChallengeBaseModel.getChallenge().getChallengeDetails();
                        trackerDetails = completedChallengeBaseModel.getChallenge().getTrackerReportedData();
                        getView().toggleShareMenuVisibility(ConnectionsUtility.isConnectionsEnabled());
                        isDeviceConnected = completedChallengeBaseModel.hasDeviceConnected();
                        // For rule-based challenges the evaluated rule data is stored on the
                        // challenge before setValues, because the adapter set up there reads it.
                        // The right arrow appears only when the total count is above one, so a
                        // count of 2 shows it and 1 does not.
                        if (challengeDetails.isRuleBasedChallenge()) {
                            ArrayList<RuleEvaluatedData> ruleEvaluatedDataList = challengesUtility.getRuleEvaluatedDataList(challengeDetails);
                            challengeDetails.setRuleEvaluatedData(ruleEvaluatedDataList);
                            int total = new ChallengesUtility().getTotalCount(challengeDetails);
                            if (total > 1) {
                                getView().showRightNavigationArrow();
                            }
                        }
                        setValues();
                    } else {
                        getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
                    }
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the device list!!!");
                }

            }
            getView().dismissProgress();
        }).getCompletedChallengeDetail(connectedUserId, challengeId);
    }

    /**
     * Returns null when parsing fails, so callers must check for null.
     */
    CompletedChallengeBaseModel extractCompletedTeamChallengeDetail(String response) {
        CompletedChallengeBaseModel completedChallengeBaseModel = null;
        try {
            Gson gson = new Gson();
            completedChallengeBaseModel = gson.fromJson(response, CompletedChallengeBaseModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the completed challenge detail");
        }
        return completedChallengeBaseModel;
    }

    /**
     * Progress shown here is dismissed by the join request callback.
     */
    public void joinChallenge() {
        getView().showProgress();
        try {
            // An auto-tracked challenge with no connected device goes to the manage devices page
            // and makes no join request.
            if (ESTRMTrackerUtility.isAutoChallenge(challengeDetails.getTrackerSourceType()) && !isDeviceConnected) {
                getView().startManageDevicesPage();
            } else {
                triggerJoinChallengeAPI();
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while joing the challenge");
        }

    }

    public void triggerJoinChallengeAPI() {
        try {
            // A fresh controller sends the template guid and group flag. On a 200 with a body, the
            // toast names the challenge and the body, with double quotes removed, is passed on as
            // the new active challenge id, so a body of "xyz" in quotes becomes xyz. Any other
            // reply shows the custom error toast.
            getServiceController(getView().getActivityContext(), null, (status, response) -> {
                getView().dismissProgress();
                if (status == 200 && !response.trim().isEmpty()) {
                    getView().showToastMessage(R.string.txt_you_have_joined, challengeDetails.getTitle());
                    if (response.trim().length() > 0)
                        getView().startActiveChallengeDetailActivity(response.replace("\"", ""), trackerDetails.getGuid(), ESTRMTrackerUtility.isDeviceChallenge(challengeDetails.getTrackerSourceType()), isDeviceConnected);
                    else
                        getView().startActiveChallengeDetailActivity(challengeDetails.getGuid(), trackerDetails.getGuid(), ESTRMTrackerUtility.isDeviceChallenge(challengeDetails.getTrackerSourceType()), isDeviceConnected);
                } else {
                    new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
                }
            }).joinChallenge(challengeDetails.getChallengeTemplateGuid(), challengeDetails.isGroupChallenge());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while joing the challenge");
        }

    }

    /**
     * Needs both challengeDetails and trackerDetails set. It fills the header, incentives, details
     * and progress first, then the type-specific section, then the sections shared by both
     * challenge types.
     */
    void setValues() throws Exception {
        ChallengesUtility challengesUtility = getChallengesUtility();

        getView().setChallengeHeaderTitle(getView().getActivityContext().getString(R.string.txt_completed_challenges));
        if (challengesUtility.isShowPointsLayout(true, challengeDetails)) {
            getView().showIncentives(challengeDetails);
        } else {
            getView().hideIncentiveLayout();
        }
        setupChallengeDetails(challengeDetails);
        setupProgessView(challengeDetails);
        // The boolean graph is off only for a rule-based challenge with a non-boolean tracker; a
        // challenge that is not rule-based always gets it on.
        getView().enableBoolGraph(challengeDetails.isRuleBasedChallenge() && !trackerDetails.isBooleanTracker() ? false : true);
        // Target challenges show current value against target with units. Rule-based ones show
        // success days against the goal success count and a list adapter.
        if (!challengeDetails.isRuleBasedChallenge()) {

            getView().setCurrentProgressValue(challengesUtility.getProgressVerbiage(getView().getActivityContext(), challengeDetails.getDataValue(), challengeDetails.getTargetDataValue()));
            getView().setGoalProgress(challengesUtility.getRoundedValue(challengeDetails.getDataValue()), challengesUtility.getRoundedValue(challengeDetails.getTargetDataValue()));
            getView().setChallengeTargetValue(challengesUtility.formatNumber(challengeDetails.getTargetDataValue()));
            getView().setUnitsForTargetChallenge(challengeDetails.getUnitDisplayName());
            getView().hideProgressDividerView();
        } else {
            // Prefixing with an empty string turns the counts into text for the view.
            getView().setCompletionDays("" + challengesUtility.getSuccessDaysOfChallenge(challengeDetails), "" + challengesUtility.getCurrentDayWithOrWithoutGracePeriod(challengeDetails));
            getView().setRuleBasedProgress(challengesUtility.getSuccessDaysOfChallenge(challengeDetails), challengeDetails.getGoalSuccessCount());
            getView().setUpAdapter(challengeDetails);

        }
        // These three run for both challenge types, and each chooses its own layout from the
        // tracker kind.
        setUpBooleanTrackerView(trackerDetails, challengeDetails);
        setUpGracePeriodInfo(challengeDetails);
        setUpHistorySection(trackerDetails, challengeDetails);
    }

    /**
     * Boolean trackers have no history list. Other trackers show measurements filtered to the
     * window from the challenge start date to its end date.
     */
    void setUpHistorySection(TrackersDataList trackerData, Challenge challengeDetails) {
        if (trackerData.isBooleanTracker()) {
            getView().hideHistorySection();
            getView().handleTrackerSectionHeight();
        } else {
            getView().setUpHistoryView();
            getView().showHistorySection();
            TrackersDataList filteredTrackerData = ESTRMTrackerUtility.filterMeasurementData(trackerData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
            getView().setUpHistorySpecificComponents(filteredTrackerData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
        }
    }

    /**
     * Rank uses the user's standing and the participant count as text; the team time leaderboard
     * is always hidden on this screen.
     */
    void setupProgessView(Challenge challengeDetails) {
        getView().setRank(true, challengeDetails.getStanding(), String.valueOf(challengeDetails.getTotalParticipants()));
        getView().setUserName(ESUtility.getUserDisplayName(getView().getActivityContext()));
        getView().setUserProfile(ESUtility.getUserProfileImageURL(getView().getActivityContext()));
        getView().setDaysProgress(challengesUtility.getCurrentDayInChallenge(challengeDetails), challengesUtility.getTotalDurationOfChallenge(challengeDetails));
        getView().setDaysRemaining(String.valueOf(challengeDetails.getDaysRemaining()));
        getView().hideTeamChallengeTimeLeaderboard();
        getView().showProgressLayout();
        getView().showChallengeTotalLayout();

    }

    void setupChallengeDetails(Challenge challengeDetails) {
        getView().setTitle(challengeDetails.getTitle());
        getView().setShortDescription(challengeDetails.getShortDescription());
        getView().setLongDescription(challengeDetails.getDescription());
        getView().setCategory(challengeDetails.getCategory());
        getView().setDuration(challengeDetails.getDuration());
        // Join again is offered only when the challenge reports the user may take part.
        if (challengeDetails.isAllowedToParticipate())
            getView().showJoinAgainButton();
        else
            getView().hideJoinAgainButton();
    }

    /**
     * Group challenges add the incentive distribution date to the end-date text. Individual ones
     * pass null, so only the ended sentence is shown.
     */
    void setUpGracePeriodInfo(Challenge challenge) {
        String incentiveDistributionDateVerbiage = getIncentiveDistributionDate(challenge.getIncentiveDistributionDate());
        if (challenge.isGroupChallenge()) {
            getView().setChallengeEndDate(getChallengeEndDateVerbiage(getChallengeEndDate(challenge.getEndDate()), incentiveDistributionDateVerbiage));
        } else {
            getView().setChallengeEndDate(getChallengeEndDateVerbiage(getChallengeEndDate(challengeDetails.getEndDate()), null));
        }

    }

    /**
     * With a distribution date the result is the ended sentence, then a period and space, then the
     * distribution sentence; with null it is the ended sentence alone.
     */
    String getChallengeEndDateVerbiage(String endDate, String incentiveDistributionDate) {
        String challengeEndedVerbiage = getView().getActivityContext().getString(R.string.txt_challenge_ended, endDate);
        if (incentiveDistributionDate != null) {
            challengeEndedVerbiage = challengeEndedVerbiage + ". " + getView().getActivityContext().getString(R.string.txt_incentive_distribution_will_be_on, incentiveDistributionDate);
        }
        return challengeEndedVerbiage;
    }


    String getIncentiveDistributionDate(String incentiveDistributionDate) {
        // Formats the raw incentive date through the challenges utility into month/day/year text.
        return getChallengesUtility().getChallengeHardCompletionDate(getView().getActivityContext(), incentiveDistributionDate, "MM/dd/yyyy");
    }

    String getChallengeEndDate(String endDate) {
        // Parses the end date as a date-time with a literal T and shows it as month/day/year.
        return getAlwaysOnDates().displayDate(getView().getActivityContext(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", endDate);
    }

    /**
     * Boolean trackers hide the progress header and get start, end and soft completion dates
     * parsed by the utility for the tracker view; other trackers keep the header.
     */
    void setUpBooleanTrackerView(TrackersDataList mTrackerDetails, Challenge challengeDetails) {
        if (mTrackerDetails.isBooleanTracker()) {
            getView().hideCompletedChallengeProgressHeader();
            Date challengeStartDate = challengesUtility.getChallengeStartDate(challengeDetails.getStartDate());
            Date challengeEndDate = challengesUtility.getChallengeEndDate(challengeDetails.getEndDate());
            Date challengeSoftCompletionDate = challengesUtility.getChallengeSoftCompletionDate(challengeDetails.getSoftCompletionDate());
            getView().populateBooleanTracker(mTrackerDetails, challengeStartDate, challengeEndDate, challengeSoftCompletionDate);
        } else {
            getView().showCompletedChallengeProgressHeader();
        }
    }

    /**
     * Each request builds a new controller; creating it here keeps construction in one method that
     * a subclass can override.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    /**
     * Returns the shared instance, so calls in this class use the same utility object.
     */
    ChallengesUtility getChallengesUtility() {
        return challengesUtility == null ? new ChallengesUtility() : challengesUtility;
    }

    /**
     * A new date helper is built on each call.
     */
    AlwaysOnDates getAlwaysOnDates() {
        return new AlwaysOnDates();
    }

    /**
     * Lets a caller seed the challenge without a fetch, for example before calling joinChallenge
     * or setValues.
     */
    public void setChallengeDetails(Challenge challengeDetails) {
        this.challengeDetails = challengeDetails;
    }

    /**
     * Seeds the tracker data that setValues and the join callback read.
     */
    void setTrackerDetails(TrackersDataList testTrackerDetails) {
        this.trackerDetails = testTrackerDetails;
    }
}
