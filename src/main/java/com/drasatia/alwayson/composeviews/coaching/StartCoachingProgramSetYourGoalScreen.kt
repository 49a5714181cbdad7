/*
 * Renders the goal-setting step of starting a coaching program as a scrolling column bound to
 * StartCoachingProgramViewModel. Four LiveData values from the view model are observed as Compose
 * state: tracker type, coach tip, form validity and tip expansion, so any change recomposes the
 * screen. The form fields come from StartCoachingProgramForms.ByGoalSystemName, which gets the
 * same view model, and the next button's enabled state follows the view model's validity flag.
 * Tapping the coach tip writes back through setCoachTipExpanded, so expansion state lives in the
 * view model, not in this composable.
 */
package com.drasatia.alwayson.composeviews.coaching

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import java.util.Locale

@Composable
fun StartCoachingProgramSetYourGoalScreen(
    viewModel: StartCoachingProgramViewModel,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
    onNext: () -> Unit = {}) {
    // The initial value is the LiveData's current value and may be null; null skips the subtitle
    // below.
    val trackerTypeEvent by
    viewModel.goalActionPlanTrackerType.observeAsState(initial = viewModel.goalActionPlanTrackerType.value)

    // A missing tip starts as an empty string, which the blank check below treats as no tip.
    val coachTipEvent by
    viewModel.goalActionPlanCoachTip.observeAsState(initial = viewModel.goalActionPlanCoachTip.value ?: "")

    // Starts as false when no value is set yet, so the next button stays disabled until the view
    // model reports a valid form.
    val formValid by viewModel.goalActionPlanFormValidLiveData.observeAsState(initial = viewModel.goalActionPlanFormValidLiveData.value ?: false)

    val isCoachTipExpanded by viewModel.isCoachTipExpanded.observeAsState(initial = viewModel.isCoachTipExpanded.value ?: false)

    // Vertical scrolling keeps the form reachable on small screens, and imePadding adds space for
    // the on-screen keyboard while fields are edited.
    Column(modifier = modifier
        .fillMaxSize()
        .background(color = AlwaysOnColors.WHITE)
        .verticalScroll(rememberScrollState())
        .padding(10.dp)
        .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        CreateTextString(text = AlwaysOnTypography.H2(text = stringResource(id = R.string.start_coaching_program_txt_lets_set_your_goal),
            maxLines = 1))

        // The subtitle shows only for a non-null, non-blank tracker type; its display name is
        // looked up via TrackerType.stringResourceId, lowercased with Locale.ROOT and inserted
        // into the format string.
        trackerTypeEvent?.let {
            if (it.isNotBlank()) {
                CreateTextString(text = AlwaysOnTypography.BodyText(text = stringResource(id = R.string.start_coaching_program_txt_lets_set_your_goal_expanded,
                    stringResource(id = StartCoachingProgramForms.TrackerType.stringResourceId(it)).lowercase(Locale.ROOT)),
                    modifier = Modifier.padding(top = 5.dp)))
            }
        }

        coachTipEvent?.let {
            if (it.isNotBlank()) {
                // onClick receives the current expanded flag and sends its negation, e.g. expanded
                // true leads to setCoachTipExpanded(false), and the new value returns through
                // isCoachTipExpanded.
                StartCoachingProgramCoachTip(tip = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 10.dp),
                    expanded = isCoachTipExpanded,
                    onClick = { expanded ->
                        viewModel.setCoachTipExpanded(newValue = !expanded)
                    })
            }
        }

        StartCoachingProgramForms.ByGoalSystemName(viewModel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 20.dp))

        // Navigation to the next step is left to the caller's onNext; this screen only gates it on
        // formValid.
        BottomBlueRoundedCornerButton(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.start_coaching_program_txt_next_create_your_plan),
            enabled = formValid,
            onClick = onNext)

        // Cancelling is always enabled, whatever the form state.
        BottomBlueRoundedBorderButton(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
            paddingModifier = Modifier.padding(0.dp),
            text = stringResource(id = R.string.start_coaching_program_txt_cancel_program),
            enabled = true,
            onClick = onCancel)
    }
}
