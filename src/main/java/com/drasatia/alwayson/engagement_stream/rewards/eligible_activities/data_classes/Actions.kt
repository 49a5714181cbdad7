/*
 * Holds one action entry read by Gson, with each JSON key mapped through SerializedName. Its only
 * logic decides whether the display parameter marks the action as a mobile feature.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes

import com.google.gson.annotations.SerializedName

data class Actions (
    @SerializedName("Url")
    val url: String?,
    @SerializedName("ComponentName")
    val componentName: String?,
    @SerializedName("ComponentSubName")
    val componentSubName: String?,
    @SerializedName("ComponentUrl")
    val componentUrl: String?,
    @SerializedName("ActionCategoryId")
    val actionCategoryId: Int,
    @SerializedName("ActionId")
    val actionId: Int,
    @SerializedName("CTAText")
    val ctaText: String?,
    @SerializedName("DisplayParameter")
    val displayParameter: String?,
    @SerializedName("MobileHintText")
    val mobileHintText: String?,
    @SerializedName("ShowAsDifferentLineItem")
    val showAsDifferentLineItem: Boolean,
    @SerializedName("State")
    val state: String?,
    @SerializedName("PlanID")
    val planID: String?
) {
    fun isMobileFeature(): Boolean {
        // True only when displayParameter is non-null and contains "Mobile" in any case. A null
        // parameter gives false, because null == true is false.
        return displayParameter?.contains("Mobile", ignoreCase = true) == true
    }
}
