/*
 * Carries a redemption response parsed by Gson: a numeric code plus an optional message, URL,
 * token, vendor and platform string.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import com.google.gson.annotations.SerializedName

/**
 * responseCode defaults to 0 and is the only mutable property.
 */
data class RedeemModel (
        @SerializedName("response_code")
        var responseCode:Int = 0,
        @SerializedName("response")
        val response:String? = null,
        @SerializedName("redeem_url")
        val redeemUrl:String? = null,
        @SerializedName("redeem_token")
        val redeemToken:String? = null,
        @SerializedName("redeem_vendor")
        val redeemVendor:String? = null,
        @SerializedName("redeem_platform")
        val redeemPlatform:String? = null
)
