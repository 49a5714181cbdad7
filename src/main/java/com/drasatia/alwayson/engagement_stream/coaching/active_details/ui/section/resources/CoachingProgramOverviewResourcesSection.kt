/*
 * Renders a heading, a row of tabs and, below it, the content for whichever tab is selected: goal
 * videos, recommended articles or a journal view. The selected index is local remembered state
 * that starts at 0. It drives both the tab highlighting and the when block that picks the content.
 * Tab labels come from the entries of a map keyed by index, and the content branches use the same
 * indices 0, 1 and 2. Video and article clicks go out through caller-supplied callbacks that do
 * nothing by default.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.articles.CoachingProgramOverviewResourcesArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.journal.CoachingProgramOverviewResourcesJournal
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.videos.CoachingProgramOverviewResourcesVideos

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CoachingProgramOverviewResourcesSection(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier,
    onVideoClick: (GoalVideo) -> Unit = {},
    onArticleClick: (GoalRecommendedArticles) -> Unit = {}
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        CreateTextString(
            text = AlwaysOnTypography.H3(
                stringResource(R.string.coaching_program_overview_txt_resources_just_for_you),
                modifier = Modifier.fillMaxWidth()
            )
        )



        // Kept across recompositions by remember but not across configuration changes, so the
        // section returns to index 0 (videos) after a recreation.
        var selectedTabIndex by remember { mutableStateOf(0) }

        // Passing empty indicator and divider lambdas removes TabRow's default underline and
        // bottom line. That leaves only the N200 background clipped to 8dp rounded corners behind
        // the tabs.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(8.dp)),
            backgroundColor = AlwaysOnColors.N200,
            indicator = {},
            divider = {},
        ) {


            // Each tab's content is built from its index and the currently selected index
            for (tab in CoachingProgramOverviewResourcesSectionTabs.MAP.entries) {
                // The map key is the tab's index, and it must line up with the when branches
                // below. A key with no branch selects a tab but shows no content beneath it.
                val index = tab.key
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = {
                        if (index != selectedTabIndex) {
                            // Because of the check above, tapping the tab that is already selected
                            // leaves the state untouched.
                            selectedTabIndex = index
                        }
                    },
                    content = tab.value(index, selectedTabIndex)
                )
            }


        }

        // observeAsState yields null until the LiveData has a value, which is why the video and
        // article branches are wrapped in ?.also and render nothing until data arrives.
        val goalOverviewModel by viewModel.goalOverviewModel.observeAsState()

        val goalRecommendedArticles by viewModel.goalRecommendedArticles.observeAsState()


        // There is no else branch, so any selected index outside 0 to 2 shows only the tab row.
        when (selectedTabIndex) {
            0 -> {
                goalOverviewModel?.also {
                    CoachingProgramOverviewResourcesVideos(
                        goalOverviewModel = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp),
                        onClickToPlayVideo = onVideoClick
                    )
                }
            }
            1 -> {
                goalRecommendedArticles?.also {
                    CoachingProgramOverviewResourcesArticles(
                        goalRecommendedArticles = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp),
                        onArticleClick = onArticleClick
                    )
                }
            }
            // The journal receives the whole view model rather than an observed value, so there is
            // no null guard here and it renders as soon as this tab is chosen.
            2 -> {
                CoachingProgramOverviewResourcesJournal(
                    viewModel = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp)
                )
            }
        }

    }


}
