/*
 * Holds one member row of a team leaderboard. The text and captain views are public so the adapter
 * can fill them directly; only the avatar goes through a setter, which loads it with Glide.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public class LeaderboardTeamMemberDetailHolder extends RecyclerView.ViewHolder
{
    public TextView textViewMemberSequence;
    private final RoundedImageView avatarImageView;
    public TextView textViewMemberTrackedValue;
    public TextView textViewMemberName;
    public TextView textViewMemberMeasurement;
    public ImageView captainImageView;

    public LeaderboardTeamMemberDetailHolder(View itemView) {
        super(itemView);
        textViewMemberSequence =  itemView.findViewById(R.id.leader_board_member_detail_sequence_text_view);
        avatarImageView = itemView.findViewById(R.id.leader_board_member_detail_avatar_image_view);
        textViewMemberTrackedValue = itemView.findViewById(R.id.leader_board_member_detail_tracked_value_text_view);
        textViewMemberName = itemView.findViewById(R.id.leader_board_member_detail_name_text_view);
        textViewMemberMeasurement= itemView.findViewById(R.id.leader_board_member_detail_measurement_text_view);
        captainImageView =  itemView.findViewById(R.id.leader_board_member_detail_captain_image_view);
    }



    public void setTeamMemberAvatar(String avatarUri) {
        // An empty URI is turned into null, so empty and missing avatars reach Glide the same way.
        // The avatar_coach placeholder shows until an image loads.
        if (avatarUri == null || avatarUri.isEmpty()) {
            avatarUri = null;
        }

            Glide.with(itemView).load(avatarUri).placeholder(R.drawable.avatar_coach).into(avatarImageView);

    }
}
