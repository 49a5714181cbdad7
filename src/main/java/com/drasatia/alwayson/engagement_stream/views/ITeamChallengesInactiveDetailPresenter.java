package com.drasatia.alwayson.engagement_stream.views;

/**
 * Presenter for an inactive team challenge screen. It loads leaderboard details by challenge id,
 * refreshes the view, handles the create, edit, leave and invite actions, and goes to members and
 * chat. fetchDeviceList supports the device dialogs.
 */
public interface ITeamChallengesInactiveDetailPresenter {

    void onResume();

    void updateChallengeView();

    void getTeamChallengeLeaderboardDetails(String challengeId);

    void setTeamChallengeMoreDetail();

    void displayAvailableTeams();

    void handleCreateTeam();

    void handleEditTeam();

    void handleLeaveTeam();

    void handleInviteTeamMember();

    void onViewTeamMembersTapped();

    void handleTeamChatNavigation();

    void fetchDeviceList();
}
