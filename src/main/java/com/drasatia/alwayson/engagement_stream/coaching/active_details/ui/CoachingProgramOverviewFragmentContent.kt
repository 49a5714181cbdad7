/*
 * Hosts the coaching program overview screen inside a modal bottom sheet and sends both system and
 * on-screen back presses through one handler. When the screen reports a required action card's
 * learn-more click, the card is stored in state and the sheet opens to show it. On back, a visible
 * sheet is hidden first. Otherwise the handler reports a cancel when leaving the edit plan or quit
 * program routes, then pops the navigation stack and calls onPopBackFailed if nothing was popped.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramRequiredGoalActionBottomSheet
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.CoachingProgramOverviewNavigationRoutes.EDIT_PLAN
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.CoachingProgramOverviewNavigationRoutes.QUIT_PROGRAM
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CoachingProgramOverviewFragmentContent(
    viewModel: CoachingOverviewViewModel,
    navHostController: NavHostController,
    navigatedByCreation: Boolean = false,
    onNavigationActionSuccess: () -> Unit = {},
    onNavigationActionCancel: () -> Unit = {},
    onPopBackFailed: () -> Unit = {},
    onMessageYourCoach: () -> Unit = {},
    onManageDevices: (TrackerMeasurement) -> Unit = { },
    onClickToPlayVideo: (GoalVideo) -> Unit = { },
    onClickToViewArticle: (GoalRecommendedArticles) -> Unit = { }
) {
    
    val coroutineScope = rememberCoroutineScope()
    
    // The sheet starts hidden and opens only through the learn-more callback below.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    
    // Holds the card the sheet shows; it is null until the first learn-more click and is not
    // cleared on hide, so the last card stays until replaced.
    var requiredActionCardData by remember { mutableStateOf<GoalActionPlanActionCardData?>(null) }
    
    // Remembered once, so BackHandler and the screen's onBackClicked share the same lambda and the
    // same captured sheet state, scope and controller.
    val onBackPress: () -> Unit = remember {
        {
            // Acts only when progress is exactly 1f, so a back press during a sheet animation does
            // nothing.
            if (state.progress == 1f) {
                if (state.isVisible) {
                    // only need to close bottom sheet
                    coroutineScope.launch {
                        state.hide()
                    }
                } else {
                    // orEmpty turns a missing destination route into a non-matching value, so no
                    // cancel is reported.
                    if (navHostController.currentDestination?.route.orEmpty() in listOf(
                            EDIT_PLAN, QUIT_PROGRAM
                        )
                    ) {
                        onNavigationActionCancel()
                    }
                    // popBackStack returns false when nothing was popped, which hands control to
                    // the caller, for example to close the host.
                    if (!navHostController.popBackStack()) {
                        onPopBackFailed()
                    }
                }
            }
        }
    }
    // Always enabled, so every system back press goes through onBackPress while this content is
    // composed.
    BackHandler(true, onBackPress)
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            CoachingProgramRequiredGoalActionBottomSheet(
                requiredActionCardData, Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        },
        sheetShape = RoundedCornerShape(8.dp)
    ) {
        CoachingProgramOverviewFragmentComposeView(
            viewModel,
            navHostController,
            navigatedByCreation,
            Modifier.fillMaxSize(),
            onMessageYourCoach,
            onManageDevices,
            onNavigationActionSuccess,
            onNavigationActionCancel,
            onClickToPlayVideo,
            onClickToViewArticle,
            onRequiredActionCardLearnMoreClicked = {
                requiredActionCardData = it
                coroutineScope.launch {
                    state.show()
                }
            },
            onBackClicked = onBackPress
        )
    }
}
