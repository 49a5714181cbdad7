/*
 * Binds one reward card in a RecyclerView: a title, a value, an optional HTML caption, and a click
 * on the parent layout that opens FanButtonContentActivity for that incentive. The adapter calls
 * each setter on every bind. The only model the holder keeps is the IncentiveModel captured by the
 * click listener.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel

class RewardCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val TAG = javaClass.simpleName

    private val context: Context = itemView.context

    private val textRewardTitle: TextView =
        itemView.findViewById(R.id.reward_card_view_title_text_view)
    private val textRewardValue: TextView =
        itemView.findViewById(R.id.reward_card_view_value_text_view)
    private val textRewardCaption: TextView =
        itemView.findViewById(R.id.reward_card_view_caption_text_view)
    private val layoutParent: LinearLayout =
        itemView.findViewById(R.id.reward_card_view_parent_layout)

    fun setTextRewardTitle(title: String?) {
        textRewardTitle.text = title
    }

    fun setTextRewardValue(value: String?) {
        // The comparison is case-sensitive, and a null value never matches. Only a match changes
        // the size, which is set from ESUtility.getPixel(context, 5). The setTextSize(float)
        // overload reads that number as scaled pixels.
        if (value.equals(context.getString(R.string.txt_view_rewards),false))
        {
            textRewardValue.setTextSize(ESUtility.getPixel(context,5).toFloat())
        }
        textRewardValue.text = value
    }

    fun setTextRewardPlanYearDetail(additionalRewardsText: String?) {
        // A null or empty caption is set to GONE, so it takes no space. Otherwise the view is made
        // visible again, since this holder may have hidden it for an earlier item, and the text is
        // parsed as HTML.
        if (additionalRewardsText.isNullOrEmpty()) {
            textRewardCaption.visibility = View.GONE
        } else {
            textRewardCaption.visibility = View.VISIBLE
            textRewardCaption.text = ESUtility.getSpannedFromHtml(additionalRewardsText)
        }
    }

    fun setOnClickListener(incentiveModel: IncentiveModel) {
        // Each call replaces the earlier listener, so a rebound holder opens the newly bound
        // model. The intent carries "selectedItem" set to "Rewards" and the model under
        // "REWARD_TYPE". That putExtra call only compiles if IncentiveModel is Serializable or
        // Parcelable.
        layoutParent.setOnClickListener {
            val intent = Intent(context, FanButtonContentActivity::class.java)
            intent.putExtra("selectedItem", "Rewards")
            intent.putExtra("REWARD_TYPE", incentiveModel)
            context.startActivity(intent)
        }
    }
}
