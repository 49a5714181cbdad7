/*
 * Holds one row in a list of invited team members and shows that member's email address.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;

public class InvitedTeamMemberHolder extends RecyclerView.ViewHolder {
    private final TextView txtTeamMemberEmailId;

    public InvitedTeamMemberHolder(View view) {
        super(view);
        itemView.getContext();
        txtTeamMemberEmailId = view.findViewById(R.id.invite_team_member_emailId_text_view);
    }

    public void setTeamEmailId(String emailId) {
        txtTeamMemberEmailId.setText(emailId);
    }
}
