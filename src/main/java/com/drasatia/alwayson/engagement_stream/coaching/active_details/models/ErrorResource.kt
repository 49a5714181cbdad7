/*
 * Gson model for call-in phone and call-in time text, and either may be null.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class ErrorResource(
        @SerializedName("CallInPhone")
        val callInPhone: String?,
        @SerializedName("CallInTime")
        val callInTime: String?
)
