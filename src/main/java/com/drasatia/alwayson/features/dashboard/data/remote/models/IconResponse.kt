/*
 * Gson model mapping an icon's Key and Description JSON fields to nullable strings.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.models

import com.google.gson.annotations.SerializedName

data class IconResponse(
        @SerializedName("Key")
        val key: String?,

        @SerializedName("Description")
        val description: String?,
)
