/*
 * Shows one fixed line from R.string.coaching_program_txt_to_be_tobacco_free as medium-weight body
 * text, using no goal data.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramOverviewYourQuitTobaccoGoals(
    modifier: Modifier = Modifier) {
    // The caller's modifier is extended to fill the available width and wrap its height, so the
    // line spans its container.
    CreateTextString(
        text = AlwaysOnTypography.BodyText(
            stringResource(id = R.string.coaching_program_txt_to_be_tobacco_free),
            modifier = modifier.fillMaxWidth(). wrapContentHeight()
        ).copy(fontWeight = FontWeight.Medium)
    )
}
