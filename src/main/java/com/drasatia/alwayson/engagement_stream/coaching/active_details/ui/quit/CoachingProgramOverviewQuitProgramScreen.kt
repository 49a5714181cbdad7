/*
 * Renders a confirmation screen where the user asks their coach to remove their coaching goal:
 * they pick a close reason, write a comment, then send or cancel. The reason index and comment
 * live in local Compose state, seeded once from the view model, and every edit is also posted back
 * to the view model. A separate enabled flag for the send button is recomputed after each edit.
 * After a successful send, both stores are reset before the caller's onQuit runs.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.quit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnFormFields
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.constants.GoalCloseReason

/**
 * The callbacks default to no-ops, so navigation only happens where the caller supplies them;
 * onBackPressed is nullable so that back interception can be left off entirely.
 */
@Composable
fun CoachingProgramOverviewQuitProgramScreen(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier,
    onQuit: () -> Unit = {},
    onCancel: () -> Unit = {},
    onReviewPlanClick: () -> Unit = {},
    onBackPressed: (() -> Unit)? = null
) {
    // The column scrolls vertically and applies imePadding, so the comment field and buttons can
    // still be reached while the keyboard is open.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The BackHandler is only registered when a callback is given; with null, system back
        // keeps its default behaviour.
        onBackPressed?.let { BackHandler { it.invoke() } }

        CreateTextString(
            AlwaysOnTypography.H2(
                stringResource(id = R.string.coaching_program_removal_confirmation)
            )
        )


        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_program_you_have_opted_to_remove_your_goal),
                modifier = Modifier.padding(top = 8.dp),
            )
        )


        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_program_you_have_opted_to_remove_your_goal_description),
                modifier = Modifier.padding(top = 8.dp),
            )
        )


        // Because clickable comes before padding, the tap area includes the 8dp top padding as
        // well as the text.
        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_program_review_your_plan_with_your_coach),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { onReviewPlanClick() }
                    .padding(top = 8.dp),
                color = AlwaysOnColors.PC600,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        )


        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_program_still_want_to_remove_your_goal),
                modifier = Modifier.padding(top = 8.dp),
            )
        )

        // remember reads the view model only on first composition, so later changes to the view
        // model value do not flow back here; -1 means no reason is selected.
        val selectedReason = remember { mutableStateOf(viewModel.quitProgramSelectedReasonIndex.value ?: -1) }

        // A null comment in the view model is seeded as an empty string, which keeps the send
        // button disabled until the user types.
        val commentsForCoach = remember { mutableStateOf(viewModel.quitProgramCommentsForCoach.value ?: "") }

        // Sending requires a non-blank comment and a valid reason selection
        val quitProgramEnabledCriteria = remember {{ !commentsForCoach.value.isNullOrBlank() && selectedReason.value >= 0 && selectedReason.value < GoalCloseReason.ids.size}}
        // Enabled is stored state rather than derived, so each path that changes reason or comment
        // must recompute it. For example, reason index 0 with comment "   " stays disabled because
        // the comment is blank, while index 0 with "ok" is enabled.
        val quitProgramEnabled = remember { mutableStateOf(quitProgramEnabledCriteria()) }

        // The labels come from GoalCloseReason.stringResourceIds, while the upper bound check uses
        // GoalCloseReason.ids. The index selected here is what gets compared against ids.size.
        AlwaysOnButtons.RadioButtonSelectorColumn(
            modifier = Modifier.wrapContentSize().padding(top = 8.dp),
            list = GoalCloseReason.stringResourceIds.map { stringResource(id = it) },
            selectedIndex = selectedReason.value,
            onSelect = {index ->
                selectedReason.value = index
                viewModel.quitProgramSelectedReasonIndex.postValue(index)
                quitProgramEnabled.value = quitProgramEnabledCriteria()
            }
        )

        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_program_comments_for_your_coach),
                modifier = Modifier.padding(top = 8.dp),
            )
        )

        // Each keystroke updates the local state first, so the field shows the new text at once,
        // then posts it to the view model and refreshes the button state.
        AlwaysOnFormFields.TextField(
            value = commentsForCoach.value,
            onValueChange = {
                commentsForCoach.value = it
                viewModel.quitProgramCommentsForCoach.postValue(it)
                quitProgramEnabled.value = quitProgramEnabledCriteria()
            },
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 4.dp))

        // On success, both stores are cleared before onQuit runs. Recomputing the criteria then
        // yields false, so the button comes back disabled if this screen is shown again.
        BottomBlueRoundedCornerButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.coaching_program_send_removal_request_to_my_coach),
            enabled = quitProgramEnabled.value,
            onClick = {
                viewModel.quitProgram(
                    onSuccess = {
                        viewModel.quitProgramCommentsForCoach.postValue("")
                        commentsForCoach.value = ""
                        viewModel.quitProgramSelectedReasonIndex.postValue(-1)
                        selectedReason.value = -1
                        quitProgramEnabled.value = quitProgramEnabledCriteria()
                        onQuit.invoke()
                    },
                    onFail = {

                    }
                )
            }
        )

        // Cancel is always enabled and only hands control to onCancel. It leaves the entered
        // reason and comment in the view model, so they reappear when the screen is composed
        // again.
        BottomBlueRoundedBorderButton(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.cancel),
            enabled = true,
            onClick = onCancel
        )

    }
}
