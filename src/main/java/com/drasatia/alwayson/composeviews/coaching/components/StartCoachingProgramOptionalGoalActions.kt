/*
 * Shows a vertical list of optional goal action cards taken from the view model, followed by a
 * centered, underlined "view more" link with a down arrow. Both the visible and hidden action
 * lists are LiveData read as Compose state, so the column recomposes whenever either one emits.
 * The link appears only while the hidden list is non-empty. Clicking it just calls
 * viewMoreOptionalGoalActions on the view model, and any change to the lists is left to that
 * method.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * The caller's modifier is applied only to the outer column; the cards and the link build their
 * own modifiers starting from a fresh Modifier.
 */
@Composable
internal fun StartCoachingProgramOptionalGoalActions(
    viewModel: StartCoachingProgramViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The initial state is the LiveData's current value, so the first composition shows data
        // that is already loaded instead of an empty frame; a null value (nothing set yet) becomes
        // an empty list and no cards are drawn.
        val optionalActions = viewModel.goalActionPlanOptionalActionsVisible
            .observeAsState(initial = viewModel.goalActionPlanOptionalActionsVisible.value ?: emptyList())
        // This is read the same way as the visible list, and an empty or unset hidden list keeps
        // the view-more row out of the composition.
        val optionalActionsHidden = viewModel.goalActionPlanOptionalActionsHidden
            .observeAsState(initial = viewModel.goalActionPlanOptionalActionsHidden.value ?: emptyList())
        // Opt Card(s)
        optionalActions.value.forEachIndexed { index, goalTaskData ->
            CoachingProgramOptionalGoalActionCard(
                goalTaskData,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = if (index != 0) {
                            // Only cards after the first get top padding, so three cards get 0, 8
                            // and 8 dp, which puts an 8dp gap between cards and none above the
                            // first.
                            8.dp
                        } else {
                            0.dp
                        }
                    )
            )
        }
        // View More Anchor
        if (optionalActionsHidden.value.isNotEmpty()) {
            // This row overrides the column's Start alignment to sit centered, and the clickable
            // covers the whole row, so tapping either the text or the arrow triggers it.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .wrapContentSize()
                    .padding(top = 8.dp)
                    .clickable(onClick = {
                        viewModel.viewMoreOptionalGoalActions()
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text
                CreateTextString(
                    text = AlwaysOnTypography.H4(
                        text = stringResource(R.string.coaching_program_goal_optional_actions_txt_view_more),
                        color = AlwaysOnColors.PC600,
                        maxLines = 1,
                        style = TextStyle(textDecoration = TextDecoration.Underline)
                    )
                )
                // Down Arrow
                Image(
                    painter = painterResource(R.drawable.arrow_blue_down),
                    contentDescription = "View More Arrow",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .requiredHeight(16.dp)
                )
            }
        }
    }
}
