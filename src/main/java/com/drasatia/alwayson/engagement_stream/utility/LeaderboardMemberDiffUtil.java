/*
 * Tells RecyclerView's DiffUtil how two leaderboard team lists differ, so an adapter can update
 * only the rows that moved, appeared or changed. Rows match by team id, and a matched row counts
 * as changed only when its team name differs.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import androidx.recyclerview.widget.DiffUtil;

import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;

import java.util.ArrayList;

public class LeaderboardMemberDiffUtil extends DiffUtil.Callback {

    private final ArrayList<TeamLeaderboardDetails> oldLeaderboardList;
    private final ArrayList<TeamLeaderboardDetails> newLeaderboardList;

    public LeaderboardMemberDiffUtil(ArrayList<TeamLeaderboardDetails> oldLeaderboardList,
                                ArrayList<TeamLeaderboardDetails> newLeaderboardList) {
        this.oldLeaderboardList = oldLeaderboardList;
        this.newLeaderboardList = newLeaderboardList;
    }

    @Override
    public int getOldListSize() {
        return oldLeaderboardList.size();
    }

    @Override
    public int getNewListSize() {
        return newLeaderboardList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the team id compared with ==; equal ids let DiffUtil treat both rows as one
        // team that may have moved.
        return oldLeaderboardList.get(oldItemPosition).getTeamId() == newLeaderboardList.get(newItemPosition).getTeamId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the name is compared, so any other difference in a matched team is not reported as
        // a change; a null old name throws.
        return oldLeaderboardList.get(oldItemPosition).getTeamName().equals(newLeaderboardList.get(newItemPosition).getTeamName());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
