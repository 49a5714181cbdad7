/*
 * Holds a member's overall wellness score and per-category entries, and sums the category maxima.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models

data class MemberWellnessScoreResponse(
    val memberId: String?,
    val wellnessScoreDefinitionId: String?,
    val score: Int?,
    val categories: List<MemberWellnessScoreCategoryEntry>
) {
    fun getMaximumScore(): Int {
        var maximumScore = 0
        categories.asReversed().forEach {
            // Each entry adds its category maximum, falls back to its own score, and then to 0, so
            // maxima 10 and null with score 4 give 14.
            maximumScore += it.wellnessCategory?.maximum ?: it.score ?: 0
        }
        return maximumScore
    }
}
