/*
 * Hosts the coaching program overview flow as a navigation graph with four routes: goal overview,
 * plan edit, quit and finish, all sharing one view model. The overview screen pushes the edit and
 * quit routes. Their success callbacks notify the caller and then rebuild the back stack around a
 * fresh overview entry. Their cancel callbacks pop one entry and fall back to onBackPressed when
 * nothing can be popped. After the graph is declared, the view model's startDestination LiveData
 * is read, and the value "finishProgram" moves the controller to the finish route in place of the
 * overview.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.CoachingProgramOverviewFinishProgramScreen
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.quit.CoachingProgramOverviewQuitProgramScreen
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan.edit.CoachingProgramOverviewEditPlanScreen
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * The callbacks default to no-ops. A null onBackPressed means a failed pop on cancel or finish
 * does nothing further.
 */
@Composable
fun CoachingProgramOverviewNavigation(
    viewModel: CoachingOverviewViewModel,
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    navigatedByCreation: Boolean = false,
    onMessageYourCoach : () -> Unit = {},
    onManageDevices: (TrackerMeasurement) -> Unit = {},
    onClickToPlayVideo: (GoalVideo) -> Unit = {},
    onClickToViewArticle: (GoalRecommendedArticles) -> Unit = {},
    onNavigationActionSuccess: () -> Unit = {},
    onNavigationActionCancel: () -> Unit = {},
    onRequiredActionCardLearnMoreClicked: (GoalActionPlanActionCardData) -> Unit = {},
    onBackPressed: (() -> Unit)? = null
    ) {

    // Pops every entry down to and including the existing overview, then pushes one new overview.
    // For example, the stack [goalOverview, quitProgram, editPlan] becomes [goalOverview] after a
    // save from the plan editor reached through the quit screen.
    val popupToGoalOverview: () -> Unit = {
        navHostController.navigate("goalOverview") {
            popUpTo("goalOverview") {
                inclusive = true
            }
            launchSingleTop = true
        }
    }

    NavHost(
        navController = navHostController,
        startDestination = "goalOverview",
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // showCongratulations is the fixed navigatedByCreation argument, so the overview entry
        // recreated by popupToGoalOverview receives the same flag again.
        composable("goalOverview") {
            CoachingProgramOverviewScreen(
                viewModel = viewModel,
                showCongratulations = navigatedByCreation,
                onGoalsClick = onMessageYourCoach,
                onTrackerMeasurementClick = onManageDevices,
                onPlanEditClick = {
                    navHostController.navigate("editPlan")
                },
                onQuitProgramClick = {
                    navHostController.navigate("quitProgram")
                },
                onVideoClick = onClickToPlayVideo,
                onArticleClick = onClickToViewArticle,
                onBack = onBackPressed
            )
        }
        composable("editPlan") {
            // Runs the caller's success hook before the stack reset, while this route is still the
            // current destination. The combined lambda is rebuilt only when one of the two keyed
            // lambdas changes.
            val onEditPlanNavigationSuccess = remember(onNavigationActionSuccess, popupToGoalOverview) {
                {
                    onNavigationActionSuccess()
                    popupToGoalOverview()
                }
            }
            CoachingProgramOverviewEditPlanScreen(
                viewModel = viewModel,
                onSave = onEditPlanNavigationSuccess,
                onCancel = {
                    onNavigationActionCancel()
                    val popResult = navHostController.popBackStack()
                    if (!popResult) {
                        // popBackStack returns false when no entry can be popped, for example when
                        // this route is the only one left. Exiting is then handed to the host.
                        onBackPressed?.invoke()
                    }
                },
                onActionClick = onRequiredActionCardLearnMoreClicked,
                onBack = onBackPressed
            )
        }
        composable("quitProgram") {
            val onQuitPlanNavigationSuccess = remember(onNavigationActionSuccess, popupToGoalOverview) {
                {
                    onNavigationActionSuccess()
                    popupToGoalOverview()
                }
            }
            // onReviewPlanClick pushes editPlan on top of quitProgram, so cancelling that edit
            // returns to the quit screen. Saving it instead resets the stack to the overview.
            CoachingProgramOverviewQuitProgramScreen(
                viewModel = viewModel,
                onQuit = onQuitPlanNavigationSuccess,
                onCancel = {
                    onNavigationActionCancel()
                    val popResult = navHostController.popBackStack()
                    if (!popResult) {
                        onBackPressed?.invoke()
                    }
                },
                onReviewPlanClick = {
                    navHostController.navigate("editPlan")
                },
                onBackPressed = onBackPressed
            )
        }
        // Within this function the finish route is entered only by the redirect at the end. Both
        // of its exits behave identically.
        composable("finishProgram") {
            CoachingProgramOverviewFinishProgramScreen(
                viewModel = viewModel,
                onFinished = {
                    val popResult = navHostController.popBackStack()
                    if (!popResult) {
                        // After the redirect, the stack is normally just [finishProgram]. In that
                        // case the pop fails and onBackPressed is what closes the flow.
                        onBackPressed?.invoke()
                    }
                },
                onCancel = {
                    val popResult = navHostController.popBackStack()
                    if (!popResult) {
                        onBackPressed?.invoke()
                    }
                },
                onBack = onBackPressed
            )
        }
    }
    // The initial value is the LiveData's current value, or "goalOverview" when it is null, so the
    // first composition does not redirect unless finish is already requested.
    val currentDestination by viewModel.startDestination.observeAsState(
        viewModel.startDestination.value ?: "goalOverview"
    )
    // Redirect to the finish screen once the view model asks for it, unless it is already shown.
    navHostController.currentDestination?.route?.let {
        // currentDestination is null until the graph is attached, so the redirect is skipped then.
        // The route comparison stops repeated navigation on recompositions while the finish screen
        // is showing.
        if (currentDestination == "finishProgram" && it != "finishProgram") {
            navHostController.navigate("finishProgram") {
                // Removes the overview and anything above it, so back from the finish screen
                // cannot return to the overview inside this host.
                popUpTo("goalOverview") {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }
}
