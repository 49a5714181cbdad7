/*
 * Draws a fixed-height, dark, rounded card for one required goal action. It shows an uppercase
 * "required" label at the top, the action's title beneath it, and an underlined "learn more" link
 * at the bottom. ConstraintLayout positions each text relative to the previous one or to the
 * card's edges. The only interaction is tapping the link, which passes the same card data back
 * through the callback.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * Keeps no state of its own and leaves navigation to the caller; it only reports which card's link
 * was tapped.
 */
@Composable
public fun CoachingProgramRequiredGoalActionCard(
    cardData: GoalActionPlanActionCardData,
    onLearnMoreClicked: (GoalActionPlanActionCardData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clip comes before background so the fill gets the 4dp rounded
    // corners, and padding comes last so the 8dp inset applies inside the filled area. The border
    // uses the same colour as the fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(164.dp)
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, AlwaysOnColors.PC900, RoundedCornerShape(4.dp))
            .background(AlwaysOnColors.PC900)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // One reference per text. The constraints below use them to chain the title under the
            // label and to line the link up with the title's start.
            val (textRequired, textCardTitle, textLearnMore) = createRefs()
            CreateTextString(
                text = AlwaysOnTypography.H4Subhead(
                    text = stringResource(R.string.coaching_program_txt_required).uppercase(),
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(textRequired) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    color = AlwaysOnColors.WHITE,
                    maxLines = 1,
                ),
            )
            CreateTextString(
                text = AlwaysOnTypography.H4(
                    text = cardData.value.title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 4.dp)
                        .constrainAs(textCardTitle) {
                            top.linkTo(textRequired.bottom)
                            start.linkTo(textRequired.start)
                        },
                    color = AlwaysOnColors.WHITE,
                ),
            )
            CreateTextString(
                text = AlwaysOnTypography.H4(
                    text = stringResource(R.string.coaching_program_goal_required_actions_txt_learn_more),
                    maxLines = 1,
                    color = AlwaysOnColors.WHITE,
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable { onLearnMoreClicked(cardData) }
                        .constrainAs(textLearnMore) {
                            // The link is pinned to the bottom of the fixed 164dp box rather than
                            // placed below the title, so its position does not change with the
                            // title's length.
                            start.linkTo(textCardTitle.start)
                            bottom.linkTo(parent.bottom)
                        },
                ),
            )
        }
    }
}
