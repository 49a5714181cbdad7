/*
 * Builds the "create your plan" screen as one vertically scrolling column: a heading, a
 * description, the required and optional goal-action sections, then start and cancel buttons. The
 * description is assembled as a styled AnnotatedString, and its count comes from the view model's
 * required-actions list. The same view model is handed to both action sections. The learn-more,
 * start and cancel callbacks are routed to the component that fires them.
 */
package com.drasatia.alwayson.composeviews.coaching

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramOptionalGoalActions
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramRequiredGoalActions
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@SuppressLint("NotConstructor")
@Composable
fun StartCoachingProgramCreateYourPlanScreen(
    viewModel: StartCoachingProgramViewModel,
    onRequiredActionCardLearnMoreClicked: (data: GoalActionPlanActionCardData) -> Unit,
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onStartClick: () -> Unit = {}
) {
    // verticalScroll comes before padding, so the 10.dp padding sits inside the scrolling content.
    // imePadding is applied last, adding the keyboard inset inside that padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AlwaysOnColors.WHITE)
            .verticalScroll(rememberScrollState())
            .padding(10.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateTextString(
            text = AlwaysOnTypography.H2(
                text = stringResource(id = R.string.coaching_program_txt_create_your_plan),
                maxLines = 1
            )
        )

        val resultAnnotatedString = run {
            // Reads the current value once while composing. A null list falls back to a count of
            // 2; otherwise the real size is used, so a list of 3 items formats "3" into the first
            // and third parts.
            val list = viewModel.goalActionPlanRequiredActions.value
            // Assume two required actions until the list is available
            var listSize = 2

            if (list != null) {
                listSize = list.size
            }

            val descriptionText = AnnotatedString.Builder().apply {
                // BodyText is called with empty text only to borrow its span and paragraph styles.
                // The bold style is that same span style with the weight overridden.
                val headingStyle = AlwaysOnTypography.BodyText(text = "")
                val regularStyle = headingStyle.spanStyle
                val boldStyle = regularStyle.copy(fontWeight = FontWeight.Bold)
                // The paragraph style is pushed first and popped last (the final pop), so it spans
                // the whole description.
                pushStyle(headingStyle.paragraphStyle)
                pushStyle(regularStyle)

                append(
                    stringResource(
                        id = R.string.coaching_program_txt_create_your_plan_expanded_1,
                        listSize
                    )
                )

                // The separating space is appended before the pop, so it keeps the regular style
                // rather than the bold one.
                append(" ")
                pop()

                // The middle segment takes no format argument and is the only bold span.
                pushStyle(boldStyle)
                append(stringResource(id = R.string.coaching_program_txt_create_your_plan_expanded_2))
                pop()

                // Regular style is pushed again for the trailing space and the third part, which
                // reuses the same count.
                pushStyle(regularStyle)
                append(" ")

                append(
                    stringResource(
                        id = R.string.coaching_program_txt_create_your_plan_expanded_3,
                        listSize
                    )
                )

                // Four pushes are matched by four pops. Adding a segment means keeping this
                // balance, or later text inherits the wrong style.
                pop()

                pop()
            }

            descriptionText.toAnnotatedString()
        }

        Text(text = resultAnnotatedString, modifier = Modifier.padding(top = 4.dp))

        StartCoachingProgramRequiredGoalActions(
            viewModel = viewModel,
            onLearnMoreClicked = onRequiredActionCardLearnMoreClicked,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp)
        )

        // The optional section receives only the view model and has no click callback from this
        // screen.
        StartCoachingProgramOptionalGoalActions(
            viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp)
        )

        BottomBlueRoundedCornerButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.coaching_program_txt_start_your_program),
            enabled = true,
            onClick = onStartClick
        )

        // The cancel button uses the bordered variant with 10.dp top spacing, so it sits close
        // under the filled start button.
        BottomBlueRoundedBorderButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.start_coaching_program_txt_cancel_program),
            enabled = true,
            onClick = onCancelClick
        )
    }
}
