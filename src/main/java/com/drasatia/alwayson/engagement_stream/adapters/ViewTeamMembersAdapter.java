/*
 * Lists a team's members in a RecyclerView, one row per TeamMemberDetails, showing name, avatar,
 * captain marker and a 1-based sequence number.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.TeamMembersHolder;

import java.util.ArrayList;

public class ViewTeamMembersAdapter extends RecyclerView.Adapter<TeamMembersHolder>{

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private final ArrayList<TeamMemberDetails> arrayListTeamMember;

    public ViewTeamMembersAdapter(Context context, ArrayList<TeamMemberDetails> arrayListTeamMember) {
        this.arrayListTeamMember = arrayListTeamMember;
    }


    @Override
    public TeamMembersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_engagement_stream_team_challenge_members_item_layout, parent, false);
        return new TeamMembersHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamMembersHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument, so the data
        // and the shown number use the same index.
        final TeamMemberDetails teamMemberModelObje = arrayListTeamMember.get(holder.getAdapterPosition());
        holder.setTeamName(teamMemberModelObje.getFirstName(), teamMemberModelObje.getLastName(),teamMemberModelObje.getNickName());
        holder.setTeamAvatar(ChallengesUtility.getAvatarURL(teamMemberModelObje.getActorImageName()));
        holder.setTeamCaptainIndicator(teamMemberModelObje.isCaptain());
        holder.txtTeamMemberSequence.setVisibility(View.VISIBLE);
        // The shown number is the position plus one, so the first member reads 1 and the tenth
        // reads 10.
        holder.txtTeamMemberSequence.setText(String.valueOf(holder.getAdapterPosition()+1));
    }
    @Override
    public int getItemCount() {
        return arrayListTeamMember == null ? 0 : arrayListTeamMember.size();
    }
}
