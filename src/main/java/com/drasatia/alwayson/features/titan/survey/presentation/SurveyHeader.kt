/*
 * Draws the top bar of a survey screen. A back-arrow button is pinned to the start edge, and when
 * a title is given, a bold heading is centered across the full width. The caller supplies the back
 * action and may pass a modifier, which is applied before the full-width and wrap-height rules. A
 * preview shows it with one survey type's name.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun SurveyHeader(
    title: String?,
    onBackArrowPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Both references are created on every composition; titleTextRef simply stays unused when
        // there is no title.
        val (backImageButtonRef, titleTextRef) = createRefs()
        IconButton(
            onClick = onBackArrowPressed, modifier = Modifier
                .size(48.dp)
                .constrainAs(backImageButtonRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AlwaysOnColors.PC600)
        }

        // A null title removes the text entirely, while an empty string still places a blank text.
        if (title != null) {
            CreateTextString(
                text = AlwaysOnTypography.H2(
                    style = TextStyle(fontWeight = FontWeight.Bold),
                    text = title,
                    color = AlwaysOnColors.PC600,
                    modifier = Modifier.constrainAs(titleTextRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun SurveyHeaderPreview() {
    val background = Modifier
        .wrapContentSize()
        .background(AlwaysOnColors.PC50)

    // The title comes from a string resource, so the preview needs a resource context.
    SurveyHeader(
        title = stringResource(id = SurveyType.HEALTH_ASSESSMENT.typeNameStringResourceId),
        onBackArrowPressed = {},
        modifier = background
    )

}
