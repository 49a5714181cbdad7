/*
 * Contract for a team leaderboard screen. Its presenter sets up the toolbar, shows an error, fills
 * the top and bottom leaderboard sections from a rank and a team list, and shows or hides the
 * two-more-teams and four-more-teams views.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;

import java.util.ArrayList;

public interface IViewAllTeamsView extends BaseView {
    void setUpToolBar();
    void showError();
    void setTopLeaderBoardView(int rank, ArrayList<TeamLeaderboardDetails> list);
    void setBottomLeaderBoardView(int rank,ArrayList<TeamLeaderboardDetails> list);
    void showViewTwoMoreTeams();
    void hideViewTwoMoreTeams();
    void showViewFourMoreTeams();
    void hideViewFourMoreTeams();
}
