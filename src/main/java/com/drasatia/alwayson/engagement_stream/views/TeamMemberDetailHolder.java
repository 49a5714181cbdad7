/*
 * Binds a team member row with an avatar and a display name. The row's checkbox is a public field,
 * so the caller reads and sets its state directly.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;

public class TeamMemberDetailHolder extends RecyclerView.ViewHolder {

    private final RoundedImageView imageViewTeamAvatar;
    private final TextView textViewTeamMemberName;
    public CheckBox checkBoxTeamMember;
    public TeamMemberDetailHolder(final View itemView) {
        super(itemView);

        imageViewTeamAvatar = itemView.findViewById(R.id.team_member_detail_avatar_image_view);
        textViewTeamMemberName = itemView.findViewById(R.id.team_member_detail_name_text_view);
        checkBoxTeamMember = itemView.findViewById(R.id.team_member_check_box);
    }

    public void setTeamName(TeamActorDetail teamActorDetail) {

            // getNickName must not be null, because isEmpty is called on it. A non-empty nickname
            // is shown as it is. Otherwise the first and last names are joined with a single
            // space.
            if(!(teamActorDetail.getNickName().isEmpty())) {
                textViewTeamMemberName.setText(teamActorDetail.getNickName());
            }
            else{
                textViewTeamMemberName.setText(teamActorDetail.getFirstName() +" "+ teamActorDetail.getLastName());
            }
    }

    public void setTeamAvatar(String teamAvatarUrl)
    {

        // A null or empty URL is passed to Glide as null, so the avatar_coach placeholder is shown
        // instead of a stale image from a recycled row.
        Glide.with(itemView)
                .load(( teamAvatarUrl == null || teamAvatarUrl.isEmpty())?null:teamAvatarUrl)
                .placeholder(R.drawable.avatar_coach)
                .into(imageViewTeamAvatar);
    }


}
