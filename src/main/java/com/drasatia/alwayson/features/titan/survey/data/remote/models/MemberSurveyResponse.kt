/*
 * Holds one member's survey with its sections and questions, and derives views from the question
 * list on each read, caching nothing. The answered/unanswered split feeds both the next-question
 * lookup and progress, while sections and questions are joined by section id.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

import com.drasatia.alwayson.features.titan.survey.presentation.utils.calculateProgress
import com.drasatia.alwayson.features.titan.survey.presentation.utils.splitAnsweredAndUnansweredQuestions

data class MemberSurveyResponse(
    val surveyId: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val sections: List<SurveyTemplateSectionResponse>,
    val questions: List<MemberSurveyQuestionResponse>,
    val id: String?,
    val memberId: String?,
    val status: String?,
    val wellnessScoreDefinitionId: String?,
    val survey: MemberSurveySurveyResponse?,
) {
    val answeredAndUnansweredQuestionsPair: Pair<List<MemberSurveyQuestionResponse>, List<MemberSurveyQuestionResponse>>
        get() = splitAnsweredAndUnansweredQuestions(questions)

    val answeredQuestions: List<MemberSurveyQuestionResponse>
        get() = answeredAndUnansweredQuestionsPair.first

    val unansweredQuestions: List<MemberSurveyQuestionResponse>
        get() = answeredAndUnansweredQuestionsPair.second

    // First unanswered question ordered after the last answered one
    val firstUnansweredQuestion: MemberSurveyQuestionResponse?
        get() {
            // This is the last answered question in list order, not the highest index. It is null
            // when nothing is answered or that question lacks an orderIndex, and then the first
            // unanswered question is used.
            val lastAnsweredOrderIndex = answeredQuestions.lastOrNull()?.orderIndex

            return if (lastAnsweredOrderIndex != null) {
                // Answered 1, 2 with unanswered 0, 3 gives the question at 3; unanswered questions
                // lacking an orderIndex are skipped.
                unansweredQuestions.firstOrNull { it.orderIndex != null && it.orderIndex > lastAnsweredOrderIndex }
            } else {
                unansweredQuestions.firstOrNull()
            }
        }

    val progress: Float
        get() = calculateProgress(answeredQuestions, unansweredQuestions)

    /**
     * Sections without an id are dropped; each id keys its questions sorted by orderIndex (nulls
     * first), in section order, with an empty list if none match.
     */
    val sectionIdToQuestionsMap: Map<String, List<MemberSurveyQuestionResponse>>
        get() = sections.mapNotNull { it.id }.let { sectionIds ->
            buildMap {
                sectionIds.forEach { sectionId ->
                    questions.filter { it.surveyTemplateSectionId == sectionId }.sortedBy { it.orderIndex }
                        .let { questions ->
                            put(sectionId, questions)
                        }
                }
            }
        }
}
