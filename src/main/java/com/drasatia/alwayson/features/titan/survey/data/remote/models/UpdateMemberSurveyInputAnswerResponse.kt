/*
 * Holds an answer record with numeric, text, date or choice values plus ids and timestamps; every
 * field is nullable, so any may be absent.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class UpdateMemberSurveyInputAnswerResponse(
    val numericValue: Double?,
    val textValue: String?,
    val dateValue: String?,
    val measurementTakenDate: String?,
    val answerSource: String?,
    val choices: List<String>?,
    val updatedAt: String?,
    val createdAt: String?,
    val id: String?,
    val surveyTemplateInputId: String?,
    val memberSurveyId: String?
)
