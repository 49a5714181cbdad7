/*
 * Feeds a RecyclerView of team chat messages and draws each one with one of two row layouts,
 * chosen by who posted it. setUpChatList copies the messages in and redraws. getItemViewType picks
 * a type from isPostedByOthers. onCreateViewHolder turns that type into a layout and a matching
 * holder, and onBindViewHolder fills that holder from the message at the same position.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.TeamChat
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility

class TeamChatMessageListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The adapter owns this list and only setUpChatList fills it, so the position in every
     * override indexes into it.
     */
    private var arrayListChat = ArrayList<TeamChat>()

    private val MESSAGE_VIEW_TYPE_MEMBER = 1
    private val MESSAGE_VIEW_TYPE_TEAM = 2

    /**
     * A message with isPostedByOthers false yields 1, which selects the self layout; true yields
     * 2, which selects the member layout.
     */
    override fun getItemViewType(position: Int): Int {
        val messages = arrayListChat[position]

        return if (messages.isPostedByOthers) {
            //If another team member is the sender of the message
            MESSAGE_VIEW_TYPE_TEAM //other item
        } else {
            MESSAGE_VIEW_TYPE_MEMBER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Only type 1 picks the self layout. Any other value falls through to the other-member
        // holder, and the else branch in onBindViewHolder relies on that when it casts.
        if (viewType == MESSAGE_VIEW_TYPE_MEMBER) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.team_chat_self_message_layout, parent, false)
            return TeamChatSelfViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.team_chat_member_message_layout, parent, false)
            return TeamChatOtherViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatDetail = arrayListChat[position]
        // Converted once per bind and shared by both branches, using month/day/year with 12-hour
        // time and AM/PM.
        val date = ESTRMTrackerUtility.convertTimeToDeviceTimeZone(
            chatDetail.postedDate,
            "MM/dd/yyyy hh:mm a",
            true
        )
        when (holder) {
            is TeamChatSelfViewHolder -> {
                holder.setMessageText(chatDetail.postBody)
                holder.setMessageDateTime(date)
                holder.setTeamMemberAvatar(ChallengesUtility.getAvatarURL(chatDetail.actorImageName))
            }
            else -> {
                (holder as TeamChatOtherViewHolder).apply {
                    setMessageText(chatDetail.postBody)
                    setMessageDateTime(date)
                    // Only rows from other members show a sender name; the user's own messages
                    // carry just text, time and avatar.
                    setTeamMemberName(chatDetail)
                    setTeamMemberAvatar(ChallengesUtility.getAvatarURL(chatDetail.actorImageName))
                }
            }
        }
    }

    fun setUpChatList(arrayListChat: ArrayList<TeamChat>?) {
        // Clearing first makes each call replace the list instead of appending to it. The argument
        // must not be null, because !! throws on null.
        this.arrayListChat.clear()
        this.arrayListChat.addAll(arrayListChat!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayListChat.size
    }
}
