/*
 * Renders a "resources articles" section: a heading from a string resource, then one clickable
 * bulleted line per recommended article, sorted by title. Each line is a single annotated string
 * that carries a paragraph style, a bullet span and a tagged title span. A tap is checked against
 * that tag, so only taps on the title reach the caller's callback, which receives the whole
 * article item.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.UITextStyleString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles

/**
 * With an empty list, only the heading is shown; duplicate articles each get their own line, and
 * the default callback does nothing on a tap.
 */
@Composable
fun CoachingProgramOverviewResourcesArticles(
    goalRecommendedArticles: List<GoalRecommendedArticles>,
    modifier: Modifier = Modifier,
    onArticleClick: (GoalRecommendedArticles) -> Unit = {}  // Callback for article clicks
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateTextString(
            AlwaysOnTypography.H4(
                text = stringResource(R.string.coaching_program_overview_txt_resources_articles_title)
            )
        )

        // A null title sorts as an empty string, so untitled articles come first and show as a
        // bare bullet.
        goalRecommendedArticles
            .sortedBy { it.title ?: "" } // Sort alphabetically by title
            .forEach { articles ->
                val text = buildAnnotatedString {
                    // Only this style's paragraph and span styles are read below; its text is
                    // never appended.
                    val textStyle: UITextStyleString = AlwaysOnTypography.BodyText("")
                    val paragraphStyle = textStyle.paragraphStyle
                    val bulletStyle = textStyle.spanStyle
                    // The paragraph style stays open until the second pop(), so it wraps both the
                    // bullet and the title.
                    pushStyle(paragraphStyle)
                    withStyle(
                        style = bulletStyle
                    ) {
                        // The bullet and tab sit outside the annotation, so tapping them finds no
                        // tag and triggers nothing.
                        append("•")
                        append("\t")
                    }
                    // The annotation is pushed after the bullet, so its range covers only the
                    // title text.
                    pushStringAnnotation(
                        "ARTICLE_TITLE",
                        "Article title text is clicked."
                    )
                    withStyle(
                        style = bulletStyle.copy(
                            color = AlwaysOnColors.PC600,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(articles.title ?: "")
                    }
                    // pop() is last-in-first-out: this one closes the annotation and the next
                    // closes the paragraph style, so swapping the push order would change which
                    // range each call ends.
                    pop()
                    pop()
                    toAnnotatedString()
                }

                // The tap offset is passed as both start and end, so only an annotation whose
                // range holds that character matches.
                ClickableText(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 4.dp, end = 4.dp, top = 4.dp),
                    onClick = { offset ->
                        text.getStringAnnotations(
                            tag = "ARTICLE_TITLE",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let {
                                // The callback gets the loop's own article, not the annotation's
                                // string.
                                onArticleClick(articles)
                            }
                    }
                )
            }
    }
}
