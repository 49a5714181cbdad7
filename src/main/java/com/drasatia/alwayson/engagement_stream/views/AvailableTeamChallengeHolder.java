/*
 * Binds one joinable team row: name, avatar, member count, and a status line. The status line says
 * how many members are still needed, how many spots remain, or that the team is full. The count
 * and status setters pick singular or plural strings and change colours. The member count colour
 * is restored from the colours captured at construction, which matters when a holder is recycled.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public class AvailableTeamChallengeHolder extends RecyclerView.ViewHolder {
    private final RoundedImageView mImageViewTeamAvatar;
    private final TextView mTextViewTeamName;
    private final TextView mTextViewTeamMemberCount;
    private final ColorStateList mDefaultMemberCountColors;
    private final TextView mTextViewAvailableTeamCountSpots;
    private final Context mContext;

    @SuppressLint("SetTextI18n")
    public AvailableTeamChallengeHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mImageViewTeamAvatar = itemView.findViewById(R.id.team_avatar);
        mTextViewTeamName = itemView.findViewById(R.id.team_name);
        mTextViewTeamMemberCount = itemView.findViewById(R.id.member_count);
        // Captured before any setter runs, so setTeamMemberCount can restore the layout's original
        // colours after a zero count turned the text gray.
        mDefaultMemberCountColors = mTextViewTeamMemberCount.getTextColors();
        TextView mTextViewJoinTeam = itemView.findViewById(R.id.join_team);
        mTextViewAvailableTeamCountSpots = itemView.findViewById(R.id.available_team_count_spots);
    }

    public void setTeamName(String teamName) {
        mTextViewTeamName.setText(teamName);
    }

    public void setTeamAvatar(String teamAvatarUrl) {
        // An empty URL is passed to Glide as null, the same as a missing one, so the coach avatar
        // placeholder fills the image.
        Glide.with(itemView)
                .load((teamAvatarUrl != null && !teamAvatarUrl.isEmpty()) ? teamAvatarUrl : null)
                .placeholder(R.drawable.avatar_coach)
                .into(mImageViewTeamAvatar);
    }

    public void setTeamMemberCount(int teamMemberCount) {
        String str;
        // A positive count is underlined in the default colour. Zero or a negative count drops the
        // underline and turns gray.
        if (teamMemberCount > 0) {
            mTextViewTeamMemberCount.setPaintFlags(mTextViewTeamMemberCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mTextViewTeamMemberCount.setTextColor(mDefaultMemberCountColors);
        } else {
            mTextViewTeamMemberCount.setPaintFlags(mTextViewTeamMemberCount.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mTextViewTeamMemberCount.setTextColor(ContextCompat.getColor(mContext, R.color.olh_primary_gray));
        }
        // Only a count of exactly 1 uses the singular string, so a count of 0 reads as plural.
        if (teamMemberCount == 1) {
            str = mContext.getString(R.string.team_challenge_member, teamMemberCount);
        } else {
            str = mContext.getString(R.string.team_challenge_members, teamMemberCount);
        }
        mTextViewTeamMemberCount.setText(str);
    }

    @SuppressLint("SetTextI18n")
    public void setAvailableTeamCountSpots(int teamMemberCount, int maxMembersPerTeam, int minMembersPerTeam) {
        // Checked in order: below the minimum shows members needed in green, below the maximum
        // shows open spots in gray, otherwise the team is full. With min 3 and max 5, 2 members
        // gives 1 member needed, 3 gives 2 available spots, and 5 gives team full.
        if (teamMemberCount < minMembersPerTeam) {
            int membersNeeded = minMembersPerTeam - teamMemberCount;
            mTextViewAvailableTeamCountSpots.setTextColor(mContext.getResources().getColor(R.color.alwayson_green));
            String str;
            if (membersNeeded == 1) {
                str = mContext.getString(R.string.team_member_needed, membersNeeded);
            } else {
                str = mContext.getString(R.string.team_members_needed, membersNeeded);
            }
            mTextViewAvailableTeamCountSpots.setText(str);
        } else if (teamMemberCount < maxMembersPerTeam) {
            int availableSpot = maxMembersPerTeam - teamMemberCount;
            mTextViewAvailableTeamCountSpots.setTextColor(mContext.getResources().getColor(R.color.olh_primary_gray));
            String str;
            if (availableSpot == 1) {
                str = mContext.getString(R.string.team_available_spot, availableSpot);
            } else {
                str = mContext.getString(R.string.team_available_spots, availableSpot);
            }
            mTextViewAvailableTeamCountSpots.setText(str);
        } else {
            mTextViewAvailableTeamCountSpots.setTextColor(mContext.getResources().getColor(R.color.olh_primary_gray));
            mTextViewAvailableTeamCountSpots.setText(mContext.getString(R.string.team_full));
        }
    }
}
