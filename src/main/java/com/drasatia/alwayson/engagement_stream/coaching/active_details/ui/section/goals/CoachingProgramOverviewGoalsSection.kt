/*
 * Lays out the progress part of the coaching overview: a heading, then the goals, the timeline and
 * the message-your-coach link from top to bottom. The same goal model feeds both the goals and the
 * timeline blocks. The click callback goes only to the link, so taps elsewhere in the section
 * trigger nothing.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals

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
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel

@Composable
fun CoachingProgramOverviewGoalsSection(
    goalOverviewModel: GoalOverviewModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateTextString(
            text = AlwaysOnTypography.H2(
                text = stringResource(id = R.string.txt_track_your_progress),
                modifier = Modifier.fillMaxWidth()
            )
        )

        // Each block under the heading gets 8dp of top padding and the heading gets none, so the
        // spacing between blocks stays even if one is moved or removed.
        CoachingProgramOverviewYourGoals(
            goalOverviewModel = goalOverviewModel,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp)
        )

        CoachingProgramOverviewYourTimeline(
            goalOverviewModel = goalOverviewModel,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp)
        )

        // onClick defaults to a no-op, so a caller that leaves it out gets a link that does
        // nothing when tapped.
        CoachingProgramOverviewMessageYourCoach(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp),
            onClick = onClick
        )
    }
}
