/*
 * Carries one badge's id, name, description, image URL and class as read by Gson, and can be
 * passed through Java serialization.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BadgeDetail(
    @SerializedName("BadgeId")
    val badgeId: Int,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("BadgeUrl")
    val badgeUrl: String?,
    @SerializedName("BadgeClass")
    val badgeClass: String?
): Serializable {
    companion object {
        /**
         * Fixing the id stops Java serialization from computing one from the class shape.
         */
        private const val serialVersionUID: Long = 0
    }
}
