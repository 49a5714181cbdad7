/*
 * Builds the survey's Compose navigation graph of four screens, starting at the intro route and
 * passing every screen the same survey id and up-navigation callback. The question and
 * section-completed routes each read one string path argument that defaults to empty, and they
 * render nothing when it is blank. After a successful submit, the save screen builds a question
 * route for the survey's first question. It navigates there, drops the intro entry and everything
 * above it, then hands the submit result string to openWellnessScore.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.INTRO_SCREEN
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.NAV_ARGUMENT_QUESTION_ID
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.NAV_ARGUMENT_SURVEY_SECTION_ID
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.QUESTION_SCREEN
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.SAVE_AND_SUBMIT_SCREEN
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyNavigationRoute.SECTION_COMPLETED_CONGRATULATIONS_SCREEN
import com.drasatia.alwayson.features.titan.survey.presentation.question.SurveyQuestionScreen
import com.drasatia.alwayson.features.titan.survey.presentation.section.SurveySectionCompletedCongratulationsScreen

@Composable
fun SurveyNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    surveyId: String,
    navigateUp: () -> Unit,
    openWellnessScore: (String) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = INTRO_SCREEN,
        modifier = modifier.fillMaxSize(),
    ) {
        composable(INTRO_SCREEN) {
            SurveyIntroScreen(
                navController = navController,
                surveyId = surveyId,
                navigateUp = navigateUp,
            )
        }
        composable(
            route = QUESTION_SCREEN,
            arguments = listOf(navArgument(NAV_ARGUMENT_QUESTION_ID) {
                type = NavType.StringType
                // With an empty default the destination still resolves when no id is given, and
                // the blank check below turns that case into an empty screen.
                defaultValue = ""
            })
        ) { navBackStackEntry ->
            navBackStackEntry.arguments?.getString(NAV_ARGUMENT_QUESTION_ID)?.let {
                // A blank id shows nothing here rather than opening a question screen with no
                // question to load.
                if (it.isNotBlank()) {
                    SurveyQuestionScreen(
                        navController = navController,
                        surveyId = surveyId,
                        questionId = it,
                        navigateUp = navigateUp
                    )
                }
            }
        }
        composable(
            route = SECTION_COMPLETED_CONGRATULATIONS_SCREEN,
            arguments = listOf(navArgument(NAV_ARGUMENT_SURVEY_SECTION_ID) {
                type = NavType.StringType
                defaultValue = ""
            })
        ) { navBackStackEntry ->
            navBackStackEntry.arguments?.getString(NAV_ARGUMENT_SURVEY_SECTION_ID)?.let {
                if (it.isNotBlank()) {
                    SurveySectionCompletedCongratulationsScreen(
                        surveyId = surveyId,
                        surveyTemplateSectionId = it,
                        navController = navController,
                        navigateUp = navigateUp
                    )
                }
            }
        }
        composable(SAVE_AND_SUBMIT_SCREEN) {

            // The view model comes from Hilt and is scoped to this back stack entry, so it lasts
            // as long as the submit screen does.
            val surveyViewModel: SurveyViewModel = hiltViewModel()
            // The survey stays null until the LiveData emits, so a submit that finishes first
            // yields an empty question id below.
            val survey by surveyViewModel.getMemberSurvey(surveyId).observeAsState()

            SurveySaveAndSubmitScreen(
                surveyId = surveyId,
                navigateUp = navigateUp,
                onSuccessfulSubmit = {
                    val destination = QUESTION_SCREEN.replace(
                        oldValue = "{$NAV_ARGUMENT_QUESTION_ID}",
                        newValue = survey?.questions?.firstOrNull()?.id.orEmpty(),
                    )
                    navController.navigate(destination) {
                        // This stops a second copy of the question screen from stacking up if it
                        // is already on top.
                        launchSingleTop = true
                        // With inclusive set, the intro entry and every survey screen above it
                        // leave the back stack, so going back cannot reach the submit screen
                        // again.
                        popUpTo(INTRO_SCREEN) {
                            inclusive = true
                        }
                    }
                    openWellnessScore(it)
                },
            )
        }
    }
}
