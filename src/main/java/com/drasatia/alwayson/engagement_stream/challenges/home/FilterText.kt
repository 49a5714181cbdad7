/*
 * Pairs a list of challenge categories with a separate size value.
 */
package com.drasatia.alwayson.engagement_stream.challenges.home

import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory

data class FilterText(
    val category: ArrayList<ChallengeCategory>,
    val size: Int
)
