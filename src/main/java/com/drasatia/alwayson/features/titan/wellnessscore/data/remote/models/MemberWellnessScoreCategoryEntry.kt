/*
 * Pairs a category id and score with optional full category details.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models

data class MemberWellnessScoreCategoryEntry(
    val wellnessCategoryId: String?,
    val score: Int?,
    val wellnessCategory: MemberWellnessScoreCategory?
)
