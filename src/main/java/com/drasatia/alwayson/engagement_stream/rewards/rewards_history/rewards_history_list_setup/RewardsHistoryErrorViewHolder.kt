/*
 * Holds the error row's message view and lets the caller show it or hide it with GONE, which frees
 * the space it took.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R

class RewardsHistoryErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val errorMessage: TextView =
        itemView.findViewById(R.id.txt_error_message)

    fun showErrorMessage() {
        errorMessage.visibility = View.VISIBLE
    }

    fun hideErrorMessage() {
        errorMessage.visibility = View.GONE
    }
}
