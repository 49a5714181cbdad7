/*
 * Holds a target number of vegetable servings as an Int beside a not-sure flag.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class VegetableEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,
    @SerializedName("Servings")
    val servings: Int
)
