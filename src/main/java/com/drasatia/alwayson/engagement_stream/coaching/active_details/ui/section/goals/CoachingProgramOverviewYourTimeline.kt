/*
 * Shows one bold, H4-styled line that joins the timeline label, the value returned by the model's
 * timeline(), and the days label, separated by single spaces.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel

@Composable
fun CoachingProgramOverviewYourTimeline(goalOverviewModel: GoalOverviewModel, modifier: Modifier = Modifier) {
    // Both labels are resolved from string resources, and the timeline value is interpolated as
    // text. For example, if timeline() returns 90, the line reads "<timeline label> 90 <days
    // label>".
    val timelineText = "${stringResource(R.string.text_timeline)} ${goalOverviewModel.timeline()} ${stringResource(R.string.txt_days)}"
    // Full width is added to the caller's modifier, and bold weight comes from copying the H4
    // style.
    CreateTextString(
        AlwaysOnTypography.H4(
            text = timelineText,
            modifier = modifier.fillMaxWidth(),
            color = AlwaysOnColors.N700
        ).copy(
            fontWeight = FontWeight.Bold
        )
    )
}
