/*
 * Holds a triglycerides target as an Int; the JSON key for the flag keeps its leading @ sign.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class TriglyceridesEndPoint(
    @SerializedName("@NotSure")
    val notSure: Boolean,
    @SerializedName("Triglycerides")
    val triglycerides: Int
)
