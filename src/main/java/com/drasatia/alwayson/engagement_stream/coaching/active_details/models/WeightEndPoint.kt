/*
 * Holds a target weight as a whole-number Int beside a not-sure flag.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class WeightEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,
    @SerializedName("Weight")
    val weight: Int
)
