/*
 * Holds one incentive plan reward parsed by Gson, with each property bound to its JSON key through
 * SerializedName; all properties are nullable and default to null, so keys missing from the JSON
 * stay null.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import com.google.gson.annotations.SerializedName

/**
 * The image URL property is private, so unlike the others it cannot be read from outside; its JSON
 * key uses "IncentivePlan" where the other keys use "IncentivePlans".
 */
data class IncentivePlanReward(
    @SerializedName("IncentivePlansRewardsTitle")
    var incentivePlansRewardsTitle: String? = null,
    @SerializedName("IncentivePlansRewardsHeadline")
    var incentivePlansRewardsHeadline: String? = null,
    @SerializedName("IncentivePlansRewardsCustomText")
    var incentivePlansRewardsCustomText: String? = null,
    @SerializedName("IncentivePlansRewardsDisplayValue")
    var incentivePlansRewardsDisplayValue: String? = null,
    @SerializedName("IncentivePlansRewardsDescription")
    var incentivePlansRewardsDescription: String? = null,
    @SerializedName("IncentivePlanRewardsImageURL")
    private var incentivePlansRewardsImageURL : String? = null
)
