/*
 * Renders the optional goal actions of the coaching overview as a column of cards, cut off at a
 * last-visible index, with an underlined "view more" link below them. The list, the index and the
 * link's visibility are LiveData on CoachingOverviewViewModel observed as Compose state, so any
 * value posted there recomposes this column. The link's click calls back into the ViewModel, which
 * holds all the state read here.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan.edit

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
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramOptionalGoalActionCard
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable
fun CoachingProgramOverviewOptionalGoalActions(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {

    //  --------------------------------------------------------------------------- STATES

    val optionalGoalActions = viewModel.goalOptionalActions.observeAsState(
        viewModel.goalOptionalActions.value ?: emptyList()
    )
    // Cards at or below this index are drawn; the fallback of 4 applies while the LiveData has no
    // value and shows indices 0 to 4, that is five cards, or fewer when the list is shorter.
    val goalLastVisibleOptionalActionIndex = viewModel.goalLastVisibleOptionalActionIndex.observeAsState(
        viewModel.goalLastVisibleOptionalActionIndex.value ?: 4
    )
    val viewMoreVisible = viewModel.viewMoreVisible.observeAsState(
        viewModel.viewMoreVisible.value ?: true
    )

    //  --------------------------------------------------------------------------- UI

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The whole list is walked and filtered by index rather than sliced, so a list of three
        // with a limit of 4 shows all three, and a negative limit shows none.
        optionalGoalActions.value.forEachIndexed { index: Int, actionCard: GoalActionPlanActionCardData ->

            if (index <= goalLastVisibleOptionalActionIndex.value) {

                // Only the first card drops its top padding, giving 8 dp gaps between cards
                // without space above the list.
                CoachingProgramOptionalGoalActionCard(
                    cardData = actionCard,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = if (index == 0) 0.dp else 8.dp)
                )

            }

        }

        // Visibility comes only from the ViewModel flag, not from the list size, so the link can
        // show even when every card already fits under the limit.
        if (viewMoreVisible.value) {
            // The whole row, text and arrow together, is the click target.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize()
                    .padding(top = 8.dp)
                    .clickable(
                        onClick = {
                            viewModel.expandOptionalActions()
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                CreateTextString(
                    AlwaysOnTypography.H4(
                        text = stringResource(id = R.string.coaching_program_goal_optional_actions_txt_view_more),
                        color = AlwaysOnColors.PC600,
                        maxLines = 1,
                        style = TextStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                )

                // A fixed 16 dp height keeps the arrow in proportion with the one-line label, 4 dp
                // to its right.
                Image(
                    painter = painterResource(id = R.drawable.arrow_blue_down),
                    contentDescription = "View More Arrow",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .requiredHeight(16.dp)
                )

            }
        }

    }

}
