/*
 * Lays out the coaching program overview as one scrolling column of stacked sections: an optional
 * congratulations alert, goals, plan, resources and a quit button, separated by hairline dividers.
 * Content appears only once the view model's goal overview LiveData holds a non-null value. The
 * goals section gets that observed value, while the plan and resources sections get the whole view
 * model and read what they need from it. Every click is passed up to the caller through the lambda
 * parameters, and each defaults to doing nothing.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.resources.AlwaysOnAlerts
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.CoachingProgramOverviewGoalsSection
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan.CoachingProgramOverviewPlanSection
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.CoachingProgramOverviewResourcesSection
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * The caller decides whether the congratulations alert shows, so the same screen serves both a
 * first visit and later ones. Passing a null onBack leaves system back handling to whatever is
 * registered outside this screen.
 */
@Composable
fun CoachingProgramOverviewScreen(
    viewModel: CoachingOverviewViewModel,
    showCongratulations: Boolean,
    modifier: Modifier = Modifier,
    onGoalsClick: () -> Unit = {},
    onTrackerMeasurementClick: (TrackerMeasurement) -> Unit = {},
    onPlanEditClick: () -> Unit = {},
    onQuitProgramClick: () -> Unit = {},
    onVideoClick: (GoalVideo) -> Unit = {},
    onArticleClick: (GoalRecommendedArticles) -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // imePadding sits after verticalScroll, so the padding for the on-screen keyboard is added
    // inside the scrolled content. Because of the scroll, the sections stack at their natural
    // heights rather than being squeezed to fit the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
            .verticalScroll(rememberScrollState(), enabled = true)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back handler is registered only when a callback is supplied. That keeps back presses
        // from being swallowed when the caller has no handling of its own.
        if (onBack != null) {
            BackHandler(enabled = true, onBack)
        }
        // observeAsState starts from the LiveData's current value and recomposes on each new
        // emission. While that value is null, the column stays empty, and every section and the
        // quit button are hidden together.
        viewModel.goalOverviewModel.observeAsState().value
            ?.let { goalOverviewModel ->
                if (showCongratulations) {
                    // The alert carries its own 16dp top padding, while the goals section below it
                    // uses only 8dp. With the alert hidden, the goals sit 8dp from the top of the
                    // column.
                    AlwaysOnAlerts.SuccessLarge(
                        title = stringResource(id = R.string.text_congratulations),
                        body = stringResource(id = R.string.coaching_program_congratulation_message),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 16.dp)

                    )
                }

                // This is the only section fed the observed model directly. It therefore redraws
                // whenever goalOverviewModel emits a new value.
                CoachingProgramOverviewGoalsSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp),
                    goalOverviewModel = goalOverviewModel,
                    onClick = onGoalsClick
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    thickness = Dp.Hairline,
                    color = AlwaysOnColors.N400
                )
                // The plan section takes the view model itself rather than an observed snapshot,
                // so it handles its own data loading and observation.
                CoachingProgramOverviewPlanSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    viewModel = viewModel,
                    onEditPlan = onPlanEditClick,
                    onTrackerChange = onTrackerMeasurementClick,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    thickness = Dp.Hairline,
                    color = AlwaysOnColors.N400
                )
                // Like the plan section, the resources section reads from the view model. It
                // passes video and article taps straight through to the caller.
                CoachingProgramOverviewResourcesSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    viewModel = viewModel,
                    onVideoClick = onVideoClick,
                    onArticleClick= onArticleClick,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    thickness = Dp.Hairline,
                    color = AlwaysOnColors.N400
                )
                // The quit button is always enabled and does nothing beyond calling
                // onQuitProgramClick. Any confirmation step or navigation has to be supplied by
                // the caller.
                BottomBlueRoundedBorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    paddingModifier = Modifier.padding(0.dp),
                    text = stringResource(id = R.string.txt_quit_program),
                    enabled = true,
                    onClick = onQuitProgramClick
                )
            }
    }
}
