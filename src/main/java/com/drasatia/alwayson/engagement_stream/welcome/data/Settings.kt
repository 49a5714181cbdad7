/*
 * Pairs one step's Attributes with an optional definition string and an optional cohort key, both
 * read from JSON.
 */
package com.drasatia.alwayson.engagement_stream.welcome.data

import com.google.gson.annotations.SerializedName

data class Settings(

    @field:SerializedName("Attributes")
    var attributes: Attributes,

    @field:SerializedName("SettingDefinition")
    var settingDefinition: String?,

    @field:SerializedName("CohortKey")
    var cohortKey: Int? = null
)
