/*
 * Gson model of weekly strength sessions, plus a flag read from the "@NotSure" key.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class StrengthEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,
    @SerializedName("StrengthPerWeek")
    val strength: Int
)
