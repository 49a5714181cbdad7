package com.belnovel.mobile.inform.models

import com.google.gson.annotations.SerializedName

/**
 * One device fact sent with Inform resources.
 */
data class DiagnosticsSchemaInner(
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("value") val value: String
)
