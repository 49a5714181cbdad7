/*
 * Holds one recorded answer with separate numeric, text and date slots, all nullable; dates stay
 * unparsed strings.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveyQuestionInputAnswerResponse(
    val id: String?,
    val surveyTemplateInputId: String?,
    val numericValue: Double?,
    val textValue: String?,
    val dateValue: String?,
    val measurementTakenDate: String?,
    val answerSource: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val choices: List<String>
)
