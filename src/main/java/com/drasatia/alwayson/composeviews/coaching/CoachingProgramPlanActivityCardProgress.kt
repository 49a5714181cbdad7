/*
 * Shows a progress indicator stacked above one line of small text, both read from a single
 * progress item and placed with ConstraintLayout.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramPlanActivityItemProgress
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramPlanActivityCardProgress(
    modifier: Modifier = Modifier,
    progress: CoachingProgramPlanActivityItemProgress
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (
            progressBar,
            progressBarInfo
        ) = createRefs()

        // The percentage goes through toFloat with no scaling or clamping, so 40 arrives as 40f.
        CoachingProgramPlanActivityCardProgressIndicator(
            modifier = Modifier.constrainAs(progressBar) {
                // Indicator bottom and text top link to each other, chaining both children
                // vertically inside the parent.
                bottom.linkTo(progressBarInfo.top)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }, progress = progress.currentProgressPercentage.toFloat()
        )

        CreateTextString(text = AlwaysOnTypography.SmallText(
            text = progress.progressBarInfo,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(progressBarInfo) {
                    bottom.linkTo(parent.bottom)
                    // The text spans the indicator's bounds, not the parent's, so fillMaxWidth
                    // matches the indicator's width.
                    start.linkTo(progressBar.start)
                    end.linkTo(progressBar.end)
                    top.linkTo(progressBar.bottom)
                },
            maxLines = 1
        ))
    }
}
