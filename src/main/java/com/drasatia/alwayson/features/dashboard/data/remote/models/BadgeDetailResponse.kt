/*
 * Gson model for one badge's id, name, description, image URL and class, Serializable so it can be
 * passed as serialized data.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only badgeId is non-nullable; every text field may be null.
 */
data class BadgeDetailResponse(
        @SerializedName("BadgeId")
        val badgeId: Int,

        @SerializedName("Name")
        val name: String?,

        @SerializedName("Description")
        val description: String?,

        @SerializedName("BadgeUrl")
        val badgeUrl: String?,

        @SerializedName("BadgeClass")
        val badgeClass: String?,
) : Serializable {
companion object {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private const val serialVersionUID = 0L
}
}
