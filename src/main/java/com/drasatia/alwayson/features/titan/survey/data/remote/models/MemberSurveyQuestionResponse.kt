/*
 * Holds one survey question and steps to its neighbours by orderIndex within the parent survey.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveyQuestionResponse(
    val id: String?,
    val surveyTemplateSectionId: String?,
    val isMatrix: String?,
    val question: String?,
    val helpText: String?,
    val imageUrl: String?,
    val orderIndex: Long?,
    val condition: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val inputs: List<MemberSurveyQuestionInputResponse>,
) {
    /**
     * An empty inputs list yields false.
     */
    fun isAnswered(): Boolean = inputs.any { it.answer != null }

    fun findPreviousQuestion(survey: MemberSurveyResponse): MemberSurveyQuestionResponse? {
        val questionsSorted = survey.questions.sortedBy { it.orderIndex }
        // Returns null when this id matches no question or more than one.
        val current = questionsSorted.singleOrNull { q -> q.id == id } ?: return null
        // A missing orderIndex becomes -1, so the next search returns the first question with
        // index 0 or above.
        val idx = current.orderIndex ?: -1
        // Questions that share this orderIndex or have none are never returned.
        return questionsSorted.lastOrNull { q -> q.orderIndex?.let { it < idx } == true }
    }

    fun findNextQuestion(survey: MemberSurveyResponse): MemberSurveyQuestionResponse? {
        val questionsSorted = survey.questions.sortedBy { it.orderIndex }
        val current = questionsSorted.singleOrNull { q -> q.id == id } ?: return null
        val idx = current.orderIndex ?: -1
        // With indexes 1, 3, 3, 5 and current 3, the result is the question at 5.
        return questionsSorted.firstOrNull { q -> q.orderIndex?.let { it > idx } == true }
    }
}
