/*
 * View contract for a team challenge detail screen. Its calls come in four groups: text setters
 * for the challenge, show/hide pairs for team actions and sections, navigation calls that carry
 * the data the next screen needs, and device and error dialogs. The presenter decides visibility
 * by calling one side of each show/hide pair. The view holds no team state of its own; every value
 * arrives as an argument.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Inherits distribution-date display from DistributionDateView.
 */
public interface IInactiveTeamChallengeDetailView extends DistributionDateView {

    void init();

    void setUpToolbar();

    void setTitle(String title);

    void setShortDescription(String shortDescription);

    void setCategory(String category);

    void setDuration(String duration);

    void setTeamChallengeBackground(String imageUrl);

    void displayTeamChallengeMoreDetail(Challenge challenge);

    /**
     * Start and end dates are passed as Strings, so date formatting happens before the view
     * receives them.
     */
    void setTeamChallengeStartDate(String teamChallengeStartDate);

    void setTeamChallengeEndDate(String teamChallengeEndDate);

    /**
     * Passes the challenge id, its dates and its title so the terms screen can show them.
     */
    void navigateToTeamChallengeTOS(String id, String startDate, String endDate, String challengeTitle);

    /**
     * The hide calls here and the show calls below form matched pairs (create, edit, leave,
     * invite), one pair for each team action control.
     */
    void hideCreateTeamView();

    void hideEditTeamView();

    void hideLeaveTeamView();

    void hideInviteTeamMemberView();

    void showCreateTeamView();

    void showEditTeamView();

    void showLeaveTeamView();

    void showInviteTeamMemberView();

    /**
     * The count arrives as an int, so how many teams are still available is worked out before this
     * call.
     */
    void setAvailableTeam(int numberOfAvailableTeams);

    /**
     * The argument order differs from navigateToTeamChallengeTOS: here the name comes first and
     * the challenge id last.
     */
    void navigateToCreateTeam(String teamChallengeName, String startDate, String endDate, String challengeId);

    /**
     * Takes whole model objects rather than strings, so the edit screen gets the full team and
     * challenge.
     */
    void navigateToEditTeam(TeamChallengeLeaderboard myTeam, Challenge challenge);

    void inviteTeamMembers(String challengeTitle);

    void handleTeamChatViewVisibility();

    void setTeamChatView();

    void hideTeamMemberAvatarCountView();

    void showTeamMemberAvatarCountView();

    void setTeamLeaderboardName(String teamName);

    void setTeamLeaderboardMotto(String teamMotto);

    void setTeamLeaderboardAvatar(String teamAvatarUrl);

    void setTeamMemberCount(int memberCount);

    /**
     * The same TeamMemberDetails list type feeds both this navigation and setTeamMemberAvatar.
     */
    void navigateToViewTeamMembers(ArrayList<TeamMemberDetails> teamMembersDetails);

    void setTeamMemberAvatar(ArrayList<TeamMemberDetails> teamMembersDetails);

    void setTeamMemberAvatarCount(int teamMemberAvatarCount);

    /**
     * Carries the unread count as a primitive int and the team as a UUID, which matches the
     * currentTeamId type.
     */
    void navigateToTeamChat(Challenge activeChallenge, int unreadMessageCount, UUID currentTeamId);

    /**
     * Takes a boxed Integer, unlike the int in navigateToTeamChat, so by the language rules a null
     * value can reach it.
     */
    void setUnreadMessageCount(Integer unreadMessageCount);

    /**
     * totalTeams and maxTeamSize are passed as ints for the available-teams screen to show.
     */
    void navigateToAvailableTeamsDetails(String teamName, String motto, String bgUrl, int totalTeams, int maxTeamSize);

    void showErrorMessage();

    void hideTeamSummaryView();

    void showTeamSummaryView();

    /**
     * The enrolled date arrives already formatted as a String.
     */
    void setEnrolledView(String formattedEnrolledDate);

    void hideEnrolledView();

    void showEnrolledView();

    void hideMaxTeamsCreatedMessage();

    void showMaxTeamsCreatedMessage();

    /**
     * The message text is set on its own, apart from the show/hide pair above it.
     */
    void setMaxTeamsCreatedMessage(String message);

    void setQuitChallengeDetail(Challenge challenge);

    void showIncentives(Challenge challenge);

    void hideIncentivesLayout();

    /**
     * Receives the connected devices as ManageDevices entries. showConnectDeviceDialog below takes
     * no list, for the case where no device is passed.
     */
    void showConnectedDeviceListDialog(ArrayList<ManageDevices> connectedDevices);

    void showConnectDeviceDialog();

    /**
     * Gets both a numeric code and a text message, so the implementation can pick what to show
     * from either one.
     */
    void showToastMessage(int errorCode, String errorMessage);
}
