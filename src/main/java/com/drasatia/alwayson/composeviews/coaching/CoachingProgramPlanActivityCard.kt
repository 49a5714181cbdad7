/*
 * Lays out one plan activity as a card: a container given the card's position and the selected
 * position, holding a column of text and an optional progress row. The optional parts, the
 * category tag and the progress row, drop out entirely when their data is null, so the column
 * shrinks and leaves no gap.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramPlanActivityItem
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * One card of the plan carousel: the activity's category tag, its title and, when it has one, its
 * progress. Tapping the card reports its own index through selectCard.
 */
@Composable
fun CoachingProgramPlanActivityCard(
    data: CoachingProgramPlanActivityItem,
    modifier: Modifier = Modifier,
    currentSelectedCard: Int = 0,
    selectedCardItem: Int = currentSelectedCard,
    selectCard: (Int) -> Unit = {}
) {
    // currentSelectedCard is this card's own index, and selectedCardItem defaults to the same
    // value; selectCard is passed on unchanged as the click handler.
    CoachingProgramPlanActivityCardContainer(
        modifier = modifier,
        index = currentSelectedCard,
        selectedIndex = selectedCardItem,
        onClick = selectCard
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            data.categoryTag?.let {
                CreateTextString(AlwaysOnTypography.SmallText(text = it, color = AlwaysOnColors.PC600, maxLines = 1))
            }
            CreateTextString(AlwaysOnTypography.H5(text = data.title, maxLines = 2))
            // The progress row's 4 dp top padding adds to the column's 4 dp spacing.
            data.progress?.let {
                CoachingProgramPlanActivityCardProgress(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), progress = it)
            }
        }
    }
}
