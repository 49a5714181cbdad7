/*
 * Holds one row for a message the user posted and fills in its text, time and avatar. Unlike the
 * other-member holder, it shows no sender name and passes the blue small avatar drawable instead
 * of the green one.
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

class TeamChatSelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var context: Context? = null
    private var selfMessageText: TextView? = null
    private var selfMessageTime: TextView? = null
    private var selfAvatarImg: ImageView? = null

    /**
     * Views are found once here, so binding only sets content. Each id must be present in
     * team_chat_self_message_layout, or the cast throws.
     */
    init {
        context = itemView.context
        selfMessageText = itemView.findViewById<View>(R.id.self_member_message_text_view) as TextView
        selfMessageTime = itemView.findViewById<View>(R.id.self_member_date_text_view) as TextView
        selfAvatarImg = itemView.findViewById<View>(R.id.self_member_avatar_image_view) as ImageView
    }

    /**
     * The body passes through ESUtility.fromHtml before it is set, the same as in the other-member
     * holder.
     */
    fun setMessageText(messageText: String?) {
        selfMessageText!!.text = ESUtility.fromHtml(messageText)
    }

    fun setMessageDateTime(dateTime: String?) {
        selfMessageTime!!.text = dateTime
    }

    fun setTeamMemberAvatar(avatarURL: String?) {
        AlwaysOnUtilities.setProfileImage(
            context, selfAvatarImg, avatarURL,
            R.drawable.border_blue_rounded_edges,
            R.drawable.avatar_blue_sm
        )
    }
}
