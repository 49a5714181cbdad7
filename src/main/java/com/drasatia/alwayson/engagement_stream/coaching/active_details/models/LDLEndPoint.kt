/*
 * Gson-mapped LDL end point whose flag is read from the key "@NotSure".
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class LDLEndPoint(
    @SerializedName("@NotSure") val notSure: Boolean,
    @SerializedName("LDL") val ldl: Int
)
