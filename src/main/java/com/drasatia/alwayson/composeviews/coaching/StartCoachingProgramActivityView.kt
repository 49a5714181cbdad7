/*
 * Builds a full-screen layout for starting a coaching program: a toolbar, then a hairline divider,
 * then the navigation content for the goal flow. The toolbar title comes from looking up a string
 * resource by the view model's goal system name. The view model, the navigation controller and the
 * three click callbacks are passed on to StartCoachingProgramNavigation, and no state is kept
 * here.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.coaching.navigation.StartCoachingProgramNavigation
import com.drasatia.alwayson.composeviews.components.CreateToolbarLeftTitleWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs.FinishCoachingProgramForms

/**
 * The optional callbacks default to empty lambdas, so a caller can leave them out and those clicks
 * do nothing. The caller's modifier is applied only to the outer column, while each row starts
 * from a fresh Modifier.
 */
@Composable
fun StartCoachingProgramActivityView(
    viewModel: StartCoachingProgramViewModel,
    navHostController: NavHostController,
    onRequiredActionCardLearnMoreClicked: (action: GoalActionPlanActionCardData) -> Unit,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit = {},
    onFirstClicked: () -> Unit = {},
    onSecondClicked: () -> Unit = {},
) {
    // Rows are stacked from the top in the order toolbar, divider, navigation, so reordering them
    // changes what appears above the flow content.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // First row contain the toolbar including back button and title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Back button with corresponding title belonging to the workflow step
            CreateToolbarLeftTitleWithBackArrow(
                stringResource(
                    id = FinishCoachingProgramForms.GoalTitleStringResourceId.byGoalSystemName(
                        viewModel.goalSystemName
                    )
                ),
                onBackClicked,
                Modifier.fillMaxWidth()
            )
        }
        // Second row contain a divider in the width of the screen
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Dp.Hairline draws the thinnest possible line whatever the screen density.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AlwaysOnColors.N400,
                thickness = Dp.Hairline
            )
        }
        // Third row contain the main navigation for the goal flow
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // onFirstClicked and onSecondClicked are both () -> Unit and are passed by position,
            // so swapping them would still compile but would exchange their behaviour.
            StartCoachingProgramNavigation(viewModel, navHostController, onFirstClicked, onSecondClicked, onRequiredActionCardLearnMoreClicked, Modifier.fillMaxWidth())
        }
    }
}
