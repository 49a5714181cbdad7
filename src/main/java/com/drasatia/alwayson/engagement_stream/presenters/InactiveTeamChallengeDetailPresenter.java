/*
 * Presenter for the detail screen of a team challenge that the user can join, lead or leave. On
 * each resume it reloads the selected challenge from shared preferences and fills the view with
 * its text, dates and incentives. It then decides which team actions to show (create, edit,
 * invite, leave, chat) by comparing a fixed todayDate with the challenge's enrollment start,
 * enroll-by and start dates. For a participating user it requests the team leaderboard; that
 * response triggers an unread-chat-count request and a notification prompt. The action handlers
 * read the challenge, leaderboard and member list stored by these steps.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.LeaveTeamChallengeController;
import com.drasatia.alwayson.engagement_stream.utility.UpdateNotificationPreference;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.IInactiveTeamChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ITeamChallengesInactiveDetailPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;

/**
 * Binds a Challenge model to an IInactiveTeamChallengeDetailView and answers the view's taps
 * through ITeamChallengesInactiveDetailPresenter.
 */
public class InactiveTeamChallengeDetailPresenter extends BasePresenter<Challenge, IInactiveTeamChallengeDetailView> implements ITeamChallengesInactiveDetailPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Filled in setSelectedTeamChallengeDetails and read by handleTeamSummaryView and
     * setTeamChallengeValue. While it is null, the create-team and invite views stay hidden.
     */
    private Date challengeEnrollmentStartDate;
    /**
     * Holds the result of the latest device-list response; it is cleared before each refill so
     * repeated requests do not add duplicates.
     */
    private final ArrayList<ManageDevices> deviceList = new ArrayList<>();
    private final DSGPUtility DSGPutility = new DSGPUtility();
    private AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private Challenge challenge;
    private ChallengesUtility challengesUtility;
    /**
     * Taken from the leaderboard entry of the user's own team; stays null until a leaderboard
     * loads unless set through its setter.
     */
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetails;
    /**
     * Starts as an empty object so handlers never see null before the first response, but a failed
     * extraction at the leaderboard callback can still store null.
     */
    private TeamChallengeLeaderboard teamChallengeLeaderboard = new TeamChallengeLeaderboard();
    private TeamChatDetail teamChatDetail = new TeamChatDetail();
    /**
     * Captured once in the constructor; every date comparison uses this snapshot, so a screen kept
     * open past midnight still compares against the earlier day.
     */
    private Date todayDate;

    /**
     * Binds the view and takes the date snapshot; the challenge itself is loaded later, in
     * updateView.
     */
    public InactiveTeamChallengeDetailPresenter(IInactiveTeamChallengeDetailView teamChallengesInactiveDetailView, boolean isDeviceConnected) {
        bindView(teamChallengesInactiveDetailView);
        challengesUtility = new ChallengesUtility();
        todayDate = alwaysOnDates.getCurrentDateInDateFormat();
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolbar();
        // Re-read on every resume, which replaces any challenge supplied through setChallenge.
        challenge = challengesUtility.getSelectedChallengeFromSharedPreferences(getView().getActivityContext());

        // The leaderboard request is asynchronous; its callback later shows the team summary that
        // handleTeamSummaryView hides below.
        if (challenge.isParticipating()) {
            getTeamChallengeLeaderboardDetails(challenge.getGuid());
        }

        getView().setQuitChallengeDetail(challenge);
        setSelectedTeamChallengeDetails();
    }

    void setSelectedTeamChallengeDetails() {
        // Only this view-filling step guards against an unbound view; the other helpers call
        // getView() directly.
        if (getView() != null) {
            getView().setTitle(challenge.getTitle());
            getView().setShortDescription(challenge.getShortDescription());
            getView().setCategory(challengesUtility.getDisplayNameOfCategory(getView().getActivityContext(), challenge.getCategory()));
            getView().setDuration(challenge.getDuration() + " " + getView().getActivityContext().getString(R.string.txt_days));
            getView().setTeamChallengeBackground(challenge.getImagePath());
            // Converts the server timestamp pattern into a long month-name form for display.
            String challengeStartDate = alwaysOnDates.displayDate(getView().getActivityContext(), "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challenge.getStartDate());
            String challengeEndDate = alwaysOnDates.displayDate(getView().getActivityContext(), "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challenge.getEndDate());
            // Must be assigned before handleTeamSummaryView runs, because that method reads this
            // field to decide whether team creation is open.
            challengeEnrollmentStartDate = challengesUtility.getChallengeEnrollmentStartDate(challenge.getEnrollmentStartDate());
            getView().setTeamChallengeStartDate(challengeStartDate);
            getView().setTeamChallengeEndDate(challengeEndDate);
            handleTeamSummaryView();
            handleIncentiveDistributionDate(challenge.getIncentiveDistributionDate());

            if (IncentiveUtility.isIncentiveEnabled()) {
                getView().showIncentives(challenge);
            } else {
                getView().hideIncentivesLayout();
            }
        }
    }

    /**
     * Shows the distribution date only when the utility returns a formatted value; a null result
     * hides the row.
     */
    void handleIncentiveDistributionDate(String strHardCompletionDate) {
        String hardCompletionDate = getHardCompletionDate(strHardCompletionDate);

        if (hardCompletionDate != null) {
            getView().setDistributionDate(hardCompletionDate);
            getView().showDistributionDate();
        } else
            getView().hideDistributionDate();
    }

    /**
     * Goes through getChallengeUtility so that a null challengesUtility field still yields a
     * usable instance.
     */
    String getHardCompletionDate(String strHardCompletionDate) {
        return getChallengeUtility().getChallengeHardCompletionDate(getView().getActivityContext(), strHardCompletionDate);
    }

    /**
     * Resets the summary and leave views to hidden first; setTeamChallengeValue shows them again
     * once the leaderboard arrives.
     */
    void handleTeamSummaryView() {
        getView().setAvailableTeam(challenge.getTotalActiveTeam());
        getView().hideTeamSummaryView();
        getView().hideLeaveTeamView();

        // Creation is open when enrollment has started on or before today and slots remain. For
        // example, 9 active teams out of 10 shows the create view, while 10 of 10 shows the
        // max-teams message; a null enrollment start also takes the message branch.
        if (challengeEnrollmentStartDate != null && challengeEnrollmentStartDate.compareTo(todayDate) <= 0 && ((challenge.getTotalActiveTeam()) < (challenge.getMaxParticipatingTeams()))) {
            getView().showCreateTeamView();
        } else {
            getView().hideCreateTeamView();
            getView().showMaxTeamsCreatedMessage();
            getView().setMaxTeamsCreatedMessage(getView().getActivityContext().getString(R.string.txt_max_teams_reached_message, challenge.getTitle()));
        }

        // A participant never sees the max-teams message, even if the branch above just showed it.
        if (challenge.isParticipating()) {
            getView().showEnrolledView();
            getView().hideMaxTeamsCreatedMessage();
            try {
                // Reformats the start date as MM/dd/yyyy; if parsing fails, the error is only
                // logged and the enrolled view keeps no date text.
                getView().setEnrolledView(alwaysOnDates.formatDate(alwaysOnDates.convertStringToDate(challenge.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"), "MM/dd/yyyy"));
            } catch (ParseException exe) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
            }
        } else
            getView().hideEnrolledView();
    }

    @Override
    public void getTeamChallengeLeaderboardDetails(String challengeId) {
        getView().showProgress();

        // The request body is null; the lambda runs when the response returns, and progress is
        // dismissed before the result is checked.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            getView().dismissProgress();
            // Only status 200 with a non-blank body counts as success; anything else shows the
            // generic error.
            if (statusCode == 200 && (result != null && !result.trim().isEmpty())) {
                teamChallengeLeaderboard = challengesUtility.extractTeamChallengeLeaderboardDetails(result);
                // The chat-count fetch and team summary need a parsed leaderboard, but the
                // notification prompt check runs even when parsing yields null.
                if (teamChallengeLeaderboard != null) {
                    fetchUnreadTeamChatCount(teamChallengeLeaderboard.getTeamId());
                    setTeamChallengeValue(teamChallengeLeaderboard);
                }
                checkNotificationDialog();
            } else {
                getView().showErrorMessage();
            }
        }).getTeamChallengeLeaderboardDetails(challengeId);
    }

    void setTeamChallengeValue(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        getView().showTeamSummaryView();
        getView().setTeamLeaderboardMotto(teamChallengeLeaderboard.getTeamMotto());
        Date challengeEnrollByDate = challengesUtility.getChallengeEnrollByDate(challenge.getEnrollByDate());

        // Editing is allowed up to and including the enroll-by date, only for the captain, and
        // never for teams created by an admin.
        if (todayDate.compareTo(challengeEnrollByDate) <= 0 && !teamChallengeLeaderboard.isAdminCreatedTeam() && teamChallengeLeaderboard.getCaptain()) {
            getView().showEditTeamView();
        } else {
            getView().hideEditTeamView();
        }

        // Invites are open from the enrollment start through the enroll-by date inclusive, and
        // only for the captain.
        if (challengeEnrollmentStartDate != null && todayDate.compareTo(challengeEnrollmentStartDate) >= 0 && todayDate.compareTo(challengeEnrollByDate) <= 0 && teamChallengeLeaderboard.getCaptain()) {
            getView().showInviteTeamMemberView();
        } else {
            getView().hideInviteTeamMemberView();
        }

        // There is no hide branch because handleTeamSummaryView already hid the leave view; it is
        // shown only up to and including the start date.
        if (todayDate.compareTo(challengesUtility.getChallengeStartDate(challenge.getStartDate())) <= 0) {
            getView().showLeaveTeamView();
        }

        ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetails = teamChallengeLeaderboard.getTeamLeaderboardDetails();

        // Scans every leaderboard entry and fills the summary from those whose team id matches the
        // user's team.
        for (int i = 0; i < arrayListTeamLeaderboardDetails.size(); i++) {
            if (teamChallengeLeaderboard.getTeamId() == arrayListTeamLeaderboardDetails.get(i).getTeamId()) {
                getView().setTeamLeaderboardName(arrayListTeamLeaderboardDetails.get(i).getTeamName());
                getView().setTeamMemberCount(arrayListTeamLeaderboardDetails.get(i).getTeamMemberDetails().size());
                getView().setTeamLeaderboardAvatar(arrayListTeamLeaderboardDetails.get(i).getTeamAvatar());
                arrayListTeamMemberDetails = arrayListTeamLeaderboardDetails.get(i).getTeamMemberDetails();
                // Four avatars are shown directly, and the rest are summarized as a count; with 7
                // members the count passed is 3.
                if (arrayListTeamMemberDetails.size() > 4) {
                    getView().showTeamMemberAvatarCountView();
                    getView().setTeamMemberAvatarCount(arrayListTeamMemberDetails.size() - 4);
                } else {
                    getView().hideTeamMemberAvatarCountView();
                }

                // The comparator compares the second element's flag to the first's, so captains
                // (true) sort ahead of others. Collections.sort is stable, so non-captains keep
                // their server order. The list is sorted in place, which also reorders the stored
                // member field.
                Collections.sort(arrayListTeamMemberDetails, (teamMemberDetails, teamMember) -> Boolean.compare(teamMember.isCaptain(), teamMemberDetails.isCaptain()));

                getView().setTeamMemberAvatar(arrayListTeamMemberDetails);
                getView().handleTeamChatViewVisibility();
            }
        }
    }

    void fetchUnreadTeamChatCount(int teamId) {
        getView().showProgress();

        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            getView().dismissProgress();

            if (statusCode == 200 && (result != null && !result.trim().isEmpty())) {
                // Stored so that handleTeamChatNavigation can pass its conversation key to the
                // chat screen.
                teamChatDetail = challengesUtility.extractTeamChatDetail(result);
                handleUnreadMessageCount(teamChatDetail.getUnReadMessageCount());
            } else {
                getView().showErrorMessage();
            }
        }).fetchTeamChatDetail(teamId, challenge.getGuid(), 1, 1);
    }

    private void handleUnreadMessageCount(Integer unReadMessageCount) {
        // A null or zero count both fall back to the plain chat view without a badge.
        if (unReadMessageCount == null || unReadMessageCount == 0) {
            getView().setTeamChatView();
        } else {
            getView().setUnreadMessageCount(teamChatDetail.getUnReadMessageCount());
        }
    }

    private void checkNotificationDialog() {
        // Passes the "challenges" screen name so the prompt logic is applied to this screen.
        getNotificationPreference(getView().getActivityContext(), "challenges").handleNotificationPrompt();
    }

    @Override
    public void setTeamChallengeMoreDetail() {
        if (getView() != null && challenge != null) {
            getView().displayTeamChallengeMoreDetail(challenge);
        }
    }

    @Override
    public void displayAvailableTeams() {
        if (getView() != null && challenge != null && challenge.getGuid() != null) {
            getView().navigateToAvailableTeamsDetails(challenge.getGuid(), challenge.getTrackerGuid(), challenge.getStartDate(), challenge.getMaxMembersPerTeam(), challenge.getMinMembersPerTeam());
        }
    }

    @Override
    public void handleCreateTeam() {
        // The static challengeInstanceId must already be non-zero, otherwise the tap does nothing
        // and no progress is shown.
        if (getView() != null && challenge != null && ChallengesUtility.challengeInstanceId != 0) {
            getView().showProgress();

            getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                // A literal "null" body is treated as a failure, like an empty one.
                // Boolean.parseBoolean yields true only for "true" in any case, so any other body
                // sends the user to the terms screen.
                if (statusCode == 200 && result != null && !result.isEmpty() && !result.equalsIgnoreCase("null")) {
                    handleTeamChallengeTOSResponse(Boolean.parseBoolean(result));
                } else {
                    LoginUtility loginUtility = new LoginUtility();
                    loginUtility.displayCustomErrorDialog(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error), false, false);
                }

                // Progress is dismissed after both branches, including after the error dialog is
                // raised.
                getView().dismissProgress();
            }).getTeamChallengeTOSAcceptanceStatus(9, ChallengesUtility.challengeInstanceId);
        }
    }

    /**
     * Users who have not accepted the team terms see those terms first; others go straight to team
     * creation.
     */
    public void handleTeamChallengeTOSResponse(boolean isToSAccepted) {
        if (!isToSAccepted) {
            getView().navigateToTeamChallengeTOS(challenge.getTitle(), challenge.getGuid(), challenge.getTrackerGuid(), challenge.getStartDate());
        } else {
            getView().navigateToCreateTeam(challenge.getTitle(), challenge.getGuid(), challenge.getTrackerGuid(), challenge.getStartDate());
        }
    }

    @Override
    public void handleEditTeam() {
        if (getView() != null && challenge != null) {
            getView().navigateToEditTeam(teamChallengeLeaderboard, challenge);
        }
    }

    @Override
    public void fetchDeviceList() {
        // Challenges whose tracker source counts as auto skip the device check entirely.
        if (getView() != null && challenge != null && !ESTRMTrackerUtility.isAutoChallenge(challenge.getTrackerSourceType())) {
            fetchChallengeDeviceList();
        }
    }

    @Override
    public void handleInviteTeamMember() {
        if (getView() != null && challenge != null) {
            getView().inviteTeamMembers(challenge.getGuid());
        }
    }

    @Override
    public void handleTeamChatNavigation() {
        // Before the chat fetch completes, teamChatDetail is still the initial empty object, so
        // the conversation key passed may be unset.
        if (getView() != null && challenge != null && teamChallengeLeaderboard != null && teamChatDetail != null) {
            getView().navigateToTeamChat(challenge, teamChallengeLeaderboard.getTeamId(), teamChatDetail.getConversationKey());
        }
    }

    @Override
    public void handleLeaveTeam() {
        // A team id above zero shows that a loaded leaderboard actually placed the user on a team.
        if (getView() != null && teamChallengeLeaderboard != null && teamChallengeLeaderboard.getTeamId() > 0) {
            new LeaveTeamChallengeController(getView().getActivityContext(), teamChallengeLeaderboard, arrayListTeamMemberDetails, challenge, false).handleLeaveTeamChallenge();
        }
    }

    /**
     * Flips only the local participating flag, then recomputes the summary: the enrolled view is
     * hidden and the create or max-teams views are re-evaluated.
     */
    @Override
    public void updateChallengeView() {
        challenge.setParticipating(false);
        getView().setQuitChallengeDetail(challenge);
        handleTeamSummaryView();
    }

    @Override
    public void onViewTeamMembersTapped() {
        // Navigation needs at least one member loaded from the leaderboard or the setter.
        if (getView() != null && arrayListTeamMemberDetails != null && !arrayListTeamMemberDetails.isEmpty()) {
            getView().navigateToViewTeamMembers(arrayListTeamMemberDetails);
        }
    }

    void fetchChallengeDeviceList() {
        getView().showProgress();

        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // A non-200 or empty response shows nothing; it only dismisses progress.
            if (statusCode == 200 && (result != null && !result.isEmpty() && !result.equalsIgnoreCase("null"))) {
                try {
                    deviceList.clear();
                    deviceList.addAll(DSGPutility.extractConnectedDeviceList(new Gson().fromJson(result, BiometricDevicesModel.class).getDevicesList()));
                    // Keeps only devices in the categories selected in the filter sheet's static
                    // list, then removes duplicates. An empty result prompts the user to connect a
                    // device.
                    ArrayList<ManageDevices> uniqueDevicesList = (ESUtility.getUniqueDevicesList(ESUtility.getFilteredDevices(deviceList, ESUtility.getSelectedCategoryList(BottomSheetFilterManageDevicesFragment.arrayListCategory), false)));

                    if (uniqueDevicesList.isEmpty()) {
                        getView().showConnectDeviceDialog();
                    } else {
                        getView().showConnectedDeviceListDialog(uniqueDevicesList);
                    }
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while parsing device List.!");
                }
            }

            getView().dismissProgress();
        }).getCompleteDeviceList(ESUtility.getDeviceCategories(getView().getActivityContext()));
    }

    /**
     * Package-private factory so a subclass in this package can supply a different controller for
     * every request.
     */
    ServiceController getServiceController(Context context, JSONObject jsonRequestObject, ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, jsonRequestObject, listener);
    }

    UpdateNotificationPreference getNotificationPreference(Context context, String screenName) {
        return new UpdateNotificationPreference(context, screenName);
    }

    ChallengesUtility getChallengeUtility() {
        // Returns a fresh instance when the field is null but does not store it, so each such call
        // creates a new one.
        return challengesUtility == null ? new ChallengesUtility() : challengesUtility;
    }

    /**
     * This setter and the ones below replace the collaborators or stored state directly.
     * setTodayDate overrides the snapshot taken in the constructor.
     */
    public void setAlwaysOnDates(AlwaysOnDates alwaysOnDates) {
        this.alwaysOnDates = alwaysOnDates;
    }

    public void setArrayListTeamMemberDetails(ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        this.arrayListTeamMemberDetails = arrayListTeamMemberDetails;
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    public void setChallengeEnrollmentStartDate(Date challengeEnrollmentStartDate) {
        this.challengeEnrollmentStartDate = challengeEnrollmentStartDate;
    }

    public void setChallengeUtility(ChallengesUtility challengesUtility) {
        this.challengesUtility = challengesUtility;
    }

    public void setTeamChallengeLeaderboard(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
    }

    public void setTodayDate(Date todayDate) {
        this.todayDate = todayDate;
    }
}
