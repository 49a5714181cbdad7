/*
 * Binds a team roster row: avatar, display name and a captain badge. The sequence TextView is
 * public, so the caller fills it directly.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public class TeamMembersHolder extends RecyclerView.ViewHolder {

    private final RoundedImageView imageViewTeamMember;
    public TextView txtTeamMemberSequence;
    private final TextView txtTeamMemberName;
    private final ImageView teamMemberIsCaptain;

    public TeamMembersHolder(final View itemView) {
        super(itemView);

        imageViewTeamMember = itemView.findViewById(R.id.team_member_avatar);
        txtTeamMemberName = itemView.findViewById(R.id.team_member_name_text_view);
        teamMemberIsCaptain = itemView.findViewById(R.id.team_member_captain_image_view);
        txtTeamMemberSequence = itemView.findViewById(R.id.team_member_sequence_text_view);
    }

    public void setTeamName(String firstName, String lastName, String nickName) {
        // nickName must not be null, because isEmpty is called on it. When it is empty, the first
        // and last names are joined with a single space.
        if(!(nickName.isEmpty())) {
            txtTeamMemberName.setText(nickName);
        }
        else {
            txtTeamMemberName.setText(firstName + " " + lastName);
        }
    }

    public void setTeamAvatar(String teamAvatarUrl) {
        // A null or empty URL is loaded as null, so the avatar_coach placeholder is shown.
        Glide.with(itemView)
                .load(( teamAvatarUrl == null || teamAvatarUrl.isEmpty())?null:teamAvatarUrl)
                .placeholder(R.drawable.avatar_coach)
                .into(imageViewTeamMember);
    }

    public void setTeamCaptainIndicator(boolean isTeamCapan) {
        // GONE rather than INVISIBLE, so rows without a captain do not keep empty space where the
        // badge would be.
        teamMemberIsCaptain.setVisibility(isTeamCapan ? View.VISIBLE : View.GONE);
    }
}
