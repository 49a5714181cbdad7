/*
 * Lays out a full-width, top-aligned column with 16 dp padding that shows an action card's title
 * above its description. Each text is built as a typography object and drawn through
 * CreateTextString.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * Accepts a null card. Each text then falls back to an empty string, so the sheet still renders
 * its padding with blank text.
 */
@Composable
fun CoachingProgramRequiredGoalActionBottomSheet(
    data: GoalActionPlanActionCardData?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so full width, content height and 16 dp padding are added
    // after whatever it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses H3 style in N800 and is sized to its own content.
        AlwaysOnTypography.H3(
            text = data?.value?.title ?: "",
            modifier = Modifier.wrapContentSize(),
            color = AlwaysOnColors.N800
        ).CreateTextString()

        // The description uses BodyText in N600 and sits 4 dp below the title through top padding.
        AlwaysOnTypography.BodyText(
            text = data?.value?.description ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(top = 4.dp),
            color = AlwaysOnColors.N600
        ).CreateTextString()

    }
}
