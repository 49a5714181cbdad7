/*
 * Shows a row with an underlined "go back" link and a primary "next" button for one survey
 * question, and moves between the survey's navigation routes. Going back happens directly on
 * click: it looks up the previous question and either opens its route in place of the current
 * entry or calls navigateUp. Going forward is two-step: the button only calls onNextClicked, and
 * navigation runs later, once updateSuccessful emits true while this composable is in composition.
 * Forward navigation leads to save-and-submit at the end of the survey, to a section-completed
 * screen when the section changes, or else to the next question.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question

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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyResponse

@Composable
fun SurveyQuestionNavigationButtons(
    response: MemberSurveyResponse?,
    question: MemberSurveyQuestionResponse,
    navController: NavHostController,
    navigateUp: () -> Unit,
    onNextClicked: () -> Unit,
    modifier: Modifier = Modifier,
    updateSuccessful: MutableLiveData<Boolean>
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer below lives as long as the effect, which is keyed only on the LiveData,
    // lifecycle owner and nav controller; these updated-state holders let it read the latest
    // response and question without re-registering each time they change.
    val currentResponse by rememberUpdatedState(response)
    val currentQuestion by rememberUpdatedState(question)
    DisposableEffect(updateSuccessful, lifecycleOwner, navController) {
        val observer = Observer<Boolean> { isSuccessful ->
            if (isSuccessful) {
                // When update was successful, navigate to the next question
                navigateOnQuestionNext(currentResponse, currentQuestion, navController)
                // Resetting to false makes each true act once; an observer registered later
                // receives the current value, and a leftover true would navigate again.
                updateSuccessful.postValue(false)
            }
        }
        // Tying the observer to the lifecycle owner means LiveData delivers values only while that
        // owner is at least started; onDispose unregisters it when the composable leaves or a key
        // changes.
        updateSuccessful.observe(lifecycleOwner, observer)
        onDispose { updateSuccessful.removeObserver(observer) }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            ClickableText(
                text = buildAnnotatedString {
                    val textStyle = AlwaysOnTypography.H4("")
                    // The H4 paragraph style is pushed by hand and closed by pop() below, while
                    // withStyle pushes and pops its own bold, underlined span.
                    pushStyle(textStyle.paragraphStyle)
                    withStyle(
                        style = textStyle.spanStyle.copy(
                            color = AlwaysOnColors.PC600,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(R.string.survey_go_back))
                    }
                    pop()
                },
                onClick = {
                    navigateOnQuestionBack(response, question, navController, navigateUp)
                }
            )
        }
        Spacer(
            Modifier
                .height(IntrinsicSize.Min)
                .width(16.dp)
        )
        // This button never navigates by itself; forward navigation waits for updateSuccessful to
        // become true.
        AlwaysOnButtons.Primary(
            stringResource(R.string.survey_next),
            Modifier
                .height(IntrinsicSize.Min)
                .weight(1f),
            onClick = {
                onNextClicked()
            }
        )
    }
}

/**
 * Opens the previous question, replacing the current entry, or falls back to navigateUp when there
 * is no survey or no earlier question.
 */
private fun navigateOnQuestionBack(
    survey: MemberSurveyResponse?,
    currentQuestion: MemberSurveyQuestionResponse,
    navController: NavHostController,
    navigateUp: () -> Unit
) {
    val destination = "question/{questionId}"
    // A null survey skips the lookup, so previousQuestionId is null and the navigateUp branch is
    // taken.
    val previousQuestion = survey?.let {
        currentQuestion.findPreviousQuestion(it)
    }
    val previousQuestionId = previousQuestion?.id
    if (previousQuestionId == null) {
        navigateUp()
    } else {
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        // Popping the current route inclusively removes this question's entry before the previous
        // one is pushed, so moving back and forth does not stack entries. With a null or blank
        // route, no options are passed and the destination is pushed on top.
        val options = if (currentRoute.isNullOrBlank()) null else navOptions {
            popUpTo(currentRoute) {
                inclusive = true
            }
            launchSingleTop = true
        }
        // For example, a previousQuestionId of "q7" gives "question/q7".
        val encodedDestination = destination.replace("{questionId}", previousQuestionId)
        navController.navigate(encodedDestination, options)
    }
}

private fun navigateOnQuestionNext(survey: MemberSurveyResponse?, currentQuestion: MemberSurveyQuestionResponse, navController: NavHostController) {
    val questionDestination = "question/{questionId}"
    val sectionCompletedDestination = "sectionCompletedCongratulations/{surveyTemplateSectionId}"
    val nextQuestion = survey?.let {
        currentQuestion.findNextQuestion(
            it
        )
    }
    val nextQuestionId = nextQuestion?.id
    if (nextQuestionId == null) {
        // We're at the end, so go to the save and submit screen
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        // Unlike the other branches, inclusive is false, so the last question stays on the back
        // stack beneath saveAndSubmit.
        val options = if (currentRoute.isNullOrBlank()) null else navOptions {
            popUpTo(currentRoute) {
                inclusive = false
            }
            launchSingleTop = true
        }
        navController.navigate("saveAndSubmit", options)
    } else {
        // nextQuestion is non-null here because its id is non-null. Example: if the current
        // question is in section "A" and the next one is in "B", the route is
        // "sectionCompletedCongratulations/A", which carries the finished section's id rather than
        // the next question's id.
        val encodedDestination = if (currentQuestion.surveyTemplateSectionId != nextQuestion.surveyTemplateSectionId) {
            // Go to the "Congratulations Section has been completed!" screen
            sectionCompletedDestination.replace("{surveyTemplateSectionId}", currentQuestion.surveyTemplateSectionId.orEmpty())
        } else {
            // Go to next question
            questionDestination.replace("{questionId}", nextQuestionId)
        }
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        // As with back navigation, the current question's entry is popped inclusively, so the new
        // screen takes its place on the back stack.
        val options = if (currentRoute.isNullOrBlank()) null else navOptions {
            popUpTo(currentRoute) {
                inclusive = true
            }
            launchSingleTop = true
        }
        navController.navigate(encodedDestination, options)
    }
}
