/*
 * Shows team members as a single-choice list for handing over the captain role. The only state is
 * selectedPosition, shared by every row. Tapping a row or its checkbox stores that row's position
 * and redraws the whole list. During each redraw, only the selected row is checked, and it calls
 * confirmView.enableConfirmView with that member's participant actor id.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.views.IConfirmView;
import com.drasatia.alwayson.engagement_stream.views.TeamMemberDetailHolder;

import java.util.ArrayList;

public class DelegateCaptainshipAdapter extends RecyclerView.Adapter<TeamMemberDetailHolder> {

    /**
     * -1 means no row is selected, so no row is checked and enableConfirmView is not called until
     * the first tap.
     */
    private int selectedPosition = -1;
    private final IConfirmView confirmView;
    private final ArrayList<TeamActorDetail> arrayListTeamActorDetail;

    public DelegateCaptainshipAdapter(
            Context context,
            ArrayList<TeamActorDetail> arrayListTeamActorDetail,
            IConfirmView confirmView
    ) {

        this.arrayListTeamActorDetail = arrayListTeamActorDetail;
        this.confirmView = confirmView;
    }

    @NonNull
    @Override
    public TeamMemberDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewTeamMemberDetailHolder = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_engagement_stream_team_member_detail_item_layout,
                parent,
                false
        );
        return new TeamMemberDetailHolder(viewTeamMemberDetailHolder);
    }

    @Override
    public void onBindViewHolder(TeamMemberDetailHolder holder, int position) {
        final TeamActorDetail teamActorDetail = arrayListTeamActorDetail.get(holder.getAdapterPosition());
        holder.setTeamName(teamActorDetail);
        holder.setTeamAvatar(ChallengesUtility.getAvatarURL(teamActorDetail.getActorImageName()));
        // Runs from binding, not from the tap itself, so it fires every time the selected row is
        // bound: after each notifyDataSetChanged, and again when that row scrolls back into view,
        // repeating the same id.
        if (selectedPosition == position)
            confirmView.enableConfirmView(teamActorDetail.getTeamParticipantActorId());
        // Set on every bind because holders are recycled; otherwise a reused holder would keep the
        // checked state of whichever row it showed before.
        holder.checkBoxTeamMember.setChecked(selectedPosition == position);
        // The lambda captures the position this row was bound at. With row 1 selected, tapping row
        // 3 sets selectedPosition to 3 and rebinds all rows, so row 1 unchecks while row 3 checks
        // and reports its id.
        holder.checkBoxTeamMember.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
        });
        // Tapping anywhere on the row has the same effect as tapping its checkbox.
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return arrayListTeamActorDetail == null ? 0 : arrayListTeamActorDetail.size();
    }

}
