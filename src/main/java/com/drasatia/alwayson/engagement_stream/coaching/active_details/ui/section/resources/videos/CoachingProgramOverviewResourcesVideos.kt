/*
 * Lays out the videos section of a coaching goal overview: a heading, then either a single
 * full-width video card or a carousel of cards. Each card reports its own video to
 * onClickToPlayVideo when tapped, so the caller decides how playback starts.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.videos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CardCarousel
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo

@Composable
fun CoachingProgramOverviewResourcesVideos(goalOverviewModel: GoalOverviewModel, modifier: Modifier = Modifier, onClickToPlayVideo: (GoalVideo) -> Unit = {}) {
    // The caller's modifier is applied first, and full width and content height are added on top
    // of it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The heading is always emitted, even when the goal has no videos.
        CreateTextString(AlwaysOnTypography.H4(stringResource(R.string.coaching_program_overview_txt_resources_videos_title)))

        // Zero or one video uses a plain card instead of the carousel; with an empty list
        // getOrNull returns null, so only the heading is shown.
        if (goalOverviewModel.goalVideo.size <= 1) {
            goalOverviewModel.goalVideo.getOrNull(0)?.let { video ->
                CoachingProgramOverviewResourcesVideoCard(
                    goalVideo = video,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp),
                    onClick = {
                        onClickToPlayVideo(video)
                    })
            }
        } else {
            // With two or more videos each item becomes a card inside CardCarousel; the cards
            // carry no top padding of their own because the carousel's modifier already adds it,
            // and the two extra lambda parameters are ignored.
            CardCarousel(
                cardDataList = goalOverviewModel.goalVideo,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp)
            ) { video, _, _ ->
                CoachingProgramOverviewResourcesVideoCard(
                    goalVideo = video,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    onClick = {
                        onClickToPlayVideo(video)
                    })
            }
        }
    }

}
