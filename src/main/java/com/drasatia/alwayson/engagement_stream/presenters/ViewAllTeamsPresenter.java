/*
 * Shows a team challenge leaderboard sorted by rank, starting with a short window around the
 * user's team and widening it on taps. When the team is in the first five rows, one window over
 * the full list starts at the top. Otherwise the top four rows are shown apart, and a window over
 * the remaining rows starts on the team's own row. Taps move the window's end down by four or its
 * start up by two, and each change re-sends the window's rows to the view.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.views.IViewAllTeamsView;

import java.util.ArrayList;
import java.util.Collections;

public class ViewAllTeamsPresenter extends BasePresenter<TeamChallengeLeaderboard, IViewAllTeamsView> implements IViewAllTeamsPresenter {

    private final int INITIAL_TEAMS_PER_PAGE = 4;
    /**
     * Inclusive bounds of the visible window; callers add one to endIndex because subList's end is
     * exclusive.
     */
    private int startIndex = 0, endIndex = 0;
    /**
     * Zero-based index of the user's team in the sorted full list, or 0 when the team is not
     * found.
     */
    private int teamPosition;
    private TeamChallengeLeaderboard teamChallengeLeaderboard;
    private ArrayList<TeamLeaderboardDetails> arrayListBottomTeamLeaderBoard;
    private ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderBoardDetailTotal;


    public ViewAllTeamsPresenter(IViewAllTeamsView viewAllTeamsView, TeamChallengeLeaderboard teamChallengeLeaderboard) {
        bindView(viewAllTeamsView);
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
        arrayListTeamLeaderBoardDetailTotal = teamChallengeLeaderboard.getTeamLeaderboardDetails();
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    public void onTapViewTwoMoreTeams() {
        // Example: a start of 5 goes to 3, then 1, then 0, and at 0 the button is hidden.
        startIndex = Math.max((startIndex - 2), 0);
        loadMoreTeams(startIndex, endIndex, arrayListBottomTeamLeaderBoard);

        if (startIndex == 0) {
            getView().hideViewTwoMoreTeams();
        }
    }

    @Override
    public void onTapViewFourMoreTeams() {
        // The window indexes the full list when the team is in the first five rows, and the bottom
        // list otherwise.
        if (teamPosition <= 4) {
            handleOnTapFourMoreTeams(arrayListTeamLeaderBoardDetailTotal);
        } else {
            handleOnTapFourMoreTeams(arrayListBottomTeamLeaderBoard);
        }
    }

    void handleOnTapFourMoreTeams(ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails) {
        // Capped at the last index: with 8 rows and an end of 5, min(9, 7) gives 7, and the button
        // is then hidden.
        endIndex = Math.min(endIndex + 4, teamLeaderboardDetails.size() - 1);
        handleViewFourMoreTeamsVisibility(endIndex, teamLeaderboardDetails);
        loadMoreTeams(startIndex, endIndex, teamLeaderboardDetails);
    }

    @Override
    protected void updateView() {
        getView().setUpToolBar();
        if (teamChallengeLeaderboard.getTeamLeaderboardDetails() != null) {
            sortLeaderBoardDetails();
            teamPosition = getTeamPosition(arrayListTeamLeaderBoardDetailTotal);
            setUpAllTeams();
        } else {
            getView().showError();
        }
    }

    void setUpAllTeams() {
        if (teamPosition <= 4) {
            getView().hideViewTwoMoreTeams();
            // Shows indices 0 to 3, or 0 to 4 when the team is at index 4 so that it stays
            // visible, capped at the last index. For example, 10 teams with the team at index 4
            // give an end of 4.
            endIndex = Math.min(teamPosition == 4 ? teamPosition : (INITIAL_TEAMS_PER_PAGE - 1), arrayListTeamLeaderBoardDetailTotal.size() - 1);
            handleViewFourMoreTeamsVisibility(endIndex, arrayListTeamLeaderBoardDetailTotal);
            ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails = getLeaderBoardDetailsForItemIndex(arrayListTeamLeaderBoardDetailTotal, startIndex, endIndex + 1);
            getView().setBottomLeaderBoardView(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetails);
        } else {
            // Rows from index 4 onward, since the top four are shown apart.
            arrayListBottomTeamLeaderBoard = getLeaderBoardDetailsForItemIndex(arrayListTeamLeaderBoardDetailTotal, INITIAL_TEAMS_PER_PAGE, arrayListTeamLeaderBoardDetailTotal.size());
            // The window starts as just the team's row: a team at index 9 of 12 sits at index 5 of
            // the 8-row bottom list.
            startIndex = endIndex = getTeamPosition(arrayListBottomTeamLeaderBoard);

            ArrayList<TeamLeaderboardDetails> teamLeaderboardDetailsTop = getLeaderBoardDetailsForItemIndex(arrayListTeamLeaderBoardDetailTotal, 0, INITIAL_TEAMS_PER_PAGE);
            getView().setTopLeaderBoardView(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetailsTop);

            ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails = getLeaderBoardDetailsForItemIndex(arrayListBottomTeamLeaderBoard, startIndex, endIndex + 1);
            getView().setBottomLeaderBoardView(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetails);
            handleViewFourMoreTeamsVisibility(endIndex, arrayListBottomTeamLeaderBoard);
        }
    }

    void loadMoreTeams(int startIndex, int endIndex, ArrayList<TeamLeaderboardDetails> arrayListToLoad) {
        ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails = getLeaderBoardDetailsForItemIndex(arrayListToLoad, startIndex, endIndex + 1);
        getView().setBottomLeaderBoardView(teamChallengeLeaderboard.getTeamId(), teamLeaderboardDetails);
    }

    int getTeamPosition(ArrayList<TeamLeaderboardDetails> leaderboardDetailsArrayList) {
        for (int counter = 0; counter < leaderboardDetailsArrayList.size(); counter++) {
            if (teamChallengeLeaderboard.getTeamId() == leaderboardDetailsArrayList.get(counter).getTeamId()) {
                return counter;
            }
        }
        // A missing team is treated as the top row.
        return 0;
    }

    /**
     * Hides the four-more button once the window's end reaches the list's last index; this method
     * never shows the button.
     */
    void handleViewFourMoreTeamsVisibility(int leaderBoardItemIndex, ArrayList<TeamLeaderboardDetails> leaderboardDetailsArrayList) {
        if (leaderBoardItemIndex == (leaderboardDetailsArrayList.size() - 1)) {
            getView().hideViewFourMoreTeams();
        }
    }

    void sortLeaderBoardDetails() {
        Collections.sort(arrayListTeamLeaderBoardDetailTotal, (teamLeaderboardDetails, t1) -> Integer.compare(teamLeaderboardDetails.getTeamRank(), t1.getTeamRank()));
    }

    /**
     * Returns a new list over the half-open range [start, end), so later reordering of the source
     * does not alter the rows handed to the view. subList throws when the range is out of bounds.
     */
    ArrayList<TeamLeaderboardDetails> getLeaderBoardDetailsForItemIndex(ArrayList<TeamLeaderboardDetails> teamLeaderboardDetailsArrayList, int leaderBoardItemStartIndex, int leaderBoardItemEndIndex) {
        return new ArrayList<>(teamLeaderboardDetailsArrayList.subList(leaderBoardItemStartIndex, leaderBoardItemEndIndex));
    }

    void setArrayListTeamLeaderBoardDetailTotal(ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderBoardDetailTotal) {
        this.arrayListTeamLeaderBoardDetailTotal = arrayListTeamLeaderBoardDetailTotal;
    }

    void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    void setTeamChallengeLeaderboard(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
    }

    void setTeamPosition(int teamPosition) {
        this.teamPosition = teamPosition;
    }
}
