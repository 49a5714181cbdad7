/*
 * Binds a list of invited team members to RecyclerView rows, showing only each member's email. The
 * adapter keeps the list reference it is given, so later changes to that list show only after the
 * caller notifies the adapter.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember;
import com.drasatia.alwayson.engagement_stream.views.InvitedTeamMemberHolder;

import java.util.ArrayList;

public class InvitedTeamMemberAdapter extends RecyclerView.Adapter<InvitedTeamMemberHolder> {
    private final ArrayList<InvitedTeamMember> arrayListInvitedTeamMember;

    public InvitedTeamMemberAdapter(Context context, ArrayList<InvitedTeamMember> arrayListInvitedTeamMember) {
        this.arrayListInvitedTeamMember = arrayListInvitedTeamMember;
    }

    @NonNull
    @Override
    public InvitedTeamMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false takes the layout params from the RecyclerView
        // but leaves it to attach the row itself.
        View view = layoutInflater.inflate(R.layout.item_engagement_stream_invited_members_item_layout,
                parent, false);

        return new InvitedTeamMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvitedTeamMemberHolder holder, int position) {
        // Reads the entry by the holder's current adapter position rather than the position
        // argument; the two match during a normal bind.
        holder.setTeamEmailId(arrayListInvitedTeamMember.get(holder.getAdapterPosition()).getEmailId());
    }

    @Override
    public int getItemCount() {
        return this.arrayListInvitedTeamMember.size();
    }
}
