/*
 * Lists team challenge members with name, avatar and a captain marker, reading rows straight from
 * the list passed to the constructor.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.views.TeamMembersHolder;

import java.util.List;

public class TeamMembersAdapter extends RecyclerView.Adapter<TeamMembersHolder> {

    /**
     * Held by reference, so changes to the caller's list only show once the adapter is notified.
     */
    private final List<TeamActorDetail> teamMemberList;
    /**
     * The context argument is not used; rows are inflated from the parent's context.
     */
    public TeamMembersAdapter(Context context, List<TeamActorDetail> teamMember) {
        this.teamMemberList = teamMember;
    }
    @Override
    public TeamMembersHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_team_challenge_members_item_layout,parent,false);
        return new TeamMembersHolder(itemView);


    }

    @Override
    public void onBindViewHolder(TeamMembersHolder holderTeam, int position) {

        // Looks the member up by the holder's adapter position, which equals position during a
        // normal bind.
        TeamActorDetail teamActorDetails  =   teamMemberList.get(holderTeam.getAdapterPosition());

        // First, last and nick name are passed separately; the holder decides how to combine them.
        holderTeam.setTeamName(teamActorDetails.getFirstName(),teamActorDetails.getLastName(),teamActorDetails.getNickName());
        holderTeam.setTeamAvatar(ChallengesUtility.getAvatarURL(teamActorDetails.getActorImageName()));
        holderTeam.setTeamCaptainIndicator(teamActorDetails.getIsCaptain());
        // The sequence number view is hidden for every member.
        holderTeam.txtTeamMemberSequence.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {

        return teamMemberList.size();
    }

}
