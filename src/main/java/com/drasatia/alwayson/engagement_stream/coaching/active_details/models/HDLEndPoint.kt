/*
 * Gson-mapped HDL end point whose flag is read from the key "@NotSure".
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class HDLEndPoint(
    @SerializedName("@NotSure") val notSure: Boolean,
    @SerializedName("HDL") val hdl: Int
)
