/*
 * Shows a scrollable screen for editing a coaching plan: a heading, an instruction paragraph with
 * a bold middle phrase, the required and optional goal action lists, and Save and Cancel buttons.
 * All state comes from CoachingOverviewViewModel LiveData. goalRequiredActions supplies the count
 * used in the instructions, and canPerformEditPlan enables Save. Save hands onSave to the view
 * model's updateGoalPlan as a callback, while Cancel calls onCancel directly. The system back
 * gesture is intercepted only when onBack is supplied.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

/**
 * Every callback defaults to a no-op except onBack, which defaults to null so that this screen
 * leaves system back handling alone.
 */
@Composable
fun CoachingProgramOverviewEditPlanScreen(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier,
    onSave: ()->Unit = {},
    onCancel: ()->Unit = {},
    onActionClick: ((goalActionPlanActionCardData: GoalActionPlanActionCardData) -> Unit) = {},
    onBack: (() -> Unit)? = null
) {
    // imePadding keeps the lower content and the buttons reachable above the on-screen keyboard.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        // BackHandler is composed only when onBack is non-null; with null, a back press goes to
        // whatever handler comes next.
        onBack?.let { BackHandler { it() } }

        // The left alignment overrides any alignment carried by the H2 style.
        CreateTextString(AlwaysOnTypography.H2(stringResource(R.string.coaching_program_txt_edit_your_plan)).copy(textAlign = TextAlign.Left))

        // Falls back to 2 while the required actions are not loaded yet
        val required_actions_count = viewModel.goalRequiredActions.observeAsState().value?.size ?: 2
        // Resources are read here, in the composable, because the builder below is not one.
        val expanded1 = stringResource(R.string.coaching_program_txt_create_your_plan_expanded_1, required_actions_count)
        val expanded2 = stringResource(R.string.coaching_program_txt_create_your_plan_expanded_2)
        // expanded1 and expanded3 get the same count, so with 3 loaded required actions both show
        // 3, and before loading both show 2.
        val expanded3 = stringResource(R.string.coaching_program_txt_create_your_plan_expanded_3, required_actions_count)
        // The paragraph is built as plain, bold, plain, and the separating spaces sit inside the
        // plain spans so that only the middle phrase is bold.
        val txt_parts = buildAnnotatedString {
            // The empty BodyText is created only to borrow its paragraph and span styles.
            val bodyText = AlwaysOnTypography.BodyText("")
            val spanStyle = bodyText.spanStyle
            // The bold style copies the body span style, so size and colour match and only the
            // weight differs.
            val boldStyle = spanStyle.copy(fontWeight = FontWeight.Bold)
            withStyle(bodyText.paragraphStyle) {
                withStyle(spanStyle) {
                    append(expanded1)
                    append(" ")
                }
                withStyle(boldStyle) {
                    append(expanded2)
                }
                withStyle(spanStyle) {
                    append(" ")
                    append(expanded3)
                }
            }
        }

        Text(text = txt_parts, modifier = Modifier.padding(top = 4.dp))

        CoachingProgramOverviewRequiredGoalActions(viewModel, onActionClick, modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp))

        CoachingProgramOverviewOptionalGoalActions(viewModel, modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp))

        // Seeding with the LiveData's current value avoids a first frame with Save disabled when
        // the value is already true, and false is used when it is unset.
        val canPerformEdit = viewModel.canPerformEditPlan.observeAsState(viewModel.canPerformEditPlan.value ?: false)
        BottomBlueRoundedCornerButton(
            modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.text_save_changes),
            enabled = canPerformEdit.value,
            onClick = { viewModel.updateGoalPlan({ onSave() }) }
        )

        // Cancel is always enabled and calls onCancel without going through the view model, so no
        // plan update is requested.
        BottomBlueRoundedBorderButton(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.cancel),
            enabled = true,
            onClick = onCancel
        )
    }
}
