/*
 * Lays out goal action cards side by side in one row, and passes each card's data and the shared
 * click callback to CoachingProgramRequiredGoalActionCard. Card and gap widths come from Row
 * weights that are computed from the list size. The row's height is set to the tallest card's
 * intrinsic height.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData

@Composable
fun CoachingProgramRequiredGoalActionCards(
    modifier: Modifier = Modifier,
    goalActions: List<GoalActionPlanActionCardData> = emptyList(),
    onGoalActionCardClick: (GoalActionPlanActionCardData) -> Unit = {}
) {
    // An empty list emits nothing, not even an empty row, so no space is reserved.
    if (goalActions.isNotEmpty()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // If we have a single card, give it the whole width, else 90% horizontal space.
            val widthPercent = if (goalActions.size <= 1) 1f else (0.9f / goalActions.size)
            // If we have a single card, remove horizontal spaces, else use 10% to space between cards.
            val spacePercent = if (goalActions.size <= 1) 0f else (0.1f / goalActions.size)
            // Spacers are added only before cards after the first, so n cards get n-1 gaps. For 3
            // cards, each card has weight 0.3 and each of the 2 gaps has 0.0333, and the Row
            // splits its width in proportion to those weights.
            goalActions.forEachIndexed { i, item ->
                if (i != 0) {
                    Spacer(modifier = Modifier.weight(spacePercent))
                }
                CoachingProgramRequiredGoalActionCard(
                    cardData = item,
                    onLearnMoreClicked = onGoalActionCardClick,
                    modifier = Modifier
                        .weight(widthPercent)
                        .wrapContentHeight()
                )
            }
        }
    }
}
