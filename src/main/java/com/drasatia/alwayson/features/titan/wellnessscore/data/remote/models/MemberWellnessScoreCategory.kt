/*
 * Data holder for one wellness score category with its weight and maximum, where any field may be
 * null.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models

data class MemberWellnessScoreCategory(
    val name: String?,
    val displayName: String?,
    val weight: Int?,
    val maximum: Int?,
    val id: String?,
    val wellnessScoreDefinitionId: String?,
    val createdAt: String?,
    val updatedAt: String?
)
