/*
 * Models one group setting entry: its definition, its cohort key and a nullable name-to-value map
 * that attributeValueByName searches.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings

import com.google.gson.annotations.SerializedName

data class MemberOLHGroupSettingsSettingsResponse(
    @SerializedName("setting_definition")
    val settingsDefinition: String?,

    @SerializedName("cohort_key")
    val cohortKey: Long?,

    val attributes: Map<String, String>?
)
