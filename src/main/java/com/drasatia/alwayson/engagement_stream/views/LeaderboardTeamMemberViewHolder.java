/*
 * Binds one team row of a leaderboard list and lets it open an inline list of that team's members.
 * The outer adapter calls handleOnItemClick on each bind. That method reads the row model's
 * expanded flag and either expands the row (shows a nested list, rotates the arrow, uses a
 * blue-border background) or collapses it, then installs the click listener. A click changes the
 * flags in the list shared with the outer adapter and calls notifyDataSetChanged. The outer
 * adapter then rebinds every row, so each row's look always comes from its model's flag rather
 * than from this holder.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.adapters.LeaderboardMemberAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.LeaderboardTeamMemberDetailAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;

import java.util.ArrayList;

/**
 * ViewHolder for {@link LeaderboardMemberAdapter} item
 */
public class LeaderboardTeamMemberViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final LeaderboardMemberAdapter leaderboardMemberAdapter;
    /**
     * Same list object the outer adapter binds from, so indexes here line up with
     * getLayoutPosition() and flag changes are seen on the next rebind.
     */
    private final ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail;
    private final RoundedImageView teamAvatarImageView;
    private final RelativeLayout relativeLeaderboardMemberView;
    private final RecyclerView recyclerViewLeaderboardDetail;
    private final ImageView expandImageView;
    public TextView txtMemberRank, txtMeasurement, txtTeamTitle, txtTrackedValue;
    public RelativeLayout relativeLeaderboardContainer;
    /**
     * Reassigned on every expand or collapse; it holds only the most recently loaded rotation.
     */
    private Animation arrowRotateClockwise;

    public LeaderboardTeamMemberViewHolder(View itemView, LeaderboardMemberAdapter leaderboardMemberAdapter, ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail) {
        super(itemView);
        this.context = itemView.getContext();
        this.leaderboardMemberAdapter = leaderboardMemberAdapter;
        this.arrayListTeamLeaderboardDetail = arrayListTeamLeaderboardDetail;
        this.txtMemberRank = itemView.findViewById(R.id.leader_board_team_member_rank_text_view);
        this.teamAvatarImageView = itemView.findViewById(R.id.leader_board_team_member_avatar_image_view);
        this.txtTrackedValue = itemView.findViewById(R.id.leader_board_team_member_tracked_value_text_view);
        this.txtTeamTitle = itemView.findViewById(R.id.leader_board_team_member_title_text_view);
        this.expandImageView = itemView.findViewById(R.id.leader_board_team_member_expand_image_view);
        this.relativeLeaderboardContainer = itemView.findViewById(R.id.leader_board_team_member_container);
        this.relativeLeaderboardMemberView = itemView.findViewById(R.id.leader_board_team_member_relative_layout);
        this.txtMeasurement = itemView.findViewById(R.id.leader_board_team_member_measurement_text_view);
        this.recyclerViewLeaderboardDetail = itemView.findViewById(R.id.leader_board_team_member_detail_recycler_view);
    }

    /**
     * Set team Avatar
     *
     * @param memberAvatar Team avatar url
     */
    public void setTeamAvatar(String memberAvatar) {
        // A null or empty URL is passed to Glide as null, so the avatar_coach placeholder is shown
        // instead of a failed load.
        Glide.with(itemView)
                .load(memberAvatar != null && !memberAvatar.isEmpty() ? memberAvatar : null)
                .placeholder(R.drawable.avatar_coach)
                .into(teamAvatarImageView);
    }

    /**
     * Handle item click
     *
     * @param teamLeaderboardDetail A {@link TeamLeaderboardDetails} instance
     * @param challengeTeamId       Team Id
     * @param measurement           Tracker Measurement
     */
    public void handleOnItemClick(TeamLeaderboardDetails teamLeaderboardDetail, int challengeTeamId, String measurement) {
        //Handling expand and collapse view
        if (teamLeaderboardDetail.isExpanded()) {
            //Expand View
            expandView(teamLeaderboardDetail, challengeTeamId, measurement);
        } else {
            //Collapse View
            if (recyclerViewLeaderboardDetail.getVisibility() == View.VISIBLE) {
                // The nested list is still visible only if this row was open before this bind, so
                // the anticlockwise arrow animation plays only on a real open-to-closed change.
                collapseView(teamLeaderboardDetail, challengeTeamId);
                // Drops the member rows that were inflated while expanded; expandView builds a
                // fresh adapter the next time.
                recyclerViewLeaderboardDetail.removeAllViews();
                arrowRotateClockwise = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
                expandImageView.startAnimation(arrowRotateClockwise);
            } else {
                // A row that was already closed is only hidden and restyled, with no arrow
                // animation.
                collapseView(teamLeaderboardDetail, challengeTeamId);
            }
        }

        //Handling item click
        relativeLeaderboardMemberView.setOnClickListener(v -> handleItemClickListener());
    }

    /**
     * Collapse view
     *
     * @param teamLeaderboardDetail A {@link TeamLeaderboardDetails} instance
     * @param challengeTeamId       Team Id
     */
    private void collapseView(TeamLeaderboardDetails teamLeaderboardDetail, int challengeTeamId) {
        // GONE rather than INVISIBLE, so the collapsed row takes no space for the member list.
        recyclerViewLeaderboardDetail.setVisibility(View.GONE);
        //Change background
        if (challengeTeamId == teamLeaderboardDetail.getTeamId()) {
            // A row whose team id equals challengeTeamId gets its own gradient; every other
            // collapsed row gets the plain background.
            relativeLeaderboardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.team_challenge_leader_board_gradient));
        } else {
            relativeLeaderboardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.active_challenge_view_background));
        }
    }

    /**
     * Expand view
     *
     * @param teamLeaderboardDetail A {@link TeamLeaderboardDetails} instance
     * @param challengeTeamId       Team Id
     * @param measurement           Tracker measurement
     */
    private void expandView(TeamLeaderboardDetails teamLeaderboardDetail, int challengeTeamId, String measurement) {
        recyclerViewLeaderboardDetail.setVisibility(View.VISIBLE);
        // A new detail adapter is built on each expand bind from the model's member details and
        // the tracker measurement.
        LeaderboardTeamMemberDetailAdapter leaderboardMemberDetailAdapter = new LeaderboardTeamMemberDetailAdapter(
                context,
                teamLeaderboardDetail.getTeamMemberDetails(),
                measurement
        );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewLeaderboardDetail.setLayoutManager(linearLayoutManager);
        recyclerViewLeaderboardDetail.setAdapter(leaderboardMemberDetailAdapter);
        arrowRotateClockwise = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        expandImageView.startAnimation(arrowRotateClockwise);

        //Handling color change
        if (challengeTeamId == teamLeaderboardDetail.getTeamId()) {
            // Expanded rows use the blue-border variant of the same pairing: gradient when the
            // team id matches challengeTeamId, plain background otherwise.
            relativeLeaderboardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.team_challenge_leader_board_blue_border_gradient));
        } else {
            relativeLeaderboardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.team_challenge_leader_board_blue_border_background));
        }
    }

    /**
     * Handle item click listener action
     */
    private void handleItemClickListener() {
        //Collapse if opened and expand if collapsed
        if (recyclerViewLeaderboardDetail.getVisibility() == View.VISIBLE) {
            // Visibility of the nested list acts as the current open state; an open row is marked
            // closed.
            arrayListTeamLeaderboardDetail.get(getLayoutPosition()).setIsExpanded(false);
        } else {
            // Opening a row then passes through setSelectedItemStatus, which also closes every
            // other row, so at most one row is open afterwards.
            arrayListTeamLeaderboardDetail.get(getLayoutPosition()).setIsExpanded(true);
            setSelectedItemStatus(getLayoutPosition());
        }
        // Full refresh is needed because the previously open row, at some other position, must
        // rebind and collapse too.
        leaderboardMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Set status of {@link TeamLeaderboardDetails} instance
     *
     * @param currentSelectedPosition Position of selected item in ArrayList
     */
    private void setSelectedItemStatus(int currentSelectedPosition) {
        // For example, size 4 and position 2 leaves flags false, false, true, false.
        for (int i = 0; i < arrayListTeamLeaderboardDetail.size(); i++) {
            if (i == currentSelectedPosition) arrayListTeamLeaderboardDetail.get(i).setIsExpanded(true);
            else arrayListTeamLeaderboardDetail.get(i).setIsExpanded(false);
        }
    }
}
