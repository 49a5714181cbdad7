/*
 * Holds one row of a team member list, made up of a name label and a radio button. The adapter
 * fills the label through setTeamMemberName and reaches the public radio button directly.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail

class DelegateCaptaincyTeamMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val context: Context = itemView.context

    private val textViewTeamMemberName: TextView =
        itemView.findViewById(R.id.delegate_captain_name_text_view)
    var radioButtonTeamMember: RadioButton =
        itemView.findViewById(R.id.delegate_captain_name_radio_button)

    /**
     * A non-empty nickname wins. Otherwise first and last name are joined by one space, for
     * example "Ana" and "Lee" give "Ana Lee".
     */
    fun setTeamMemberName(teamActorDetail: TeamActorDetail) {
        if (teamActorDetail.nickName.length > 0) {
            textViewTeamMemberName.text = teamActorDetail.nickName
        } else {
            textViewTeamMemberName.text = teamActorDetail.firstName + " " + teamActorDetail.lastName
        }
    }
}
