/*
 * Carries a survey template's descriptive fields as received, all nullable, such as its interrupt
 * and completion texts and how many questions it requires.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

data class SurveyTemplateResponse(
    val orgId: String?,
    val type: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val interruptText: String?,
    val completionTitle: String?,
    val completionMessage: String?,
    val numberOfQuestionsRequired: Long?,
    val wellnessScoreDefinitionId: String?,
    val updatedAt: String?,
    val id: String?,
    val createdAt: String?,
)
