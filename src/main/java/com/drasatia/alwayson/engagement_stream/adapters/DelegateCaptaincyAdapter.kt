/*
 * Lists team members, each with a radio button, and tracks a single selected row. A click on
 * either the radio button or the whole row records that position and rebinds every row, so only
 * the selected row ends up checked. Binding the selected row passes its participant actor id to
 * confirmView to enable confirmation. A null member list gives zero rows.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail
import com.drasatia.alwayson.engagement_stream.views.DelegateCaptaincyTeamMemberViewHolder
import com.drasatia.alwayson.engagement_stream.views.IConfirmView

/**
 * Team member RecyclerView Adapter
 */
class DelegateCaptaincyAdapter(
    private val context: Context?,
    private val arrayListTeamMember: ArrayList<TeamActorDetail>?,
    private val confirmView: IConfirmView
) : RecyclerView.Adapter<DelegateCaptaincyTeamMemberViewHolder?>() {
    /**
     * Stays NO_POSITION until the first click, so at first no row is checked and confirmView is
     * not called.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DelegateCaptaincyTeamMemberViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_delegate_captain_view, parent, false)
        return DelegateCaptaincyTeamMemberViewHolder(v)
    }

    override fun onBindViewHolder(holder: DelegateCaptaincyTeamMemberViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when the list is
        // present.
        val teamMember = arrayListTeamMember!![holder.adapterPosition]
        holder.setTeamMemberName(teamMember)
        // enableConfirmView runs every time the selected row is rebound, not only when it is
        // clicked.
        if (selectedPosition == position) {
            confirmView.enableConfirmView(teamMember.teamParticipantActorId)
        }

        holder.radioButtonTeamMember.isChecked = selectedPosition == position
        holder.radioButtonTeamMember.setOnClickListener {
            selectedPosition = holder.adapterPosition
            this.notifyDataSetChanged()
        }

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            this.notifyDataSetChanged()
        }

    }

    override fun getItemCount() = arrayListTeamMember?.size ?: 0

}
