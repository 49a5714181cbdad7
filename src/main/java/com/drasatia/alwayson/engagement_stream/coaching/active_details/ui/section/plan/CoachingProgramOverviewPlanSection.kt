/*
 * Renders the plan part of the coaching overview: an edit-plan link, a carousel of goal action
 * cards, and a tracking card for the selected carousel card. Four LiveData streams from the view
 * model are read as Compose state, so the section recomposes whenever any of them posts. The
 * selected card index is local remembered state, and changing it swaps the tracking card below the
 * carousel. Cards with an action get the action tracker only once the loaded goal history reports
 * that action as current; until then the history for it is requested from the view model.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.plan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.composeviews.coaching.CoachingProgramPlanActivityCard
import com.drasatia.alwayson.composeviews.coaching.CoachingProgramTrackActionCard
import com.drasatia.alwayson.composeviews.coaching.CoachingProgramTrackActivityCard
import com.drasatia.alwayson.composeviews.components.CardCarousel
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * All callbacks default to no-ops, so callers that omit them get a plan section whose edit link
 * and device-management actions do nothing.
 */
@Composable
fun CoachingProgramOverviewPlanSection(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier,
    onEditPlan: () -> Unit = {},
    onTrackerChange: (TrackerMeasurement) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        CreateTextString(
            AlwaysOnTypography.BodyText(
                text = stringResource(id = R.string.coaching_program_overview_txt_edit_plan),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { onEditPlan() },
                color = AlwaysOnColors.PC600,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            )
        )
        // Without an initial value these start as null until their LiveData holds one, and a null
        // card list hides the carousel and every tracking card.
        val goalActionCards by viewModel.goalActionCardDataList.observeAsState()
        val goalOverview by viewModel.goalOverviewModel.observeAsState()
        val goalHistory by viewModel.goalHistoryModel.observeAsState()
        // Seeding with the current value lets the first composition use slider data that was
        // already posted instead of starting at null.
        val sliderTrackerData by viewModel.trackerSliderData.observeAsState(viewModel.trackerSliderData.value)
        goalActionCards?.let { list ->
            var selectedCardItem by remember { mutableStateOf(0) }
            CardCarousel(
                cardDataList = list,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp),
                selectedCardIndex = selectedCardItem
            ) { item, index, selectedIndex ->
                CoachingProgramPlanActivityCard(
                    data = item,
                    modifier = Modifier.padding(4.dp),
                    currentSelectedCard = index,
                    selectedCardItem = selectedIndex,
                    selectCard = {
                        selectedCardItem = it
                    }
                )
            }
            // Turns the nullable slider data into a list of zero or one entries, which is the
            // shape the activity card takes.
            val ls = if (sliderTrackerData == null) listOf<TrackerSliderData>()
            else listOf(sliderTrackerData!!)
            list.getOrNull(selectedCardItem)?.let {
                // Both branches of the if return Unit, so the elvis fallback to the activity card
                // runs only when the selected card has no actionId.
                it.actionId?.let { actionId ->
                    if (actionId == goalHistory?.currentActionID)
                        // Reached only when the loaded history is for this action; a missing
                        // overview falls back to tracker source type 0.
                        CoachingProgramTrackActionCard(
                            history = goalHistory,
                            title = it.title,
                            userId = viewModel.userId,
                            actionId = actionId,
                            onTrackerData = viewModel::saveActionTracker,
                            onBooleanData = viewModel::saveBooleanData,
                            onManageDevices = onTrackerChange,
                            trackerSourceType = goalOverview?.trackerSourceType ?: 0
                        )
                    else
                        // The loaded history belongs to another action, so load the selected one's
                        LaunchedEffect(actionId, goalOverview?.actorGoalId) {
                            // Keyed on the action and goal IDs, so it runs again only when either
                            // changes. For example, with history loaded for action 5, selecting a
                            // card with action 7 fetches (goal ID, 7), and once the history posts
                            // current action 7 the track card replaces this branch. A missing
                            // overview sends -1 as the goal ID.
                            viewModel.fetchCoachingHistory(goalOverview?.actorGoalId ?: -1, actionId)
                        }
                } ?: CoachingProgramTrackActivityCard(
                    model = goalOverview,
                    userId = viewModel.userId,
                    onClickTrack = viewModel::saveCoachingTracker,
                    onManageDevices = onTrackerChange,
                    data = ls
                )
            }
        }
    }
}
