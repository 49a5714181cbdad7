/*
 * Extends the active challenge detail presenter so that, after the base details load, it also
 * fetches the team leaderboard and then that team's chat. It passes both, along with the member's
 * own team roster, to handleTeamLeaderboard. The loaded leaderboard is kept in a field, and the
 * two navigation taps read it. Both taps find the member's own team by matching team ids inside
 * that leaderboard, so they have nothing to show until a leaderboard has loaded.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;

import java.util.ArrayList;

/**
 * Challenge detail of a team challenge the member is on: besides the challenge and its tracker,
 * loads the team leaderboard and the team's chat, and opens the list of all teams and the
 * member's own team.
 */
public class ActiveTeamChallengeDetailPresenter extends ActiveChallengeDetailPresenter implements IActiveTeamChallengeDetailPresenter {

    /**
     * Parses the leaderboard and chat responses.
     */
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * Starts as a freshly constructed leaderboard and is replaced only by a successfully parsed
     * one, so a failed refresh keeps the previous data.
     */
    private TeamChallengeLeaderboard teamLeaderboard = new TeamChallengeLeaderboard();

    public ActiveTeamChallengeDetailPresenter(ActiveChallengeDetailView view, String challengeId, String trackerGUID,
                                              boolean isDeviceConnected, boolean isNavigationFromInactiveChallenge) {
        super(view, challengeId, trackerGUID, isNavigationFromInactiveChallenge);
    }

    @Override
    public void getActiveChallengeDetails() {
        super.getActiveChallengeDetails();
        // The leaderboard request is keyed by the challenge id, so without one only the base
        // details are fetched.
        if (challengeId != null) {
            getTeamLeaderboard();
        }
    }

    /** The leaderboard, then the team's chat; both go to handleTeamLeaderboard. */
    private void getTeamLeaderboard() {
        // The request is sent by the chained getTeamChallengeLeaderboardDetails call. A non-200
        // status, a blank body or an unparseable leaderboard ends here, leaving the field
        // unchanged and skipping the chat request.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if (statusCode != 200 || result == null || result.trim().isEmpty()) {
                return;
            }
            TeamChallengeLeaderboard leaderboard = challengesUtility.extractTeamChallengeLeaderboardDetails(result);
            if (leaderboard == null) {
                return;
            }
            // Stored before the chat request because that request takes its team id from this
            // leaderboard.
            teamLeaderboard = leaderboard;
            getServiceController(getView().getActivityContext(), null, (chatStatus, chatResult) -> {
                // A failed chat request does not block the leaderboard; an empty TeamChatDetail is
                // passed instead.
                TeamChatDetail teamChatDetail = chatStatus == 200 && chatResult != null && !chatResult.trim().isEmpty()
                        ? challengesUtility.extractTeamChatDetail(chatResult) : new TeamChatDetail();
                TeamLeaderboardDetails ownTeam = getOwnTeam();
                // If the member's team is not in the list, an empty roster is passed rather than
                // null.
                handleTeamLeaderboard(teamLeaderboard, teamChatDetail,
                        ownTeam == null ? new ArrayList<TeamMemberDetails>() : ownTeam.getTeamMemberDetails());
            }).fetchTeamChatDetail(teamLeaderboard.getTeamId(), challengeId, 1, 1);
        }).getTeamChallengeLeaderboardDetails(challengeId);
    }

    private TeamLeaderboardDetails getOwnTeam() {
        if (teamLeaderboard.getTeamLeaderboardDetails() != null) {
            for (TeamLeaderboardDetails team : teamLeaderboard.getTeamLeaderboardDetails()) {
                // Returns the first team whose id equals the leaderboard's own team id.
                if (team.getTeamId() == teamLeaderboard.getTeamId()) {
                    return team;
                }
            }
        }
        // Null when the leaderboard has no team list or none of its teams matches.
        return null;
    }

    @Override
    public void onViewAllTeamsTapped() {
        if (getView() != null) {
            getView().navigateToViewAllTeams(teamLeaderboard, teamChallengeTimeMeasurement);
        }
    }

    @Override
    public void onViewTeamMembersTapped() {
        TeamLeaderboardDetails ownTeam = getOwnTeam();
        // Does nothing until the member's own team can be found in the loaded leaderboard.
        if (getView() != null && ownTeam != null) {
            getView().navigateToViewTeamMembers(ownTeam.getTeamMemberDetails());
        }
    }
}
