/*
 * Wraps the survey template nested in a member survey response.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveySurveyResponse(
    val surveyTemplate: SurveyTemplateResponse?,
)
