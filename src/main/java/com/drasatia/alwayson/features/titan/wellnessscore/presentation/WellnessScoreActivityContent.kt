/*
 * Lays out the wellness score screen as a header above a navigation area that fills the remaining
 * height. System back presses and navigateUp from inner screens share one handler. It pops the
 * navigation back stack and calls exitWellnessScore once nothing can be popped. The header's back
 * arrow calls exitWellnessScore directly, so it leaves the screen even with pages on the stack.
 * Results leave only through the callbacks passed in.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyHeader
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyType

@Composable
fun WellnessScoreActivityContent(
    modifier: Modifier = Modifier,
    wellnessScoreDefinitionId: String,
    exitWellnessScore: () -> Unit,
    title: String = stringResource(SurveyType.HEALTH_ASSESSMENT.typeNameStringResourceId),
    openRecommendedProgram: (String) -> Unit = { recommendedProgramGuid -> }
) {
    // Remembered across recompositions and handed to WellnessScoreNavigation, so popping here acts
    // on that navigation's own back stack.
    val navController = rememberNavController()

    // Pops the back stack, or exits when nothing is left to pop.
    fun navControllerNavigateUp() {
        if (!navController.popBackStack()) {
            exitWellnessScore()
        }
    }

    // Intercepts system back while this content is composed, so back steps through pages instead
    // of closing the activity at once.
    BackHandler { navControllerNavigateUp() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AlwaysOnColors.WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SurveyHeader(
            title = title,
            onBackArrowPressed = exitWellnessScore,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = AlwaysOnColors.PC50),
        )
        WellnessScoreNavigation(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            navigateUp = ::navControllerNavigateUp,
            navController = navController,
            wellnessScoreDefinitionId = wellnessScoreDefinitionId,
            onRecommendedProgramSelected = openRecommendedProgram
        )
    }
}
