/*
 * A RecyclerView adapter that shows one email row per invited member. It keeps its own list, which
 * updateMemberList replaces wholesale.
 */
package com.drasatia.alwayson.engagement_stream.challenges.invite_friends

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember
import com.drasatia.alwayson.inflate

class InvitedMemberDetailAdapter : RecyclerView.Adapter<InvitedMemberDetailAdapter.InvitedTeamMemberViewHolder>() {
    var invitedMemberList: ArrayList<InvitedTeamMember> = ArrayList()

    inner class InvitedTeamMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emailText: TextView = itemView.findViewById(R.id.invite_team_member_emailId_text_view)
        fun setEmailId(email: String){
            emailText.text = email
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedTeamMemberViewHolder {
        return InvitedTeamMemberViewHolder(parent.inflate(R.layout.item_invited_member_detail_layout))
    }

    override fun onBindViewHolder(holder: InvitedTeamMemberViewHolder, position: Int) {
        // The row is read by the holder's current adapter position rather than by the position
        // argument.
        val invitedTeamMembers = invitedMemberList[holder.adapterPosition]
        holder.setEmailId(invitedTeamMembers.getEmailId())
    }

    override fun getItemCount(): Int {
        return invitedMemberList.size
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the rows. notifyDataSetChanged then redraws every row, because no per-item change
     * is computed.
     */
    fun updateMemberList(list: ArrayList<InvitedTeamMember>){
        this.invitedMemberList.clear()
        this.invitedMemberList.addAll(list)
        notifyDataSetChanged()
    }
}
