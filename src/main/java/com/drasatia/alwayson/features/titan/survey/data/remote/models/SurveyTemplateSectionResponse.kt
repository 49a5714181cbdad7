/*
 * Looks up this section's questions in a member survey by section id and derives its answered and
 * unanswered split, completion progress and first unanswered question from them. Each helper goes
 * through getQuestions and then the shared split utility, recomputing from whatever survey is
 * passed in, so nothing is cached between calls.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

import com.drasatia.alwayson.features.titan.survey.presentation.utils.calculateProgress
import com.drasatia.alwayson.features.titan.survey.presentation.utils.splitAnsweredAndUnansweredQuestions

data class SurveyTemplateSectionResponse(
    val id: String?,
    val surveyTemplateId: String?,
    val name: String?,
    val description: String?,
    val activeIconUrl: String?,
    val completedIconUrl: String?,
    val inactiveIconUrl: String?,
    val orderIndex: Long?,
    val createdAt: String?,
    val updatedAt: String?,
){
    fun getQuestions(
        survey: MemberSurveyResponse,
    ): List<MemberSurveyQuestionResponse> {
        // When the map has no entry for this id, an empty list is returned instead of null.
        return survey.sectionIdToQuestionsMap[id] ?: emptyList()
    }

    fun getAnsweredAndUnansweredQuestionsPair(
        survey: MemberSurveyResponse
    ): Pair<List<MemberSurveyQuestionResponse>, List<MemberSurveyQuestionResponse>> {
        val questions = getQuestions(survey)
        return splitAnsweredAndUnansweredQuestions(questions)
    }

    fun getUnansweredQuestions(
        survey: MemberSurveyResponse
    ): List<MemberSurveyQuestionResponse> {
        // Takes the second element of the pair, the unanswered list.
        return getAnsweredAndUnansweredQuestionsPair(survey).second
    }

    fun getProgress(
        survey: MemberSurveyResponse
    ): Float {
        val (answered, unanswered) = getAnsweredAndUnansweredQuestionsPair(survey)
        return calculateProgress(
            answeredQuestions = answered,
            unansweredQuestions = unanswered
        )
    }

    fun getFirstUnansweredQuestion(
        survey: MemberSurveyResponse
    ): MemberSurveyQuestionResponse? {
        // Returns null when the section has no questions or none are unanswered.
        return getUnansweredQuestions(survey).firstOrNull()
    }
}
