/*
 * Shows one reward card per IncentiveModel. Each RewardCardViewHolder is filled with the program
 * name, a display value from IncentiveUtility, the points text and a click handler bound to that
 * item.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.views.RewardCardViewHolder

class RewardsAdapter(
    private val context: Context?,
    private val arrayListRewards: ArrayList<IncentiveModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the parent's context when no context was supplied. The same nullable context is
        // passed unchanged to IncentiveUtility.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_rewards_card_view, parent, false)
        return RewardCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = arrayListRewards[position]
        (holder as RewardCardViewHolder).apply {
            setTextRewardTitle(item.incentiveProgramName)
            setTextRewardValue(IncentiveUtility.getIncentiveDisplayValue(item, context))
            setTextRewardPlanYearDetail(item.pointsText)
            setOnClickListener(item)
        }
    }

    override fun getItemCount() = arrayListRewards.size
}
