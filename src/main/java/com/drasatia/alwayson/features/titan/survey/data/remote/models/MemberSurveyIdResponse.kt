/*
 * Carries one survey id that may be null, so callers must handle absence.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class MemberSurveyIdResponse(val surveyId: String?)
