/*
 * Shows one summary card per year key, highest year first, and each card holds the year and its
 * plan total formatted for the member's incentive type. The keys are parsed and sorted once at
 * construction. onBindViewHolder maps a position to a year, then turns that year back into its
 * string key to fetch the year's model. The inner holder reads the adapter's context and incentive
 * type to build the total text.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.YearlyRewardsHistoryModel
import com.drasatia.alwayson.inflate
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationIncentiveType

class RewardsHistorySummaryCardsAdapter(
    val mContext: Context,
    private val summaryCardsMap: Map<String, YearlyRewardsHistoryModel>,
    private val incentiveTypeId: MemberConfigurationIncentiveType
) : RecyclerView.Adapter<RewardsHistorySummaryCardsAdapter.SummaryCardViewHolder>() {

    /**
     * Keys are parsed to Int and sorted from high to low, so "7", "12", "9" become 12, 9, 7 and
     * position 0 is the highest; a non-numeric key makes toInt throw here.
     */
    private val summaryCardYearList = summaryCardsMap.keys.map { it.toInt() }.sortedDescending()

    inner class SummaryCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Because the setters below use safe calls, a layout without these ids leaves the text
        // unset instead of throwing.
        private val summaryCardYear = itemView.findViewById<TextView>(R.id.summary_card_year)
        private val summaryCardYearTotal = itemView.findViewById<TextView>(R.id.summary_card_total)
        fun setSummaryCardYear(year: Int) {
            summaryCardYear?.text = year.toString()
        }

        // A null total clears the card's total text.
        fun setSummaryCardYearTotal(yearTotal: String?){
            summaryCardYearTotal?.text = yearTotal?.let { getSummaryTotalText(it) } ?: ""
        }

        /**
         * builds the summary card total string based on param yearTotal
         */
        private fun getSummaryTotalText(yearTotal : String): String {
            // Type 1 appends a space and the symbol to the total, type 2 puts the symbol directly
            // before it, and any other type passes the bare total. For example, a total of 150
            // with symbol pts under type 1 becomes "150 pts" inside the year total string.
            return when (incentiveTypeId.incentiveTypeId) {
                1 -> {
                    mContext.getString(
                        R.string.txt_year_rewards_total,
                        yearTotal + " " + incentiveTypeId.incentiveSymbol
                    )
                }
                2 -> {
                    mContext.getString(
                        R.string.txt_year_rewards_total,
                        incentiveTypeId.incentiveSymbol + yearTotal
                    )
                }
                else -> {
                    mContext.getString(R.string.txt_year_rewards_total, yearTotal)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryCardViewHolder {
        return SummaryCardViewHolder(
            parent.inflate(R.layout.rewards_history_summary_card_item)
        )
    }

    override fun onBindViewHolder(holder: SummaryCardViewHolder, position: Int) {
        // The Int year is turned back into a string to look up its model; a missing model or plan
        // total yields null, which clears the total text.
        val yearRewardHistory = summaryCardsMap[summaryCardYearList[position].toString()]
        holder.setSummaryCardYear(summaryCardYearList[position])
        holder.setSummaryCardYearTotal(yearRewardHistory?.getPlanTotal()?.toString())
    }

    override fun getItemCount(): Int {
        return summaryCardYearList.size
    }
}
