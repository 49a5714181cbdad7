/*
 * Gson-mapped servings end point; the flag's JSON key includes a leading "@".
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class GrainsEndPoint(
    @SerializedName("@NotSure") val notSure: Boolean,
    @SerializedName("Servings") val servings: Int
)
