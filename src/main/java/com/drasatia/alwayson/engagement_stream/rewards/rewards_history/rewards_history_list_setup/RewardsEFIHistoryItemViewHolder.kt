/*
 * Binds a rewards history row that lists its qualifying activities. The text setters go through
 * handleTextDetails, which hides a view when its value is null or empty, so a row shows only the
 * fields it has. handleQualifyingActivities rebuilds the nested container on each bind. It
 * inflates one child view per activity, holding the activity's name and a completion date
 * reformatted by convertDateFormat. Because RecyclerView reuses holders, each setter sets
 * visibility or content afresh rather than relying on the state a previous item left.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned
import com.drasatia.alwayson.logging.AlwaysOnLogger

class RewardsEFIHistoryItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val rewardsHistoryCardCrease: View = itemView.findViewById(R.id.reward_card_crease)
    private val rewardsHistoryActivityName: TextView =
        itemView.findViewById(R.id.rewards_history_activity_name)
    private val rewardsHistoryActivityCompleteDate: TextView =
        itemView.findViewById(R.id.rewards_history_completed_date)
    private val rewardsEfiIncentiveDescription: TextView =
        itemView.findViewById(R.id.rewards_efi_incentive_description)
    private val rewardsHistoryIncentiveValue: TextView =
        itemView.findViewById(R.id.rewards_history_incentive_value)
    private val rewardsHistoryQualifyingActivitiesContainer: LinearLayout =
        itemView.findViewById(R.id.qualifying_activities_container)

    private val TAG = javaClass.simpleName
    /**
     * Created on the first date conversion, then reused for every activity this holder binds.
     */
    private val alwaysOnDates by lazy { AlwaysOnDates() }

    fun setRewardsHistoryCardCreaseColor(color: Int) {
        rewardsHistoryCardCrease.setBackgroundColor(color)
    }

    fun setRewardsHistoryActivityName(activityName: String?) {
        handleTextDetails(rewardsHistoryActivityName, activityName)
    }

    fun setRewardsHistoryCompletedDate(completedDate: String) {
        rewardsHistoryActivityCompleteDate.text = completedDate
    }

    fun setRewardsHistoryIncentiveValue(incentiveValue: String?) {
        handleTextDetails(rewardsHistoryIncentiveValue, incentiveValue)
    }

    fun setIncentiveDescription(description: String?) {
        handleTextDetails(rewardsEfiIncentiveDescription, description)
    }

    fun handleQualifyingActivities(qualifyingActivities: ArrayList<EFIncentiveEarned>) {
        // Holders are reused, so the previous item's activity rows are cleared first; without
        // this, rows would pile up across binds.
        rewardsHistoryQualifyingActivitiesContainer.removeAllViews()
        qualifyingActivities.forEach {
            // Inflated with a null parent, so the layout_ attributes on the XML root are dropped
            // and addView applies the LinearLayout's default params.
            val qualifyingActivityView = (itemView.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater).inflate(
                R.layout.rewards_history_efi_qualifying_activity_item,
                null
            )
            val rewardHistoryQualifyingActivityName =
                qualifyingActivityView.findViewById<TextView>(R.id.txt_qualifying_activity_name)
            val rewardHistoryQualifyingActivityCompletionDate =
                qualifyingActivityView.findViewById<TextView>(R.id.txt_qualifying_activity_completion_date)
            rewardHistoryQualifyingActivityName.text = it.name
            rewardHistoryQualifyingActivityCompletionDate.text =
                itemView.context.getString(
                    R.string.txt_completion_on,
                    convertDateFormat(it.dateEarned)
                )
            rewardsHistoryQualifyingActivitiesContainer.addView(qualifyingActivityView)
        }
    }

    /**
     * Both branches set visibility because a reused holder may still carry the other state; GONE
     * also frees the space the view took.
     */
    private fun handleTextDetails(textComponent: TextView, value: String?) {
        if (!value.isNullOrEmpty()) {
            textComponent.apply {
                visibility = View.VISIBLE
                text = value
            }
        } else {
            textComponent.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Converts yyyy-MM-dd to MM/dd/yyyy; if getDateInFormat throws, it logs and returns the input
     * unchanged so the row still shows a date.
     */
    private fun convertDateFormat(date: String): String {
        return try {
            alwaysOnDates.getDateInFormat(date, "yyyy-MM-dd", "MM/dd/yyyy")
        } catch (exception: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while converting incentive date."
            )
            date
        }
    }
}
