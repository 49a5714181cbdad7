/*
 * Renders a sentence in body style followed by a bold, underlined link, and calls the caller's
 * callback only when a tap lands on the link's characters. The text is built as one annotated
 * string whose link range carries a tagged string annotation, and the click handler looks up that
 * tag at the tapped character offset.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramOverviewMessageYourCoach(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val uiTextStyleString = AlwaysOnTypography.BodyText(
        text = ""
    )

    // Copying the body span style keeps its font and size, so the link differs only in colour,
    // weight and underline.
    val linkStyle = uiTextStyleString.spanStyle.copy(
        color = AlwaysOnColors.PC600,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )

    val annotatedText = buildAnnotatedString {

        pushStyle(uiTextStyleString.paragraphStyle)
        withStyle(uiTextStyleString.spanStyle) {
            append(
                stringResource(
                    id = R.string.edit_plan_message_your_coach
                )
            )
        }

        val tag = "MESSAGE_YOUR_COACH"
        val annotation = "Message your coach text is clicked."

        // The tag must match the one searched for in the click handler, or taps on the link never
        // fire.
        pushStringAnnotation(tag, annotation)
        withStyle(linkStyle) {
            append(stringResource(id = R.string.message_your_coach))
        }

        // The first pop closes the annotation and the second closes the paragraph style; the
        // withStyle blocks pop their own styles.
        pop()
        pop()
    }

    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            // Only react when the click lands on the "message your coach" annotation
            annotatedText.getStringAnnotations(
                tag = "MESSAGE_YOUR_COACH",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->

                onClick()
            }
        },
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    )
}
