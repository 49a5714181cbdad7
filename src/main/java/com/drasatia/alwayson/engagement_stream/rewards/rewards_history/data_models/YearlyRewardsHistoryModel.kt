/*
 * Holds one year's rewards history as read by Gson, and picks the first plan in planTotals along
 * with its total.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models

import com.google.gson.annotations.SerializedName

data class YearlyRewardsHistoryModel(
    @SerializedName("planTotals")
    val planTotals: Map<String, Int>,// plan name : reward total
    @SerializedName("IncentiveHistory")
    val incentiveHistory: List<RewardsHistoryRecordModel>
) {
    /**
     * Null on an empty map; with several plans, only the first key in the map's iteration order is
     * used.
     */
    fun getPlanId(): String? {
        return if (planTotals.keys.isNotEmpty()) {
            planTotals.keys.first()
        } else null
    }

    fun getPlanTotal(): Int? {
        val planName = getPlanId()
        return planName?.let { planTotals[it] }
    }
}
