/*
 * View contract for the available-teams screen. It toggles the team list, the no-teams notice and
 * the search field, and shows error or success messages. It also opens the terms, a member list or
 * a join dialog, and receives paged team batches with their page number and total.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;

import java.util.ArrayList;

public interface IAvailableTeamChallengeView extends BaseView
{
    void init();
    void setUpToolbar();
    void showErrorMessage();
    void showTeamsRecyclerView();
    void hideTeamsRecyclerView();
    void showNoTeamsFound();
    void hideNoTeamsFound();
    void showSuccessMessage(String message);
    void displaySearchField();
    void showAvailableTeamsInChallenge(ArrayList<AvailableTeamChallenge> availableTeams, int pageNumber, int totalPages);
    void navigateToTeamChallengeTOS(AvailableTeamChallenge challenge, int challengeId);
    void navigateToTeamChallengeMembers(ArrayList<TeamActorDetail> teamMembers);
    void joinTeamChallengeDialog(int challengeId, String challengeName);
    void setResultToFinishActivity();
}
