/*
 * Holds a member's reward history grouped by year, read by Gson from "IncentivesByYear" and keyed
 * by year strings. The helpers look up the current year and the two before it, measured from the
 * device clock.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class RewardsHistoryBaseModel(
    @SerializedName("IncentivesByYear")
    val incentivesByYear: Map<String, YearlyRewardsHistoryModel>
){

    fun isFirstYearDataAvailable():Boolean{
        // The key is LocalDate.now().year as text, so in 2025 this looks for "2025"; a missing key
        // gives false.
        return incentivesByYear.containsKey(LocalDate.now().year.toString());
    }
    fun getFirstYearRewardsHistory():YearlyRewardsHistoryModel?{
        return incentivesByYear[LocalDate.now().year.toString()];
    }

    fun isSecondYearDataAvailable():Boolean{
        // minusYears(1) steps back one calendar year, so in 2025 the key is "2024".
        return incentivesByYear.containsKey(LocalDate.now().minusYears(1).year.toString());
    }
    fun getSecondYearRewardsHistory():YearlyRewardsHistoryModel?{
        return incentivesByYear[LocalDate.now().minusYears(1).year.toString()];
    }

    fun isThirdYearDataAvailable():Boolean{
        return incentivesByYear.containsKey(LocalDate.now().minusYears(2).year.toString());
    }
    fun getThirdYearRewardsHistory():YearlyRewardsHistoryModel?{
        return incentivesByYear[LocalDate.now().minusYears(2).year.toString()];
    }
}
