/*
 * Renders the coaching journal section: a title, a description, an input for a new entry and, once
 * the view model holds an active journal message, a dashed divider and that message as a swipeable
 * row. Typed text goes to both local state and the view model's newJournalMessageText LiveData.
 * Saving calls addJournal for the current goal, and on success clears the input and snaps the row
 * back to its initial swipe position. One swipeable state is created here and shared by the save
 * path and the row's callbacks, and every change to it runs in this composable's coroutine scope.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.journal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnDrawables
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun CoachingProgramOverviewResourcesJournal(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {
    // The value stays null until the LiveData emits, and the message block below is skipped while
    // it is null.
    val actorJournalMessagesState = viewModel.goalActiveJournalMessage.observeAsState()

    val newJournalMessageText = viewModel.newJournalMessageText
    // Gives observeAsState a non-null starting value so the first composition never sees null; it
    // is an empty string when the LiveData has no value yet.
    val newJournalMessageInitialInput = newJournalMessageText.value ?: ""
    val newJournalMessageTextValue by newJournalMessageText.observeAsState(newJournalMessageInitialInput)
    // The remembered state takes the observed text only on the first composition, because remember
    // has no key. Later posts to newJournalMessageText do not reach it, so the input is driven by
    // this local copy.
    val journalMessage = remember { mutableStateOf(newJournalMessageTextValue) }

    // snapTo and animateTo are suspend functions, so UI callbacks launch them in this scope, which
    // is tied to the composition.
    val scope = rememberCoroutineScope()

    // One state object is used here and by the message row, so resetting it after a save also
    // moves the row.
    val swipeableState = rememberSwipeableState(
        initialValue = CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CreateTextString(text = AlwaysOnTypography.H4(stringResource(R.string.coaching_program_overview_txt_resources_journal_title)))
        CreateTextString(text = AlwaysOnTypography.BodyText(stringResource(R.string.coaching_program_overview_txt_resources_journal_description),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp)
        ))

        // postValue delivers asynchronously, while the local state changes at once, and save reads
        // the local copy. If goalOverviewModel has no value, save does nothing.
        CoachingProgramOverviewNewJournalMessage(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            value = journalMessage.value,
            onValueChange = {
                journalMessage.value = it
                viewModel.newJournalMessageText.postValue(it)
            },
            onSave = {
                viewModel.goalOverviewModel.value?.let { goalModel ->
                    viewModel.addJournal(actorGoalId = goalModel.actorGoalId, journalMessage = journalMessage.value, onSuccess = {
                        // Clear the input and reset the swipe position once the entry is saved
                        journalMessage.value = ""
                        viewModel.newJournalMessageText.postValue("")
                        scope.launch {
                            // Jumps straight to the Initial anchor without animating, so the row
                            // is unswiped before the next entry.
                            swipeableState.snapTo(CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial)
                        }
                    })
                }
            }
        )

        actorJournalMessagesState.value?.let { actorJournalMessageState ->
            AlwaysOnDrawables.DividerDashedHorizontal(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp)
            )
            // onDelete forwards the row's callbacks to deleteJournal. If the goal model or the
            // message id is null, nothing is called, and neither onSuccess nor onFail fires.
            // onSwipeReset snaps to the current anchor, which drops any partial drag offset.
            // onCollapsed animates to Left and onExpanded animates to Initial.
            CoachingProgramOverviewActorJournalMessage(
                actorJournalMessage = actorJournalMessageState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),
                onDelete = {onSuccess, onFail ->
                    viewModel.goalOverviewModel.value?.let { goalModel ->
                        actorJournalMessageState.actorJournalMessageId?.let { actorJournalMessageId ->
                            viewModel.deleteJournal(
                                actorGoalId = goalModel.actorGoalId,
                                actorJournalMessageID = actorJournalMessageId,
                                onSuccess = onSuccess,
                                onFail = onFail
                            )
                        }
                    }
                },
                swipeableState = swipeableState,
                onClick = {
                    scope.launch { swipeableState.snapTo(CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial) }
                },
                onSwipeReset = {
                    scope.launch { swipeableState.snapTo(swipeableState.currentValue) }
                },
                onCollapsed = {
                    scope.launch { swipeableState.animateTo(CoachingProgramOverviewActorJournalMessageSwipeDirection.Left) }
                },
                onExpanded = {
                    scope.launch { swipeableState.animateTo(CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial) }
                }
            )
        }
    }
}
