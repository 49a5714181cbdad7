/*
 * Gson model that groups a list of Settings entries under an optional setting type and an optional
 * group id.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.models

import com.google.gson.annotations.SerializedName

data class WellnessCompanionAttributes(
    @SerializedName("Settings")
    val settings: List<Settings>,
    @SerializedName("SettingType")
    val settingType: String?,
    @SerializedName("GroupID")
    val groupID: Int?
)
