/*
 * Shows the coaching-program opt-in title from a string resource in H3 style; the caller's
 * modifier is passed into the H3 value, not wrapped around CreateTextString.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramOptInMessageTitle(modifier: Modifier = Modifier) {
    CreateTextString(
        AlwaysOnTypography.H3(
            stringResource(
                R.string.coaching_program_opt_in_message_title
            ), modifier
        )
    )
}
