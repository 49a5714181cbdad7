/*
 * Describes one selectable choice of an input, with a nullable label, translation and order index.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveyQuestionInputChoiceResponse(
    val id: String?,
    val surveyTemplateInputId: String?,
    val label: String?,
    val labelI18n: String?,
    val orderIndex: Long?
)
