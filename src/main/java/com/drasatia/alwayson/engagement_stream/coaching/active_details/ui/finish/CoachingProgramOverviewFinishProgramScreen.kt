/*
 * Shows the finish-program step of a coaching overview. It stacks a congratulation heading and
 * body text, then a goal-specific form that fills the leftover height, then finish and cancel
 * buttons. The finish button is enabled only while the view model's helper reports the form valid.
 * Tapping it calls finishProgram and passes onFinished through its success path. Cancel and back
 * presses go straight to the caller's callbacks.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs.FinishCoachingProgramForms

@Composable
fun CoachingProgramOverviewFinishProgramScreen(
	viewModel: CoachingOverviewViewModel,
	modifier: Modifier = Modifier,
	onFinished: () -> Unit = {},
	onCancel: () -> Unit = {},
	onBack: (() -> Unit)? = null,
) {
	Column(
		modifier = modifier
			.fillMaxSize()
			.background(Color.Transparent),
	) {
		// The BackHandler is registered only when onBack is given. With null, back presses fall
		// through to any handler further down.
		onBack?.let {
			BackHandler {
				onBack()
			}
		}
		CreateTextString(AlwaysOnTypography.H2(stringResource(R.string.text_congratulations)))
		CreateTextString(AlwaysOnTypography.BodyText(
			stringResource(R.string.coaching_finish_program_you_have_reached_end_of_timeline),
			Modifier.padding(top = 8.dp)
		))

		// weight(1f) gives the form all height not used by the texts and buttons, which keeps the
		// buttons pinned at the bottom.
		FinishCoachingProgramForms.ByGoalName(
			viewModel = viewModel,
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f)
				.padding(top = 8.dp)
		)


		// The starting value is the LiveData's current value, or false when it is unset. So the
		// button starts disabled until the helper posts true.
		val formValid by viewModel.helper.finishProgramFormValid.observeAsState(viewModel.helper.finishProgramFormValid.value ?: false)
		BottomBlueRoundedCornerButton(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
			paddingModifier = Modifier.padding(0.dp),
			text = stringResource(R.string.coaching_finish_program),
			enabled = formValid,
			onClick = {
				viewModel.finishProgram(
					onSuccess = { onFinished() },
					onFail = { }
				)
			},
		)
		// Cancel stays enabled whether or not the form is valid.
		BottomBlueRoundedBorderButton(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 10.dp),
			paddingModifier = Modifier.padding(0.dp),
			text = stringResource(R.string.cancel),
			enabled = true,
			onClick = onCancel,
		)
	}


}
