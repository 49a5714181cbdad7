/*
 * Drives the skeleton placeholder shown while a single history item loads: starting makes it
 * visible and begins the shimmer, and hiding sets it GONE.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout

class RewardsHistoryItemLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rewardsHistoryItemSkeleton: SkeletonLayout =
        itemView.findViewById(R.id.rewards_history_item_skeleton)

    fun startHistoryItemSkeletonShimmer() {
        rewardsHistoryItemSkeleton.apply {
            // Made visible before the shimmer starts, so a holder hidden earlier shows the
            // skeleton again when it is reused.
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    fun hideHistoryItemSkeletonShimmer() {
        rewardsHistoryItemSkeleton.visibility = View.GONE
    }
}
