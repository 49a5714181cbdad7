/*
 * Hands the required goal actions of the coaching overview to the shared card list component,
 * observing the ViewModel's LiveData so the cards recompose whenever a new list is posted,
 * starting empty until one arrives.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramRequiredGoalActionCards
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

/**
 * Card clicks are not handled here; the tapped card's data goes straight to the caller's
 * onLearnMoreClicked.
 */
@Composable
fun CoachingProgramOverviewRequiredGoalActions(
    viewModel: CoachingOverviewViewModel,
    onLearnMoreClicked: (GoalActionPlanActionCardData)->Unit,
    modifier: Modifier = Modifier
) {

    //  --------------------------------------------------------------------------- STATES

    val requiredGoalActions = viewModel.goalRequiredActions.observeAsState(
        viewModel.goalRequiredActions.value ?: emptyList()
    )

    //  --------------------------------------------------------------------------- UI

    CoachingProgramRequiredGoalActionCards(
        modifier = modifier,
        goalActions = requiredGoalActions.value,
        onGoalActionCardClick = onLearnMoreClicked
    )

}
