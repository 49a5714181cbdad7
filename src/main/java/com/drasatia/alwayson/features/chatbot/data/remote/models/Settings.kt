/*
 * Gson model for one setting: an attributes object, an optional definition string and an optional
 * cohort key, which defaults to null.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.models

import com.google.gson.annotations.SerializedName

data class Settings(@SerializedName("Attributes") var attributes: Attributes,
                    @SerializedName("SettingDefinition") var settingDefinition: String?,
                    @SerializedName("CohortKey") var cohortKey: Int? = null)
