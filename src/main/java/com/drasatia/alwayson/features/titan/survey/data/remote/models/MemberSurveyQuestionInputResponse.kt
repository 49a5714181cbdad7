/*
 * Describes one survey input with its numeric limits, its choices and at most one answer, nesting
 * the choice and answer models.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveyQuestionInputResponse(
    val id: String?,
    val surveyTemplateQuestionId: String?,
    val type: String?,
    val label: String?,
    val orderIndex: Long?,
    val imageUrl: String?,
    val minNumericValue: Double?,
    val maxNumericValue: Double?,
    val numericValuePrecision: Double?,
    val required: Boolean?,
    val name: String?,
    val condition: String?,
    val choices: List<MemberSurveyQuestionInputChoiceResponse>,
    val answer: MemberSurveyQuestionInputAnswerResponse?,
    val createdAt: String?,
    val updatedAt: String?
)
