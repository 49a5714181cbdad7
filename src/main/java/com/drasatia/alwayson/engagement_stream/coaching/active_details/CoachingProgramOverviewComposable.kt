/*
 * Builds the overview screen by passing the fragment's view model, a remembered navigation
 * controller and the fragment's own methods as callbacks into
 * CoachingProgramOverviewFragmentContent; invoke must run inside a composition.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.CoachingProgramOverviewFragmentContent

class CoachingProgramOverviewComposable(private val fragment : CoachingProgramOverviewFragment){
    @Composable
    operator fun invoke(){
        // navigatedByCreation is false when the fragment has no arguments or no such key;
        // navigation success and cancel both reload through updateData, and a failed pop back
        // finishes the fragment.
        CoachingProgramOverviewFragmentContent(
            viewModel = fragment.getViewModel(),
            navHostController = rememberNavController(),
            navigatedByCreation = fragment.arguments?.getBoolean("navigatedByCreation") ?: false,
            onNavigationActionSuccess = fragment::updateData,
            onNavigationActionCancel = fragment::updateData,
            onPopBackFailed = fragment::finish,
            onMessageYourCoach = fragment::onMessageYourCoach,
            onManageDevices = fragment::onManageDevices,
            onClickToPlayVideo = fragment::onClickToPlayVideo,
            onClickToViewArticle = fragment::onClickToViewArticle
        )
    }
}
