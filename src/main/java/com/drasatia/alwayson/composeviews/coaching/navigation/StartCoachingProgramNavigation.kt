/*
 * Hosts the two-step start-coaching flow in a NavHost, with the set-your-goal screen first and its
 * onNext pushing the create-your-plan screen. Both screens receive the same view model instance,
 * so whatever the first step records is there for the second. Cancel on either step and start on
 * the last step go to the caller's callbacks instead of navigating here.
 */
package com.drasatia.alwayson.composeviews.coaching.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.StartCoachingProgramCreateYourPlanScreen
import com.drasatia.alwayson.composeviews.coaching.StartCoachingProgramSetYourGoalScreen
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData

@Composable
fun StartCoachingProgramNavigation(
    viewModel: StartCoachingProgramViewModel,
    navHostController: NavHostController,
    onCancelProgram: () -> Unit,
    onStartProgram: () -> Unit,
    onRequiredActionCardLearnMoreClicked: (GoalActionPlanActionCardData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The host fills the available width but takes only the height its current screen needs.
    NavHost(
        navController = navHostController,
        startDestination = StartCoachingProgramNavigationRoutes.SET_YOUR_GOAL,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        composable(StartCoachingProgramNavigationRoutes.SET_YOUR_GOAL) {
            // set your goal view
            StartCoachingProgramSetYourGoalScreen(
                viewModel,
                onCancel = onCancelProgram,
                onNext = {
                    navHostController.navigate(StartCoachingProgramNavigationRoutes.CREATE_YOUR_PLAN)
                }
            )
        }
        composable(StartCoachingProgramNavigationRoutes.CREATE_YOUR_PLAN) {
            // create your plan view
            StartCoachingProgramCreateYourPlanScreen(
                viewModel,
                onRequiredActionCardLearnMoreClicked = onRequiredActionCardLearnMoreClicked,
                onCancelClick = onCancelProgram,
                onStartClick = onStartProgram
            )
        }
    }
}
