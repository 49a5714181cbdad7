/*
 * Holds the route patterns and argument keys shared by the survey graph, where braces mark a path
 * placeholder.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

object SurveyNavigationRoute {
    const val NAV_ARGUMENT_QUESTION_ID = "questionId"
    const val NAV_ARGUMENT_SURVEY_SECTION_ID = "surveyTemplateSectionId"
    const val INTRO_SCREEN = "intro"
    /**
     * SurveyNavigation fills this placeholder with a real question id before navigating.
     */
    const val QUESTION_SCREEN = "question/{$NAV_ARGUMENT_QUESTION_ID}"
    const val SECTION_COMPLETED_CONGRATULATIONS_SCREEN = "sectionCompletedCongratulations/{$NAV_ARGUMENT_SURVEY_SECTION_ID}"
    const val SAVE_AND_SUBMIT_SCREEN = "saveAndSubmit"
}
