/*
 * Holds the redemption-vendor settings and texts for an incentive plan, mapped from JSON by Gson
 * through the @SerializedName keys.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its property
 * null.
 */
data class PlanRedemptionVendorModel(
        @SerializedName("IncentivePlansRedemptionVendorPlanID")
        var incentivePlansRewardsTitle:String? = null,
        @SerializedName("AllowVendorInitiatedRedemption")
        var allowVendorInitiatedRedemption:Boolean? = null,
        @SerializedName("MobileRedeemButtonShow")
        var mobileRedeemButtonShow: Boolean? = null,
        @SerializedName("IncentivePlansRedemptionVendorDescription")
        var incentivePlansRedemptionVendorDescription:String? = null,
        @SerializedName("RedemptionPageHeadlineText")
        var redemptionPageHeadlineText:String? = null
)
