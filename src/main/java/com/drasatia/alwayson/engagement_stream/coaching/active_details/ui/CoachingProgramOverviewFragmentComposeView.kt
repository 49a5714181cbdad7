/*
 * Builds the full-screen coaching program overview: a toolbar titled from the goal name, a
 * hairline divider, then a nested navigation area for the program's sections. The goal overview
 * model is read from the view model's LiveData, and nothing below the column is drawn until that
 * value is non-null. Each user action goes out through a callback supplied by the caller, and most
 * are renamed on the way into the navigation composable. Screen behaviour therefore lives with the
 * caller rather than in this composable.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.CreateToolbarLeftTitleWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs.FinishCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * onRequiredActionCardLearnMoreClicked is the only callback without a default, so every caller
 * must supply it; isActive is passed on unchanged as navigatedByCreation.
 */
@Composable
fun CoachingProgramOverviewFragmentComposeView(
    viewModel: CoachingOverviewViewModel,
    navHostController: NavHostController,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onStartClicked: () -> Unit = {},
    onTrackerMeasurementClicked: (TrackerMeasurement) -> Unit = {},
    onActionClicked: () -> Unit = {},
    onSecondaryClicked:() -> Unit = {},
    onGoalVideoClicked: (GoalVideo) -> Unit = {},
    onRecommendedArticleClicked: (GoalRecommendedArticles) -> Unit = {},
    onRequiredActionCardLearnMoreClicked: (GoalActionPlanActionCardData) -> Unit,
    onBackClicked: () -> Unit = {},
) {
    // The column fills the available size and stacks its children from the top-start, so the
    // navigation area sits directly under the toolbar and divider.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxSize()
    ) {

        // observeAsState yields null while the LiveData holds no value; returning from the Column
        // lambda leaves an empty column until the model arrives, and recomposition then draws the
        // rest.
        val model = viewModel.goalOverviewModel.observeAsState().value ?: return@Column

        // toolbar
        CreateToolbarLeftTitleWithBackArrow(
            title = stringResource(id = FinishCoachingProgramForms.GoalTitleStringResourceId.byGoalName(model.goalName)),
            onClick = onBackClicked,
            modifier = Modifier.fillMaxWidth()
        )

        // Dp.Hairline draws the thinnest line the device can show, whatever its screen density.
        Divider(
            color = AlwaysOnColors.N400,
            thickness = Dp.Hairline,
            modifier = Modifier.fillMaxWidth()
        )

        // The start callback becomes messaging the coach, and the tracker callback becomes device
        // management; action success and cancel map to the action and secondary callbacks, and
        // back presses share the toolbar arrow's handler.
        CoachingProgramOverviewNavigation(
            viewModel = viewModel,
            navHostController = navHostController,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(10.dp),
            navigatedByCreation = isActive,
            onMessageYourCoach = onStartClicked,
            onManageDevices = onTrackerMeasurementClicked,
            onClickToPlayVideo = onGoalVideoClicked,
            onClickToViewArticle = onRecommendedArticleClicked,
            onNavigationActionSuccess = onActionClicked,
            onNavigationActionCancel = onSecondaryClicked,
            onRequiredActionCardLearnMoreClicked = onRequiredActionCardLearnMoreClicked,
            onBackPressed = onBackClicked
        )
    }
}
