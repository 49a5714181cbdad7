/*
 * One named member attribute; its value sits in the string, number or date field, each nullable.
 */
package com.drasatia.alwayson.features.titan.memberprofile.data.remote.models

data class MemberAttributesDataEntryResponse (
    val name: String?,
    val stringValue: String?,
    val numberValue: Double?,
    val dateValue: String?,
) {
    companion object {
        const val STRING_ATTRIBUTE_NAME_RELATION = "relation"
    }
}
