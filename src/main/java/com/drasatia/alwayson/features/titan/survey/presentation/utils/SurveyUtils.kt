/*
 * Sorts survey questions by orderIndex, splits them into answered and unanswered lists, and turns
 * that pair into a progress fraction through calculateProgress.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.utils

import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyResponse

internal fun splitAnsweredAndUnansweredQuestions(
    questions: List<MemberSurveyQuestionResponse>
): Pair<List<MemberSurveyQuestionResponse>, List<MemberSurveyQuestionResponse>> {
    // sortedBy is stable, so questions sharing an orderIndex keep their input order in both
    // returned lists.
    val sortedQuestions = questions.sortedBy { it.orderIndex }

    val answeredQuestions = sortedQuestions.filter { it.isAnswered() }
    val unansweredQuestions = sortedQuestions.filter { !it.isAnswered() }

    return answeredQuestions to unansweredQuestions
}

internal fun calculateProgress(
    answeredQuestions: List<MemberSurveyQuestionResponse>,
    unansweredQuestions: List<MemberSurveyQuestionResponse>
): Float {
    val total = answeredQuestions.size + unansweredQuestions.size
    // Yields a fraction from 0 to 1, so 3 answered and 1 unanswered gives 0.75, and two empty
    // lists give 0 instead of dividing by zero.
    return if (total == 0) 0f else answeredQuestions.size.toFloat() / total
}

internal fun getSurveyIncentiveValue(
    survey: MemberSurveyResponse
): String? {
    return null
}
