/*
 * Draws a fixed-width coaching activity card that looks selected when its index matches
 * selectedIndex. Selection adds a shadow, a different shape, a tinted background and extra bottom
 * padding. The caller owns the selection state: a tap only reports the card's index back through
 * onClick. Because selectedIndex defaults to index, a card is drawn selected unless the caller
 * passes a different selectedIndex.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.coaching.resources.CoachingProgramShapes
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

// This component allows to display a card for representing a coaching program activity
@Composable
fun CoachingProgramPlanActivityCardContainer(
    modifier: Modifier = Modifier,
    index:Int=0,
    selectedIndex:Int=index,
    onClick:((Int)->Unit)={},
    content: @Composable BoxScope.() -> Unit
){
    // Selection comes from comparing the two numbers alone. For example, index 2 with
    // selectedIndex 3 is unselected, and the defaults (0 and 0) are selected.
    val isSelected = selectedIndex == index
    Box(
        modifier = modifier
            .requiredWidth(164.dp)
            .then(
                if(isSelected) {
                    // The shadow comes before the clip in the chain, so the later clip does not
                    // cut it off. It uses the same selected shape as the clip and border, so all
                    // three outlines line up.
                    Modifier.shadow(
                        elevation = 5.dp,
                        shape = CoachingProgramShapes.planActivityCardSelected,
                        ambientColor = AlwaysOnColors.BLACK.copy(.25f)
                    )
                } else Modifier
            )
            .clip(if (isSelected) CoachingProgramShapes.planActivityCardSelected
                    else CoachingProgramShapes.planActivityCard
            )
            .border(
                1.dp,
                AlwaysOnColors.PC600,
                if (isSelected) CoachingProgramShapes.planActivityCardSelected
                    else CoachingProgramShapes.planActivityCard
            )
            .background(if (isSelected) AlwaysOnColors.SC50 else AlwaysOnColors.WHITE)
            .padding(
                if (isSelected) PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 20.dp)
                    else PaddingValues(10.dp)
            )
            .clickable {
                // This passes the card's own index, not a toggled flag, so the look changes only
                // once the caller updates selectedIndex.
                onClick(index)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Content sits top-start inside the padding and runs in BoxScope, so it can align its own
        // children.
        content()
    }
}
