/*
 * Top-level JSON shape for the welcome experience: a list of Settings entries plus an optional
 * setting type and group ID.
 */
package com.drasatia.alwayson.engagement_stream.welcome.data

import com.google.gson.annotations.SerializedName

data class WelcomeExperienceAttributes(

    @field:SerializedName("Settings")
    val settings: List<Settings>,

    @field:SerializedName("SettingType")
    val settingType: String?,

    @field:SerializedName("GroupID")
    val groupID: Int?
)
