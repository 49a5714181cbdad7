/*
 * Holds the skeleton placeholder for the whole history list while it loads; starting it makes it
 * visible and begins the shimmer.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout

class RewardsHistoryLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rewardsHistoryListSkeleton: SkeletonLayout =
        itemView.findViewById(R.id.rewards_history_skeleton)

    fun startHistoryListSkeletonShimmer() {
        rewardsHistoryListSkeleton.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }
}
