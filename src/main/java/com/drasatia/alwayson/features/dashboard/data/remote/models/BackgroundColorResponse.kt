/*
 * Gson model mapping a color object's capitalized Red, Green, Blue and Alpha keys to integer
 * channels.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every channel is nullable, so readers must handle null.
 */
data class BackgroundColorResponse(
        @SerializedName("Red")
        val red: Int?,

        @SerializedName("Green")
        val green: Int?,

        @SerializedName("Blue")
        val blue: Int?,

        @SerializedName("Alpha")
        val alpha: Int?
)
