/*
 * Gson model pairing a servings count with the JSON @NotSure flag.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class CaloriesEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,

    @SerializedName("Servings")
    val servings: Int,
)
