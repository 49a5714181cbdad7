/*
 * Route strings naming the two destinations in the wellness score graph.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

object WellnessScoreNavigationRoute {
    const val WELLNESS_SCORE_SCREEN = "wellnessScoreScreen"
    const val AREAS_OF_IMPROVEMENT_SCREEN = "areasOfImprovementScreen"
}
