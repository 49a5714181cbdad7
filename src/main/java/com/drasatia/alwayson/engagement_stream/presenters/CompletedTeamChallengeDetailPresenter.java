/*
 * Drives the screen for a finished team challenge by firing two independent network requests, one
 * for the challenge detail and one for the team leaderboard, and pushing their results into the
 * bound view. Each response callback parses its payload into fields and raises its own ready flag.
 * The detail callback also fills the challenge sections through setValues. The team section is
 * drawn by setTeamChallengeValue, which both callbacks call but which acts only once both flags
 * are up and then lowers them, so the two responses may arrive in either order. Every resume
 * rebuilds the view and repeats both requests.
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
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeTimeLeaderboardModel;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.ICompletedTeamChallengeDetailPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * State here is shared between the two asynchronous callbacks and the tap handlers; fields keep
 * their initial values until the matching response has been parsed.
 */
public class CompletedTeamChallengeDetailPresenter extends BasePresenter<CompletedChallengeDetailModel, ActiveChallengeDetailView>
        implements ICompletedTeamChallengeDetailPresenter{

    /**
     * Identifier sent with both requests; fixed at construction.
     */
    protected String challengeId;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set only from a successful detail response and null before that, so every method that reads
     * it must run after the detail callback has stored it.
     */
    private Challenge challengeDetails;
    private TrackersDataList trackerDetails;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Written by getRuleEvaluatedDataList and read by setValues for rule-based progress, so it is
     * current only when that list is built first.
     */
    private int successCompletionRecordCount;
    /**
     * Ready flags for the two responses. setTeamChallengeValue needs both true and clears both
     * after drawing; the detail flag is also cleared when mapping the detail fails.
     */
    boolean isChallengeDetailsResponseAvailable = false, isLeaderboardDetailsResponseAvailable = false;
    /**
     * Starts as an empty model so the tap handlers have an object before the leaderboard arrives;
     * each parsed leaderboard response replaces it.
     */
    private TeamChallengeLeaderboard teamChallengeLeaderboard = new TeamChallengeLeaderboard();
    private ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * Derived from the challenge details and used to choose between the time-based and total-based
     * team layouts; null until a detail response is mapped.
     */
    String timeChallengeMeasurementUnit;
    /**
     * Scratch result of the time formatter, overwritten by both the personal and the team total,
     * each of which reads its own part right after computing it.
     */
    private TeamChallengeTimeLeaderboardModel teamChallengeTimeLeaderboardModel;


    /**
     * Binds the view at once so later lifecycle calls reach it; no request is made here.
     */
    public CompletedTeamChallengeDetailPresenter(ActiveChallengeDetailView view, String challenge_id) {
        super();
        bindView(view);
        challengeId = challenge_id;
    }

    public void onResume() {
        updateView();
    }

    /**
     * The toolbar and view are prepared before the requests start, because the request callbacks
     * write into that prepared view.
     */
    @Override
    protected void updateView() {
        getView().setupToolBar();
        getView().init();
        getCompletedTeamChallengeDetail();
    }

    /**
     * Starts both requests back to back without waiting, so their callbacks can complete in either
     * order.
     */
    public void getCompletedTeamChallengeDetail() {
        getCompletedTeamChallengeDetail(challengeId);
        getTeamChallengeLeaderboardDetails(challengeId);
    }

    /**
     * Shows progress, then issues the detail request; the callback maps only a 200 with a
     * non-blank body, and it dismisses progress for every response code.
     */
    public void getCompletedTeamChallengeDetail(String challengeId) {
        getView().showProgress();
        ServiceController serviceController = getServiceController(getView().getActivityContext(),
                null, (responseCode, response) -> {
                    if (responseCode == 200) {

                        // A blank body leaves the screen as it was apart from hiding the progress
                        // indicator; swipe-to-refresh is turned off only once there is content to
                        // map.
                        if (!response.trim().isEmpty()) {
                            getView().disableSwipeToRefresh();
                            try {
                                CompletedChallengeBaseModel completedTeamChallengeDetail = extractCompletedTeamChallengeDetail(response);

                                // If Gson fails, extract returns null and this call throws. That
                                // exception, and the ParseException from the rule date list, end
                                // in the catch below, which clears the detail flag and shows an error.
                                if (completedTeamChallengeDetail.getChallenge() != null) {
                                    challengeDetails = completedTeamChallengeDetail.getChallenge().getChallengeDetails();
                                    trackerDetails = completedTeamChallengeDetail.getChallenge().getTrackerReportedData();
                                    timeChallengeMeasurementUnit = challengesUtility.getTimeMeasurementUnit(challengeDetails);
                                    // Raised before the rule processing below, so a failure there
                                    // reaches the catch, which lowers the flag again.
                                    isChallengeDetailsResponseAvailable = true;
                                    getView().toggleShareMenuVisibility(false);

                                    // Rule-based challenges get one entry per calendar day, with
                                    // placeholders for unevaluated days, and may hide the right
                                    // arrow; other challenges have their tracker data summed for
                                    // the graph instead.
                                    if (challengeDetails.isRuleBasedChallenge()) {
                                        ArrayList<RuleEvaluatedData> ruleEvaluatedDataArrayList = getRuleEvaluatedDataList(challengeDetails);
                                        challengeDetails.setRuleEvaluatedData(ruleEvaluatedDataArrayList);
                                        if (challengesUtility.getTotalCount(challengeDetails) > 1) {
                                            getView().hideRightNavigationArrow();
                                        }
                                    } else {
                                        trackerDetails.setDataSummationForGraph(true);
                                    }
                                    // setValues must follow the rule processing because it reads
                                    // the success count and the padded day list produced above;
                                    // the team section is then attempted in case the leaderboard
                                    // response is already in.
                                    setValues();
                                    setTeamChallengeValue(teamChallengeLeaderboard);
                                } else
                                    getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
                            } catch (Exception exception) {
                                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the detail!!!");
                                isChallengeDetailsResponseAvailable = false;
                                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
                            }
                        }
                    }
                    getView().dismissProgress();
                });
        // The request runs asynchronously; everything that depends on the detail happens in the
        // callback above.
        serviceController.getCompletedChallengeDetail("", challengeId);
    }

    /**
     * Returns null instead of throwing when Gson rejects the body, logging the failure. A body
     * that parses but lacks the challenge still yields a model whose challenge is null.
     */
    CompletedChallengeBaseModel extractCompletedTeamChallengeDetail(String response) {
        CompletedChallengeBaseModel completedChallengeBaseModel = null;
        try {
            Gson gson = new Gson();
            completedChallengeBaseModel = gson.fromJson(response, CompletedChallengeBaseModel.class);
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the completed team challenge detail");
        }
        return completedChallengeBaseModel;
    }

    /**
     * Issues the leaderboard request with its own progress indicator; the shared fields change
     * only for a 200 with a non-null, non-blank body.
     */
    public void getTeamChallengeLeaderboardDetails(String challengeId) {
        getView().showProgress();
        ServiceController serviceController = getServiceController(getView().getActivityContext(),
                null, (responseCode, response) -> {
                    if (responseCode == 200 && response != null && !response.trim().isEmpty()) {

                        teamChallengeLeaderboard = challengesUtility.extractTeamChallengeLeaderboardDetails(response);
                        // Only a successful leaderboard parse raises this flag, so after a failed
                        // fetch the team section stays undrawn until a later fetch succeeds.
                        isLeaderboardDetailsResponseAvailable = true;
                        setTeamChallengeValue(teamChallengeLeaderboard);
                    }
                    getView().dismissProgress();
                });
        serviceController.getTeamChallengeLeaderboardDetails(challengeId);
    }

    /**
     * Passes the current leaderboard and measurement unit; before the responses arrive these are
     * the empty initial model and a null unit.
     */
    @Override
    public void onViewAllTeamsTapped() {
        if (getView() != null)
            getView().navigateToViewAllTeams(teamChallengeLeaderboard, timeChallengeMeasurementUnit);
    }

    /**
     * Looks up the user's own team by id within the leaderboard list and navigates only when that
     * team is found.
     */
    @Override
    public void onViewTeamMembersTapped() {
        TeamLeaderboardDetails teamLeaderboardDetails = getTeamLeaderboardDetails(teamChallengeLeaderboard.getTeamId(), teamChallengeLeaderboard.getTeamLeaderboardDetails());
        if (getView() != null && teamLeaderboardDetails != null)
            getView().navigateToViewTeamMembers(teamLeaderboardDetails.getTeamMemberDetails());
    }

    /**
     * Pads the rule evaluation list so it has an entry for every day from start to end, inserting
     * an untracked, false entry at index i for each day without a result. Example: over three days
     * with a result only for the middle day, the list goes from [d2] to [d1, d2] at i = 0, is
     * unchanged at i = 1, and becomes [d1, d2, d3] at i = 2. Inserting at i keeps day order only
     * when the existing entries are already sorted and lie in the range. It also stores the
     * success day count.
     */
    private ArrayList<RuleEvaluatedData> getRuleEvaluatedDataList(Challenge ruleBasedChallengeDetails) throws ParseException {
        String[] strStartEndDate = new String[]{alwaysOnDates.getDateInFormat(ruleBasedChallengeDetails.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"), alwaysOnDates.getDateInFormat(ruleBasedChallengeDetails.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")};
        List<String> strings = Arrays.asList(challengesUtility.getAllDatesBetweenDates(strStartEndDate, "yyyy-MM-dd"));
        ArrayList<RuleEvaluatedData> ruleEvaluatedData = ruleBasedChallengeDetails.getRuleEvaluatedData();
        // Normalizes the evaluated timestamps to the same yyyy-MM-dd form as the day list so
        // contains can match them.
        ArrayList<String> ruleEvaluatedDateList = getRuleBasedDateList(ruleBasedChallengeDetails);
        successCompletionRecordCount = challengesUtility.getSuccessDaysOfChallenge(ruleBasedChallengeDetails);
        for (int i = 0; i < strings.size(); i++) {
            RuleEvaluatedData ruleEvaluatedData1 = new RuleEvaluatedData();
            if (!ruleEvaluatedDateList.contains(strings.get(i)))
                if (!ruleEvaluatedDateList.contains(strings.get(i).substring(0, 10))) {
                    ruleEvaluatedData1.setEvaluatedDate(strings.get(i));
                    ruleEvaluatedData1.setValue(false);
                    ruleEvaluatedData1.setTracked(false);
                    // Entries go into the list returned by getRuleEvaluatedData, which this method
                    // returns and the caller stores back on the challenge.
                    ruleEvaluatedData.add(i, ruleEvaluatedData1);
                }

        }
        return ruleEvaluatedData;
    }

    /**
     * Builds a list parallel to the evaluated data, each timestamp cut from the full date-time
     * pattern to the date alone.
     */
    private ArrayList<String> getRuleBasedDateList(Challenge challengeDetails) {
        ArrayList<String> dateArrayList = new ArrayList<>();
        for (int i = 0; i < challengeDetails.getRuleEvaluatedData().size(); i++) {
            dateArrayList.add(alwaysOnDates.getDateInFormat(challengeDetails.getRuleEvaluatedData().get(i).getEvaluatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
        }
        return dateArrayList;
    }

    /**
     * Fills the challenge-level parts of the screen from challengeDetails and trackerDetails, so
     * both must already be set; the team section is left to setTeamChallengeValue.
     */
    void setValues() {
        if (IncentiveUtility.isIncentiveEnabled())
            getView().showIncentives(challengeDetails);
        else
            getView().hideIncentiveLayout();

        getView().setChallengeHeaderTitle(getView().getActivityContext().getString(R.string.team_challenge));
        ChallengesUtility challengesUtility = getChallengesUtility();
        getView().setTitle(challengeDetails.getTitle());
        getView().setShortDescription(challengeDetails.getShortDescription());
        getView().setLongDescription(challengeDetails.getDescription());
        getView().setCategory(challengesUtility.getDisplayNameOfCategory(getView().getActivityContext(), challengeDetails.getCategory()));
        getView().setDuration(challengeDetails.getDuration());
        getView().setCurrentDay("" + challengesUtility.getCurrentDayInChallenge(challengeDetails));
        getView().setDaysProgress(challengesUtility.getCurrentDayInChallenge(challengeDetails), challengesUtility.getTotalDurationOfChallenge(challengeDetails));
        getView().setDaysRemaining(String.valueOf(challengeDetails.getDaysRemaining()));
        // The boolean graph is enabled for every non-rule-based challenge, and for rule-based ones
        // only when the tracker is boolean.
        getView().enableBoolGraph(!challengeDetails.isRuleBasedChallenge() || trackerDetails.isBooleanTracker());
        getView().setUserProfile(ESUtility.getUserProfileImageURL(getView().getActivityContext()));
        getView().setUserName(ESUtility.getUserDisplayName(getView().getActivityContext()));
        setUpChallengeEndDate(challengeDetails);
        // The per-challenge total is always hidden here; the time check below then shows either
        // the time leaderboard or the team total layout, never both.
        getView().hideChallengeTotalLayout();

        if (ChallengesUtility.isTimeTeamChallenge(timeChallengeMeasurementUnit)) {
            getView().hideTeamChallengeTotalLayout();
            getView().showTeamChallengeTimeLeaderboard();
        } else {
            getView().hideTeamChallengeTimeLeaderboard();
            getView().showTeamChallengeTotalLayout();
        }


        // Target challenges show value against target; rule-based ones show success days against
        // the goal count, using the count stored while the day list was padded.
        if (!challengeDetails.isRuleBasedChallenge()) {
            getView().setCurrentProgressValue(challengesUtility.getProgressVerbiage(getView().getActivityContext(), challengeDetails.getDataValue(), challengeDetails.getTargetDataValue()));
            getView().setGoalProgress(challengesUtility.getRoundedValue(challengeDetails.getDataValue()), challengesUtility.getRoundedValue(challengeDetails.getTargetDataValue()));
            getView().setChallengeTargetValue(challengesUtility.formatNumber(challengeDetails.getTargetDataValue()));
            getView().setUnitsForTargetChallenge(challengeDetails.getUnitDisplayName());
        } else {
            getView().setCompletionDays("" + challengesUtility.getSuccessDaysOfChallenge(challengeDetails), "" + challengesUtility.getCurrentDayWithOrWithoutGracePeriod(challengeDetails));
            getView().setRuleBasedProgress(successCompletionRecordCount, challengeDetails.getGoalSuccessCount());
            getView().setUpAdapter(challengeDetails);
        }

        // History needs both ends of the challenge window, so it is skipped when either date is
        // missing.
        if (challengeDetails.getStartDate() != null && challengeDetails.getEndDate() != null)
            setUpHistorySection(trackerDetails, challengeDetails);
    }

    /**
     * Boolean trackers get the tracker components with history hidden; other trackers show history
     * limited to measurements between the challenge start and end.
     */
    void setUpHistorySection(TrackersDataList trackerData, Challenge challengeInfo) {
        if (trackerData.isBooleanTracker()) {
            getView().hideHistorySection();
            getView().handleTrackerSectionHeight();
            getView().setUpTrackerSpecificComponents(trackerData, challengeInfo);
        } else {
            getView().setUpHistoryView();
            getView().showHistorySection();
            getView().handleTrackerViewVisibility();
            TrackersDataList filteredTrackerData = ESTRMTrackerUtility.filterMeasurementData(trackerData, challengeInfo.getStartDate(), challengeInfo.getEndDate());
            getView().setUpHistorySpecificComponents(filteredTrackerData, challengeInfo.getStartDate(), challengeInfo.getEndDate());
        }
    }

    /**
     * Combines the formatted end date with an optional incentive distribution date into one
     * sentence for the view.
     */
    void setUpChallengeEndDate(Challenge challengeDetails) {
        String strHardCompletionDate = getChallengesUtility().getChallengeHardCompletionDate(getView().getActivityContext(), challengeDetails.getIncentiveDistributionDate(), "MM/dd/yyyy");
        getView().setChallengeEndDate(getChallengeEndDateVerbiage(getChallengeEndDate(challengeDetails.getEndDate()), strHardCompletionDate));
    }

    String getChallengeEndDate(String strEndDate) {
        return getAlwaysOnDates().displayDate(getView().getActivityContext(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", strEndDate);
    }

    /**
     * Appends the distribution sentence after ". " only when a distribution date exists, so a null
     * second argument yields just the ended message.
     */
    String getChallengeEndDateVerbiage(String strEndDate, String strDistributionDate) {
        String strChallengeEndDate = getView().getActivityContext().getString(R.string.txt_challenge_ended, strEndDate);
        if (strDistributionDate != null)
            strChallengeEndDate = strChallengeEndDate + ". " + getView().getActivityContext().getString(R.string.txt_incentive_distribution_will_be_on, strDistributionDate);
        return strChallengeEndDate;
    }

    /**
     * Draws the team section only when both responses are in, then clears both flags so the next
     * pair of responses redraws it once. The parameter shadows the field; both callers pass the
     * field itself, and the time helpers read the field directly.
     */
    void setTeamChallengeValue(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        if (isChallengeDetailsResponseAvailable && isLeaderboardDetailsResponseAvailable) {
            getView().handleTeamSummaryViewVisibility();
            if (ChallengesUtility.isTimeTeamChallenge(timeChallengeMeasurementUnit)) {
                handleTimeTeamChallengePersonalTotal();
            } else {
                // Non-time challenges show the personal total as a number, with the measurement
                // name used for both the personal and the team unit.
                getView().setTeamPersonalTotal(challengesUtility.formatNumber(String.valueOf(teamChallengeLeaderboard.getPersonalTotal()), true));
                getView().setTeamChallengePersonalUnit(teamChallengeLeaderboard.getMeasurementName());
                getView().setTeamChallengeTeamUnit(teamChallengeLeaderboard.getMeasurementName());

            }
            getView().setTeamLeaderboardRank(getView().getActivityContext().getString(R.string.txt_leaderboard_team_rank, teamChallengeLeaderboard.getTeamRank(), teamChallengeLeaderboard.getTotalTeam()));
            getView().setTeamLeaderboardMotto(teamChallengeLeaderboard.getTeamMotto());
            getView().setRank(true, String.valueOf(teamChallengeLeaderboard.getMemberRank()), String.valueOf(teamChallengeLeaderboard.getTotalParticipant()));
            ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails = teamChallengeLeaderboard.getTeamLeaderboardDetails();
            // The summary lookup finds the user's team by id, so the sorting that follows does not
            // affect it; a missing team leaves the summary unset.
            updateSummaryView(getTeamLeaderboardDetails(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetails));
            if (!teamLeaderboardDetails.isEmpty()) {
                getView().handleLeaderboardViewVisibility();
                // Sorts teams by ascending rank in place, then moves the user's team ahead of
                // others sharing its rank before the threshold subset is taken for display.
                Collections.sort(teamLeaderboardDetails, (lhs, rhs) -> Integer.compare(lhs.getTeamRank(), rhs.getTeamRank()));
                challengesUtility.showMyTeamAtTopInSharedRankTeam(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetails);
                getView().setLeadeboardView(teamChallengeLeaderboard.getTeamId(), challengesUtility.getThresholdLeaderBoardTeams(teamLeaderboardDetails), teamLeaderboardDetails.size(), timeChallengeMeasurementUnit);
            }

            // Runs even when the list is empty, which hides the view-all control.
            handleViewAll(teamLeaderboardDetails.size());
            isChallengeDetailsResponseAvailable = false;
            isLeaderboardDetailsResponseAvailable = false;
        }
    }

    /**
     * Splits the personal total, narrowed to int, into hours, minutes and seconds, and sets or
     * hides each part on its own according to the visibility flags returned by the formatter.
     */
    void handleTimeTeamChallengePersonalTotal() {
        teamChallengeTimeLeaderboardModel = challengesUtility.getFormattedPersonalLeaderboardTime((int) teamChallengeLeaderboard.getPersonalTotal(), timeChallengeMeasurementUnit, getView().getActivityContext());
        if (teamChallengeTimeLeaderboardModel.getPersonalTotal().isHoursVisible()) {
            getView().setTeamChallengePersonalTotalHourValue(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getHours());
            getView().setTeamChallengePersonalHourUnit(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getHoursUnit());
        } else {
            getView().hideTeamChallengePersonalTotalHourValue();
        }
        if (teamChallengeTimeLeaderboardModel.getPersonalTotal().isMinutesVisible()) {
            getView().setTeamChallengePersonalTotalMinuteValue(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getMinutes());
            getView().setTeamChallengePersonalMinuteUnit(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getMinutesUnit());
        } else {
            getView().hideTeamChallengePersonalTotalMinuteValue();
        }
        if (teamChallengeTimeLeaderboardModel.getPersonalTotal().isSecondsVisible()) {
            getView().setTeamTimePersonalSecondsValue(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getSeconds());
            getView().setTeamChallengePersonalTotalSecondsUnit(
                    teamChallengeTimeLeaderboardModel.getPersonalTotal().getSecondsUnit());
        } else {
            getView().hideTeamPersonalTotalSeconds();
        }
    }

    /**
     * Fills the user's team card; null, meaning the user's team is not in the leaderboard, leaves
     * the card untouched.
     */
    void updateSummaryView(TeamLeaderboardDetails mDisplayTeam) {
        if (mDisplayTeam == null)
            return;

        getView().setTeamLeaderboardName(mDisplayTeam.getTeamName());
        getView().setTeamMemberCount(mDisplayTeam.getTeamMemberDetails().size());
        getView().setTeamLeaderboardAvatar(mDisplayTeam.getTeamAvatar());

        int displayCount;
        ArrayList<TeamMemberDetails> teamMemberDetails =
                mDisplayTeam.getTeamMemberDetails();
        // Members beyond the first four are shown as a count.
        if (teamMemberDetails.size() > 4)
            displayCount = teamMemberDetails.size() - 4;
        else
            displayCount = 0;

        // Example: six members give an overflow count of 2; with four or fewer nothing is set.
        if (displayCount > 0)
            getView().setTeamMemberAvatarCount(displayCount);

        // Captains sort first; Collections.sort is stable, so the other members keep their order.
        Collections.sort(teamMemberDetails, (lhs, rhs) -> Boolean.compare(rhs.isCaptain(), lhs.isCaptain()));
        getView().setTeamMemberAvatar(teamMemberDetails);
        getView().handleTeamChatViewVisibility();
        handleTeamsTotalView(mDisplayTeam);
    }

    /**
     * Chooses between a per-member average and the plain team total, with rank info shown only for
     * the average. Example of the average: a team total of 10 over 4 members is 2.5, which
     * Math.round on the float turns into 3.
     */
    void handleTeamsTotalView(TeamLeaderboardDetails mDisplayTeam) {
        if (mDisplayTeam.isAverageTotalSum()) {
            if (ChallengesUtility.isTimeTeamChallenge(timeChallengeMeasurementUnit)) {
                getView().setTimeTeamTotalMessage(getView().getActivityContext().getString(R.string.txt_teams_average_sum));
                handleTimeTeamChallengeTeamTotal();
                getView().showTeamsTimeChallengeRankInfo();
            } else {
                getView().setTeamTotalMessage(getView().getActivityContext().getString(R.string.txt_teams_average_sum));
                getView().setTeamTotalValue(challengesUtility.formatNumber(String.valueOf(Math.round((float) teamChallengeLeaderboard.getTeamTotal() /
                        mDisplayTeam.getTeamMemberDetails().size())), true));
                getView().showTeamsRankInfo();
            }
        } else {
            if (ChallengesUtility.isTimeTeamChallenge(timeChallengeMeasurementUnit)) {
                getView().setTimeTeamTotalMessage(getView().getActivityContext().getString(R.string.txt_teams_total));
                handleTimeTeamChallengeTeamTotal();
                getView().hideTeamsTimeChallengeRankInfo();
            } else {
                getView().setTeamTotalMessage(getView().getActivityContext().getString(R.string.txt_teams_total));
                getView().setTeamTotalValue(challengesUtility.formatNumber(String.valueOf(teamChallengeLeaderboard.getTeamTotal()), true));
                getView().hideTeamsRankInfo();
            }
        }
    }

    /**
     * Same split as the personal total, applied to the team time from getTotalTeamTime.
     */
    void handleTimeTeamChallengeTeamTotal() {
        teamChallengeTimeLeaderboardModel = challengesUtility.getFormattedTeamLeaderboardTime(challengesUtility.getTotalTeamTime(teamChallengeLeaderboard),
                timeChallengeMeasurementUnit, getView().getActivityContext());
        if (teamChallengeTimeLeaderboardModel.getTeamTotal().isHoursVisible()) {
            getView().setTeamChallengeTeamTotalHourValue(teamChallengeTimeLeaderboardModel.getTeamTotal().getHours());
            getView().setTeamChallengeTeamHourUnit(teamChallengeTimeLeaderboardModel.getTeamTotal().getHoursUnit());
        } else {
            getView().hideTeamChallengeTeamTotalHourValue();
        }
        if (teamChallengeTimeLeaderboardModel.getTeamTotal().isMinutesVisible()) {
            getView().setTeamChallengeTeamTotalMinuteValue(teamChallengeTimeLeaderboardModel.getTeamTotal().getMinutes());
            getView().setTeamChallengeTeamMinuteUnit(teamChallengeTimeLeaderboardModel.getTeamTotal().getMinutesUnit());
        } else {
            getView().hideTeamChallengeTeamTotalMinuteValue();
        }
        if (teamChallengeTimeLeaderboardModel.getTeamTotal().isSecondsVisible()) {
            getView().setTeamTotalSecondsValue(teamChallengeTimeLeaderboardModel.getTeamTotal().getSeconds());
            getView().setTeamChallengeTeamSecondsUnit(teamChallengeTimeLeaderboardModel.getTeamTotal().getSecondsUnit());
        } else {
            getView().hideTeamTotalSecondsValue();
        }
    }

    /**
     * Linear search returning the first team whose id matches, or null when none matches or the
     * list is empty.
     */
    TeamLeaderboardDetails getTeamLeaderboardDetails(int teamId, ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail) {
        for (int i = 0; i < arrayListTeamLeaderboardDetail.size(); i++) {
            if (teamId == arrayListTeamLeaderboardDetail.get(i).getTeamId()) {
                return arrayListTeamLeaderboardDetail.get(i);
            }
        }
        return null;
    }

    /**
     * Example: five teams show the view-all control; four or fewer hide it.
     */
    void handleViewAll(int teamCount) {
        if (teamCount > 4)
            getView().showViewAll();
        else
            getView().hideViewAll();
    }

    /**
     * Creates a new controller on each call, so the two requests never share one; a subclass that
     * overrides this changes the controller used by both.
     */
    ServiceController getServiceController(Context activityContext, JSONObject responseListener, ServiceController.IGetResultForVolley responseListener2) {
        return new ServiceController(activityContext, responseListener, responseListener2);
    }

    /**
     * When the field is null a new instance is returned on each call and not stored.
     */
    ChallengesUtility getChallengesUtility() {
        return challengesUtility == null ? new ChallengesUtility() : challengesUtility;
    }

    AlwaysOnDates getAlwaysOnDates() {
        return alwaysOnDates == null ? new AlwaysOnDates() : alwaysOnDates;
    }

    /**
     * Replaces the helper used by every later parse and formatting step.
     */
    public void setChallengesUtility(ChallengesUtility challengesUtility) {
        this.challengesUtility = challengesUtility;
    }

    /**
     * Replaces the model read by the tap handlers and the time formatters without touching the
     * ready flags.
     */
    public void setTeamChallengeLeaderboard(TeamChallengeLeaderboard mTeamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = mTeamChallengeLeaderboard;
    }

    public void setTeamChallengeTimeLeaderboardModel(TeamChallengeTimeLeaderboardModel teamChallengeTimeLeaderboardModel) {
        this.teamChallengeTimeLeaderboardModel = teamChallengeTimeLeaderboardModel;
    }
}
