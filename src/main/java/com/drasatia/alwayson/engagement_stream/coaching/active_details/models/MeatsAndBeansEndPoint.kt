/*
 * Gson reads a JSON object into two values: the "@NotSure" flag and a servings count.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class MeatsAndBeansEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,
    @SerializedName("Servings")
    val servings: Int
)
