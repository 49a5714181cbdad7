/*
 * Holds the view for an empty rewards history list and sets its message text, which the caller
 * supplies.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R

class RewardsHistoryEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val emptyRewardsHistoryMessage: TextView =
        itemView.findViewById(R.id.txt_empty_history_message)

    fun setEmptyHistoryMessage(message: String) {
        emptyRewardsHistoryMessage.text = message
    }
}
