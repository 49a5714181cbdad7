/*
 * Observes the view model's required goal actions and hands the current list to
 * CoachingProgramRequiredGoalActionCards, passing the caller's click callback through unchanged.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData

@Composable
internal fun StartCoachingProgramRequiredGoalActions(
    viewModel: StartCoachingProgramViewModel,
    onLearnMoreClicked: (GoalActionPlanActionCardData) -> Unit,
    modifier: Modifier = Modifier
) {
    // This starts from the LiveData's current value, or an empty list when it is null, and
    // recomposes on each emission.
    val requiredActions = viewModel.goalActionPlanRequiredActions.observeAsState(
        initial = viewModel.goalActionPlanRequiredActions.value ?: emptyList()
    )
    // The caller's modifier goes to the card group, and a tapped card's data reaches
    // onLearnMoreClicked.
    CoachingProgramRequiredGoalActionCards(
        modifier= modifier,
        goalActions =  requiredActions.value,
        onGoalActionCardClick = onLearnMoreClicked
    )
}
