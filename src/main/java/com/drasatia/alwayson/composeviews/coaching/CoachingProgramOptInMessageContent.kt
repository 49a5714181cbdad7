/*
 * Shows the coaching-program opt-in message body as two body-text paragraphs stacked in a column:
 * a description, then the options. Both are read from string resources and styled through
 * AlwaysOnTypography.BodyText before CreateTextString draws them.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramOptInMessageContent(modifier: Modifier = Modifier) {
    // The caller's modifier goes only on this Column, not on either paragraph.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(
                    R.string.coaching_program_opt_in_message_description
                )
            )
        )
        // The 8 dp top padding sits inside the BodyText and spaces the options text below the
        // description.
        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(
                    R.string.coaching_program_opt_in_message_options
                ),
                Modifier.padding(top = 8.dp)
            )
        )
    }
}
