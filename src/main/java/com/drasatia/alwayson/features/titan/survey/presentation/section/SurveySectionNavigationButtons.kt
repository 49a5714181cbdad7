/*
 * Lays out the bottom bar of a survey question screen: an underlined go-back link and a primary
 * next button, each taking half the row's width. Both actions navigate to a question route built
 * from a question id, or fall back to the caller's navigateUp or to the submission screen when
 * there is no neighbouring question. Navigation options are derived from the route of the back
 * stack's current entry, so moving between questions replaces the current question entry instead
 * of stacking a new one.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse

@Composable
fun SurveySectionNavigationButtons(
    modifier: Modifier = Modifier,
    nextQuestion: MemberSurveyQuestionResponse?,
    previousQuestion: MemberSurveyQuestionResponse?,
    navController: NavHostController,
    navigateUp: () -> Unit,
) {
    val verticalPadding = modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 48.dp)
    // A blank or missing route becomes null, which leaves navOptions null, so navigation then uses
    // default options and nothing is popped.
    val lastStackEntryRoute = navController.currentBackStackEntry?.destination?.route?.takeIf { it.isNotBlank() }
    val navOptions: NavOptions? = lastStackEntryRoute?.let { route ->
        navOptions {
            // Popping up to and including the current route, then pushing the target, keeps one
            // question entry on the stack: going from question A to B leaves [..., B] rather than
            // [..., A, B].
            popUpTo(route) {
                inclusive = true
            }
            launchSingleTop = true
        }
    }
    Row(
        modifier = verticalPadding,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box and the button both use weight 1f, so they split the width left over after the
        // 16 dp spacer equally.
        Box(
            modifier = Modifier.height(IntrinsicSize.Min).weight(1f),
            contentAlignment = Alignment.Center
        ) {
            val goBackStyle = AlwaysOnTypography.H4("")
            val goBackText = stringResource(R.string.survey_go_back)
            // Starts from the H4 span style and overrides only colour, weight and decoration, so
            // the text keeps H4's size while reading as a link.
            val urlColor = goBackStyle.spanStyle.copy(
                color = AlwaysOnColors.PC600,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
            ClickableText(
                text = buildAnnotatedString {
                    withStyle(goBackStyle.paragraphStyle) {
                        withStyle(urlColor) {
                            append(goBackText)
                        }
                    }
                },
                onClick = {
                    if (previousQuestion != null) {
                        // A null id is replaced by an empty string, giving the route "question/".
                        navController.navigate(
                            "question/{questionId}".replace("{questionId}", previousQuestion.id ?: ""),
                            navOptions = navOptions,
                        )
                    } else {
                        // With no previous question, the caller's navigateUp decides where the
                        // back action leads.
                        navigateUp()
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(IntrinsicSize.Min).width(16.dp))
        AlwaysOnButtons.Primary(
            stringResource(R.string.survey_next),
            Modifier.height(IntrinsicSize.Min).weight(1f)
        ) {
            if (nextQuestion != null) {
                navController.navigate(
                    "question/{questionId}".replace("{questionId}", nextQuestion.id ?: ""),
                    navOptions = navOptions,
                )
            } else {
                // The route is read again at click time instead of reusing the value captured when
                // the row was composed.
                val routeLatest = navController.currentBackStackEntry?.destination?.route?.takeIf { it.isNotBlank() }
                // Keep the current screen on the back stack when moving to submission
                val finalNavOptions = routeLatest?.let { routeNotNull ->
                    navOptions {
                        // With inclusive set to false, only entries above the current route are
                        // popped, so the current question stays under the submission screen.
                        popUpTo(routeNotNull) {
                            inclusive = false
                        }
                        launchSingleTop = true
                    }
                }
                navController.navigate(
                    "saveAndSubmit",
                    finalNavOptions
                )
            }
        }
    }
}
