/*
 * Builds the wellness score navigation graph, which opens on the score screen and pushes the
 * areas-of-improvement destination when that screen asks for it. Every transition shares one
 * one-second linear vertical slide, so moving forward and back looks like a vertical page flip.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun WellnessScoreNavigation(
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    navController: NavHostController,
    wellnessScoreDefinitionId: String,
    onRecommendedProgramSelected: (String) -> Unit = {}
) {
    // Built once per composition and reused by every destination: going forward slides the new
    // screen up from a full height below while the old one leaves upward, and going back reverses
    // both directions.
    val animationSpec = tween<IntOffset>(durationMillis = 1000, easing = LinearEasing)
    val enterTransition = slideInVertically(animationSpec) { it }
    val exitTransition = slideOutVertically(animationSpec) { -it }
    val popEnterTransition = slideInVertically(animationSpec) { -it }
    val popExitTransition = slideOutVertically(animationSpec) { it }

    NavHost(
        modifier = modifier.fillMaxSize(),
        navController = navController,
        startDestination = WellnessScoreNavigationRoute.WELLNESS_SCORE_SCREEN,
        enterTransition = { enterTransition },
        exitTransition = { exitTransition },
        popEnterTransition = { popEnterTransition },
        popExitTransition = { popExitTransition }
    ) {
        composable(route = WellnessScoreNavigationRoute.WELLNESS_SCORE_SCREEN) {
            // The graph's definition id is passed through unchanged, and pushing the areas route
            // keeps this screen on the back stack beneath it.
            WellnessScoreScreen(
                modifier = Modifier.fillMaxSize(),
                wellnessScoreDefinitionId = wellnessScoreDefinitionId,
                navigateToAreasOfImprovementScreen = {
                    navController.navigate(WellnessScoreNavigationRoute.AREAS_OF_IMPROVEMENT_SCREEN)
                })
        }
        composable(route = WellnessScoreNavigationRoute.AREAS_OF_IMPROVEMENT_SCREEN) {
        }
    }
}
