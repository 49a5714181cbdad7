/*
 * Holds one row for a message posted by another team member and fills in its text, time, sender
 * name and avatar. The four views are looked up once in init, so the setters the adapter calls on
 * each bind only assign content. setTeamMemberName is the one setter that the self-message holder
 * lacks.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.TeamChat

class TeamChatOtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var context: Context? = null

    private var othersMessageText: TextView? = null
    private var othersMessageTime: TextView? = null
    private var othersTeamMemberName: TextView? = null
    private var othersTeamMemberImg: ImageView? = null

    /**
     * Each id must exist in the inflated layout; if one is missing, the cast to TextView or
     * ImageView throws when the holder is created.
     */
    init {
        context = itemView.context
        othersMessageText = itemView.findViewById<View>(R.id.other_member_message_text_view) as TextView
        othersMessageTime = itemView.findViewById<View>(R.id.other_member_message_time_text_view) as TextView
        othersTeamMemberName = itemView.findViewById<View>(R.id.other_member_name_text_view) as TextView
        othersTeamMemberImg = itemView.findViewById<View>(R.id.other_member_avatar_image_view) as ImageView
    }

    fun setMessageText(messageText: String?) {
        othersMessageText!!.text = ESUtility.fromHtml(messageText)
    }

    fun setMessageDateTime(dateTime: String?) {
        othersMessageTime!!.text = dateTime
    }

    fun setTeamMemberAvatar(avatarURL: String?) {
        AlwaysOnUtilities.setProfileImage(
            context,
            othersTeamMemberImg,
            avatarURL,
            R.drawable.border_blue_rounded_edges,
            R.drawable.avatar_green_sm
        )
    }

    /**
     * A non-empty nickname is shown as it is. Otherwise the name is built from the member-name
     * string resource, using the first name and a last-name initial. For example, lastName "Lopez"
     * gives "L.", while a null or empty last name gives an empty initial.
     */
    fun setTeamMemberName(teamChat: TeamChat) {
        val displayName: String?
        if(teamChat.nickName.isEmpty()) {
            var lastNameInitial = ""
            if (teamChat.lastName != null) {
                if (teamChat.lastName!!.isNotEmpty()) {
                    lastNameInitial = "${teamChat.lastName!!.substring(0, 1)}."
                }
            }
            displayName = context?.getString(
                R.string.txt_leader_board_member_name,
                teamChat.firstName,
                lastNameInitial
            )
        } else displayName = teamChat.nickName
        othersTeamMemberName?.text = displayName
    }
}
