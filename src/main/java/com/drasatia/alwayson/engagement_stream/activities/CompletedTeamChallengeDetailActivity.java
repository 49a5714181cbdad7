/*
 * Shows a finished team challenge using the active challenge detail layout, with a presenter of
 * its own that is created only when a challenge id is passed in. The two team taps and onResume
 * are forwarded only when that presenter exists. The view callbacks override the parent's
 * versions: they show the team rank line, a read-only calendar of daily results instead of the
 * progress tracker, the leaderboard and team summary, and they hide chat and inviting members.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ActiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.presenters.CompletedTeamChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class CompletedTeamChallengeDetailActivity extends ActiveChallengeDetailActivity {
    /**
     * Turns the challenge's start, end and soft-completion date strings into Date values for the
     * calendar.
     */
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private CompletedTeamChallengeDetailPresenter completedTeamChallengeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        // If the challengeId extra is missing, no presenter is made and every later presenter call
        // becomes a no-op because of the null checks.
        if (null != bundle && null != bundle.getString("challengeId")) {
            completedTeamChallengeDetailPresenter = new CompletedTeamChallengeDetailPresenter(this,
                    bundle.getString("challengeId"));
        }
        // The invite link is hidden because a finished challenge takes no new members.
        findViewById(R.id.team_challenge_summary_invite_team_member_text_view).setVisibility(View.GONE);
        getTxtViewAllTeams().setOnClickListener(view -> {
            if (null != completedTeamChallengeDetailPresenter) {
                completedTeamChallengeDetailPresenter.onViewAllTeamsTapped();
            }
        });
        getTxtViewTeamMembers().setOnClickListener(view -> {
            if (null != completedTeamChallengeDetailPresenter) {
                completedTeamChallengeDetailPresenter.onViewTeamMembersTapped();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != completedTeamChallengeDetailPresenter) {
            completedTeamChallengeDetailPresenter.onResume();
        }
    }

    /**
     * Function to show the team's rank
     * @param yourRankVisibility - not used for team ranking
     * @param rank - String containing rank.
     * @param totalUsers - String containing total number of ranked users
     */
    @Override
    public void setRank(boolean yourRankVisibility, String rank, String totalUsers) {
        // The first argument is ignored; the team rank line is always shown and the personal "your
        // rank" text is always hidden.
        mLinearLayoutRemainingProgressContainer.setVisibility(View.VISIBLE);
        mLinearLayoutProfileContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayoutUsername.setLayoutParams(params);
        txtYouRank.setVisibility(View.GONE);
        txtRank.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.VISIBLE);
        // The rank and total are put into an HTML string, so for rank "3" and total "12" the
        // formatted team-rank text is rendered with its markup.
        txtRank.setText(ESUtility.fromHtml(getString(R.string.txt_teams_rank, rank, totalUsers)));
        mLinearLayoutActiveGoalProgressContainer.setVisibility(View.VISIBLE);
        mLinearLayoutProfileContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayoutProfileContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The margins are set on the params object after it was given to the username layout.
        params.setMargins(20, 0, 0, 10);
    }

    @Override
    public void setUpTrackerSpecificComponents(final TrackersDataList activeTeamChallengeTrackerData,
                                               final Challenge activeTeamChallengeData) {
        // The measurements array is copied into a list because populateCalendarDates takes a list.
        final ArrayList measurementData = new ArrayList<>(Arrays.asList(
                activeTeamChallengeTrackerData.getTrackerMeasurements()));
        final BooleanTrackerUtility booleanTrackerUtilitySteps = new BooleanTrackerUtility(getActivityContext(),
                activeTeamChallengeTrackerData, true);
        final Date challengeStartDate = challengesUtility.getChallengeStartDate(activeTeamChallengeData.getStartDate());
        final Date challengeEndDate = challengesUtility.getChallengeEndDate(activeTeamChallengeData.getEndDate());
        // The soft-completion date is parsed with the end-date helper, the same way as the real
        // end date.
        final Date challengeSoftCompletionDate = challengesUtility.getChallengeEndDate(
                activeTeamChallengeData.getSoftCompletionDate());
        // The numeric tracker layout is hidden and the boolean calendar is shown, so only the
        // per-day grid appears for a completed challenge.
        getTrackerLayout().setVisibility(View.GONE);
        getBooleanTrackerLayout().setVisibility(View.VISIBLE);
        booleanTrackerUtilitySteps.populateCalendarDates(getBooleanTrackerLayout(), measurementData, challengeStartDate,
                challengeEndDate, challengeSoftCompletionDate);
    }

    @Override
    public void handleLeaderboardViewVisibility() {
        // Leaderboard, tracker, summary and chat visibility are each set in their own override, so
        // changing one section does not affect the others.
        findViewById(R.id.leader_board_detail_view).setVisibility(View.VISIBLE);
        findViewById(R.id.team_leader_board_divider).setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTrackerViewVisibility() {
        findViewById(R.id.linear_progress_tracker_container).setVisibility(View.GONE);
        findViewById(R.id.progress_tracker_divider).setVisibility(View.GONE);
    }

    @Override
    public void handleTeamSummaryViewVisibility() {
        findViewById(R.id.team_challenge_summary_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.active_team_challenge_summary_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTeamChatViewVisibility() {
        // Only the chat link is hidden; its divider and the rest of the summary stay visible.
        findViewById(R.id.team_challenge_summary_chat_text_view).setVisibility(View.GONE);
    }
}
