package com.drasatia.alwayson.engagement_stream.coaching.active_details

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.CoachingProgramOverviewFragmentContent

class CoachingProgramOverviewComposable(private val fragment : CoachingProgramOverviewFragment){
    @Composable
    operator fun invoke(){
        CoachingProgramOverviewFragmentContent(
            viewModel = fragment.getViewModel(),
            navController = rememberNavController(),
            justCreated = fragment.arguments?.getBoolean("navigatedByCreation") ?: false,
            onAddEditGoal = fragment::updateData,
            onDeleteGoal = fragment::updateData,
            onClickToViewAllGoals = fragment::finish,
            onMessageCoach = fragment::onMessageYourCoach,
            onManageDevices = fragment::onManageDevices,
            onClickToPlayVideo = fragment::onClickToPlayVideo,
            onClickToViewArticle = fragment::onClickToViewArticle
        )
    }
}
