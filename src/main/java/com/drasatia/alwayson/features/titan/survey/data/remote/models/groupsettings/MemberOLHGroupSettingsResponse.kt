package com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings

import com.google.gson.annotations.SerializedName

data class MemberOLHGroupSettingsResponse(
    @SerializedName("setting_type")
    val settingType: String?,

    val settings: List<MemberOLHGroupSettingsSettingsResponse>,

    @SerializedName("group_id")
    val groupId: Long?
) {
    /**
     * Returns the attribute value if it exists in the settings list from server response
     * @param attributeName
     * @return The attribute value
     */
    fun attributeValueByName(attributeName: String?): String? {
        if (attributeName == null)
            return null

        // Returns the value from the first setting whose attributes hold the key, so later
        // duplicates are ignored. A null name or no match gives null.
        return settings.find {
            it.attributes?.keys?.contains(attributeName) == true
        }?.attributes?.get(attributeName)
    }
}
