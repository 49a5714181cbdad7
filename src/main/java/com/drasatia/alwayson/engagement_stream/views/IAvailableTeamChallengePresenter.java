/*
 * Presenter calls for the available-teams screen: joining a team, handling join taps, searching
 * teams and refreshing on resume.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;

public interface IAvailableTeamChallengePresenter
{
    void joinTeamChallenge(int teamId, String teamName);
    void onResume();
    void handleJoinTeamClick(boolean isJoinTeamAdmin, AvailableTeamChallenge availableTeam);
    void handleTeamSearch(String searchTeam);
}
