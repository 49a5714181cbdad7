/*
 * Renders team leaderboard rows and keeps them in step with refreshed data. Each bind writes a
 * team's name, avatar, rank and rounded total. The total is shown as a duration for minute or
 * second challenges, and as a plain number with a unit label otherwise. The team whose id matches
 * the one given at construction gets a gradient background. Each bind also sorts that team's
 * members by score before handing the team to the holder's click handling. updateLeaderBoardTeams
 * swaps in new rows through a DiffUtil pass.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.utility.LeaderboardMemberDiffUtil;
import com.drasatia.alwayson.engagement_stream.views.LeaderboardTeamMemberViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class LeaderboardMemberAdapter extends RecyclerView.Adapter<LeaderboardTeamMemberViewHolder> {
    private final ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail;
    /**
     * Team id compared with each row's team id to pick the row that gets the highlight gradient.
     */
    private final int teamLeaderboardId;
    private final Context context;
    /**
     * Only the exact strings "minutes" and "seconds" select duration formatting; null or any other
     * value takes the numeric branch.
     */
    private final String timeChallengeMeasurement;
    private final String txtAverage;

    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    public LeaderboardMemberAdapter(Context context, int teamLeaderboardId,
                                    ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail, String timeChallengeMeasurement) {

        this.arrayListTeamLeaderboardDetail = arrayListTeamLeaderboardDetail;
        this.teamLeaderboardId = teamLeaderboardId;
        this.context = context;
        this.timeChallengeMeasurement = timeChallengeMeasurement;
        // Only the first team decides whether every row gets the "average" prefix. An empty list
        // has no rows, so it gets none.
        this.txtAverage = !arrayListTeamLeaderboardDetail.isEmpty() && arrayListTeamLeaderboardDetail.get(0).isAverageTotalSum() ? context.getString(R.string.txt_average) : "";

    }

    @NonNull
    @Override
    public LeaderboardTeamMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_leaderboard_team_member, parent, false);
        // The holder receives this adapter and the same list object, so it sees the contents that
        // updateLeaderBoardTeams later writes into that list.
        return new LeaderboardTeamMemberViewHolder(view,this,arrayListTeamLeaderboardDetail);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardTeamMemberViewHolder holder, int position) {
        TeamLeaderboardDetails teamLeaderboardDetail = arrayListTeamLeaderboardDetail.get(position);

        holder.txtTeamTitle.setText(teamLeaderboardDetail.getTeamName());
        holder.setTeamAvatar(ChallengesUtility.getAvatarURL(teamLeaderboardDetail.getTeamAvatar()));

        // In the duration branch the average prefix goes on the value text and the unit view is
        // hidden; in the numeric branch the prefix goes on the unit label instead.
        if(timeChallengeMeasurement!=null && (timeChallengeMeasurement.equals("minutes") || timeChallengeMeasurement.equals("seconds") )){
            holder.txtMeasurement.setVisibility(View.GONE);
            holder.txtTrackedValue.setText(txtAverage + challengesUtility.getFormattedYourLeaderboardTime(challengesUtility.getYourLeaderboardRoundedTeamTotal(teamLeaderboardDetail),timeChallengeMeasurement, context, false));
        }
        else {
            holder.txtMeasurement.setVisibility(View.VISIBLE);
            holder.txtTrackedValue.setText(challengesUtility.formatNumber(String.valueOf(challengesUtility.getYourLeaderboardRoundedTeamTotal(teamLeaderboardDetail))));
            holder.txtMeasurement.setText(txtAverage + teamLeaderboardDetail.getMeasurementName());
        }

        holder.txtMemberRank.setText(String.valueOf(teamLeaderboardDetail.getTeamRank()));

        if (teamLeaderboardId == teamLeaderboardDetail.getTeamId()) {
            holder.relativeLeaderboardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.team_challenge_leader_board_gradient));
        }

        // Sorts the team's member list in place, highest sum first, before the click handler
        // receives it. Comparing o2 to o1 gives the descending order, so sums 5, 12 and 8 end up
        // as 12, 8, 5.
        Collections.sort(teamLeaderboardDetail.getTeamMemberDetails(), (o1, o2) -> Double.compare(o2.getMemberLeaderBoardSum(), o1.getMemberLeaderBoardSum()));

        // Click Event on Leader Board Item i.e. Team
        holder.handleOnItemClick(teamLeaderboardDetail,teamLeaderboardId,timeChallengeMeasurement);

    }

    /**
     * Replaces the team leaderboard list and dispatches the calculated changes to the recyclerView.
     *
     * @param arrayListTeamLeaderboardDetail fetched array list of team leader Board Details.
     */
    public void updateLeaderBoardTeams(ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail) {

        // The diff must be computed while the field still holds the old rows; clearing first would
        // leave the diff comparing the new rows against an emptied list.
        final LeaderboardMemberDiffUtil diffUtil = new LeaderboardMemberDiffUtil(this.arrayListTeamLeaderboardDetail, arrayListTeamLeaderboardDetail);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtil);

        this.arrayListTeamLeaderboardDetail.clear();
        this.arrayListTeamLeaderboardDetail.addAll(arrayListTeamLeaderboardDetail);

        // Dispatching after the list is replaced means the insert, remove and change calls reach
        // RecyclerView when getItemCount already reports the new size.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return arrayListTeamLeaderboardDetail.size();
    }

    /**
     * Gives every position its own view type.
     *
     * @param position position
     * @return the position
     */
    @Override
    public int getItemViewType(int position) {
        // Because each position is its own view type, a recycled holder is only rebound at the
        // same position, and the pool keeps a separate type for every row.
        return position;
    }
}
