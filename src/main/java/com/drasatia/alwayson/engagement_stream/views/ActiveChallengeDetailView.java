/*
 * Declares the calls that a detail screen for an active personal or team challenge must accept:
 * filling in text and progress values, showing or hiding sections, driving the tracker graph and
 * its paging arrows, and opening related screens and dialogs. It extends DistributionDateView, so
 * an implementor also supplies that interface's methods. Most setters receive display-ready
 * strings, so formatting happens on the calling side. The contract itself imposes no call order.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public interface ActiveChallengeDetailView extends DistributionDateView {
    /**
     * The calendar bounds arrive as strings here, unlike the Date bounds passed to
     * populateBooleanTracker.
     */
    void setUpHistorySpecificComponents(TrackersDataList trackerData, String calendarStartDate,
                                        String calendarEndDate);

    void setUpTrackerSpecificComponents(TrackersDataList trackerData, Challenge displayChallenge);

    void showViewTOSLink();

    void showLeaveChallengeView();

    void hideLeaveChallengeView();

    void setChallengeHeaderTitle(String programName);

    void hideIncentiveLayout();

    void setUpHistoryView();

    /**
     * Takes start and end filter dates plus a separate review date, so the tracker range can
     * differ from the challenge's own dates.
     */
    void populateBooleanTracker(TrackersDataList trackerData, Date startChallengeFilterDate, Date endChallengeFilterDate, Date challengeReviewDate);

    void enableBoolGraph(boolean status);

    void setChallengeEndDate(String formattedEndDate);

    void setTitle(String challengeTitle);

    void setCategory(String challengeCategory);

    /**
     * Progress and its maximum arrive as raw ints, leaving the scale to the implementor;
     * setDaysProgress and setGoalProgress use the same value-then-max order.
     */
    void setRuleBasedProgress(int challengeProgress, int maxPoints);

    void setUnitsForTargetChallenge(String challengeUnits);

    void setDuration(String duration);

    void setShortDescription(String shortDescription);

    void setLongDescription(String longDescription);

    void setDaysProgress(int value, int max);

    /**
     * Both parts come in as text, so any arithmetic on them happens before the call.
     */
    void setCompletionDays(String challengeProgress, String challengeDays);

    void setCurrentDay(String challengeProgress);

    void setGoalProgress(int value, int max);

    /**
     * The flag governs whether ranks apply; the personal rank and the team rank come in as
     * separate strings.
     */
    void setRank(boolean rankStatus, String challengeRank, String teamRank);

    void handleLeaderboardViewVisibility();

    void handleTrackerViewVisibility();

    /**
     * rank and totalRankers are separate strings, leaving the implementor to combine them for
     * display.
     */
    void handleChallengeRank(String rank, String totalRankers);

    void displayChallengeShareMenu(Challenge displayChallenge);

    void setDaysRemaining(String daysRemaining);

    void setCurrentProgressValue(String totalPointsEarned);

    void setChallengeTargetValue(String totalGoalPoints);

    void handleTeamChatViewVisibility();

    void handleTeamSummaryViewVisibility();

    void handleTrackerSectionHeight();

    void toggleShareMenuVisibility(boolean status);

    /**
     * Several sections use separate show and hide methods, while enableBoolGraph and
     * toggleShareMenuVisibility take a flag instead.
     */
    void hideJoinAgainButton();

    void showJoinAgainButton();

    void init();

    void joinAgainClicked();

    void showProgressLayout();

    void showMessage(String title, String message);

    void showErrorMessage();

    void showProgress();

    void disableSwipeToRefresh();

    void startManageDevicesPage();

    void hideHistorySection();

    void showHistorySection();

    void dismissProgress();

    void setupToolBar();

    void setUpAdapter(Challenge displayChallenge);

    /**
     * Paging the boolean graph is separate from the arrow show and hide calls below, so the caller
     * sets arrow state itself after each swipe.
     */
    void swipeBoolGraphToNextPage();

    void swipeBoolGraphToPreviousPage();

    void showRightNavigationArrow();

    void hideRightNavigationArrow();

    void showLeftNavigationArrow();

    void hideLeftNavigationArrow();

    void setUserName(String userName);

    void setUserProfile(String userProfile);

    /**
     * The list reaches the view already sorted by the caller.
     */
    void showConnectedDeviceListDialog(ArrayList<ManageDevices> sortedList);

    void enableConnectDeviceOption(boolean isEnrolled);

    /**
     * Declared as Integer rather than int, so a null count can pass through the contract.
     */
    void setUnreadMessageCount(Integer messageCount);

    void showError(String title, String message);

    /**
     * Accepts both a string resource id and a plain text message.
     */
    void showToastMessage(int resId, String displayMsg);

    void finishActivity();

    void showTeamChallengeTimeLeaderboard();

    void hideTeamChallengeTimeLeaderboard();

    void showChallengeRankingInfo();

    /**
     * Team time totals are split into hour, minute and second parts, each with its own value, unit
     * and hide call, so each part can be shown or hidden alone.
     */
    void hideTeamChallengePersonalTotalHourValue();

    void hideTeamChallengePersonalTotalMinuteValue();
    void hideTeamChallengeTeamTotalHourValue();
    void hideTeamChallengeTeamTotalMinuteValue();

    void setTeamChallengeTeamTotalHourValue(String value);
    void setTeamChallengeTeamUnit(String value);
    void setTeamChallengeTeamTotalMinuteValue(String value);
    void setTeamPersonalTotal(String value);

    void setTeamChallengeTeamHourUnit(String value);

    void setTeamChallengeTeamMinuteUnit(String value);

    void setTeamChallengeTeamSecondsUnit(String value);

    void hideTeamPersonalTotalSeconds();

    void hideTeamTotalSecondsValue();

    void setTeamTotalSecondsValue(String value);

    void setTeamChallengePersonalTotalHourValue(String value);

    void setTeamChallengePersonalUnit(String value);

    void setTeamChallengePersonalTotalMinuteValue(String value);

    void setTeamChallengePersonalHourUnit(String value);

    void setTeamChallengePersonalMinuteUnit(String value);

    void hideTeamsRankInfo();

    void showIncentives(Challenge challenge);

    void hideCompletedChallengeProgressHeader();

    void hideTeamChallengeTotalLayout();

    void showTeamChallengeTotalLayout();

    void showChallengeTotalLayout();

    void hideChallengeTotalLayout();

    void showConnectDeviceDialog();

    void showCompletedChallengeProgressHeader();

    void showTeamsTimeChallengeRankInfo();

    void hideTeamsTimeChallengeRankInfo();

    void hideProgressDividerView();

    void initializeViewTOSLink();

    void showTeamsRankInfo();

    void showTeamChallengeRankingInfo();

    /**
     * Opens the detail screen for another team challenge, passing its team challenge and tracker
     * GUIDs together with the device and invitation flags.
     */
    void startActiveChallengeDetailActivity(String teamChallengeGUID, String challengeTrackerGuid, boolean isDeviceConnected, boolean isInvitedForChallenge);

    /**
     * The row list comes with an int challenge type, an int row limit and the challenge GUID.
     */
    void setLeadeboardView(int challengeType, ArrayList<TeamLeaderboardDetails> leaderboardDetails, int limitLeaderboardRow, String challengeGuid);

    void navigateToViewTeamMembers(ArrayList<TeamMemberDetails> teamMemberDetails);

    void navigateToViewAllTeams(TeamChallengeLeaderboard teamLeaderboardDetails, String challengeGuid);

    void navigateToEditTeam(TeamChallengeLeaderboard teamLeaderboardDetails, Challenge displayChallenge);

    void navigateToTeamChallengeTOS();

    /**
     * The team is identified by an int and its leader by a UUID, so callers pass two different id
     * types.
     */
    void navigateToTeamChat(String challengeGuid, int teamGuid, UUID teamLeaderGuid);

    void leaveChallengeDialog();

    void hideViewAll();

    void hideInviteTeamMemberView();

    void hideEditTeamView();

    void hideMemberQuitView();

    void setTeamLeaderboardName(String teamName);

    /**
     * Receives the total as preformatted text, not a number.
     */
    void setTeamTotalValue(String quitMemberScore);

    void setTeamTotalMessage(String teamTotalMessage);
    void setTimeTeamTotalMessage(String timeTeamTotalMessage);

    void setTeamLeaderboardRank(String teamRank);

    void setTeamLeaderboardMotto(String motto);

    void setTeamLeaderboardAvatar(String avatar);

    void showViewAll();

    void showInviteTeamMemberView();

    void inviteTeamMembers(String memberViewSelector);

    void showEditTeamView();

    void showMemberQuitView();

    void setTeamMemberAvatarCount(int memberCount);

    void setTeamMemberCount(int memberCount);

    void setTeamChatView();

    /**
     * Two independent flags shape the tab list: trailing-zero display and whether a trackers tab
     * appears.
     */
    void prepareTabList(boolean trailingZero, boolean showTrackersTab);

    void setTeamMemberAvatar(ArrayList<TeamMemberDetails> allTeamMembers);

    void displayDeviceSyncAlert();

    void setTeamChallengePersonalTotalSecondsUnit(String unitMessage);

    void setTeamTimePersonalSecondsValue(String teamTimePersonalSeconds);

    /**
     * Receives a date string that the caller has already formatted for display.
     */
    void displaySoftCompletionDate(String displayDate);
}
