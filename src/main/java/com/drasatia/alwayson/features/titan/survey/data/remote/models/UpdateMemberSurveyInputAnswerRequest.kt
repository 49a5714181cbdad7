/*
 * Builds an answer-update request from an existing input response by copying only the answer field
 * that matches the input's type. It also checks whether a request carries any value. The fields
 * are mutable vars and choices is a mutable list, so the factory creates an empty request first
 * and then fills it.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

import com.drasatia.alwayson.features.titan.survey.presentation.question.input.SurveyQuestionInputType

data class UpdateMemberSurveyInputAnswerRequest(
    var numericValue: Double? = null,
    var textValue: String? = null,
    var dateValue: String? = null,
    var measurementTakenDate: String? = null,
    var answerSource: String? = null,
    var choices: MutableList<String> = mutableListOf(),
) {
    companion object {
        fun fromExistingInputResponse(
            input: MemberSurveyQuestionInputResponse
        ): UpdateMemberSurveyInputAnswerRequest {
            // measurementTakenDate and answerSource are never set here, so they keep their null
            // defaults.
            val updateRequest = UpdateMemberSurveyInputAnswerRequest()

            // An unrecognised type gives null, which leaves every field at its default, so
            // containsNoValues returns true for the result.
            when (SurveyQuestionInputType.findByValue(input.type)) {
                SurveyQuestionInputType.DATE -> {
                    updateRequest.dateValue = input.answer?.dateValue
                }

                SurveyQuestionInputType.RADIO -> {
                    // RADIO copies a choice only when exactly one is present. Zero or several
                    // choices leave the list empty.
                    input.answer?.choices?.singleOrNull()?.let {
                        updateRequest.choices.add(it)
                    }
                }

                SurveyQuestionInputType.TEXT -> {
                    updateRequest.textValue = input.answer?.textValue
                }

                SurveyQuestionInputType.CHECKBOX -> {
                    // CHECKBOX copies every existing choice, and a null choices list leaves it
                    // empty.
                    input.answer?.choices?.let {
                        updateRequest.choices.addAll(it)
                    }
                }

                SurveyQuestionInputType.NUMERIC -> {
                    updateRequest.numericValue = input.answer?.numericValue
                }

                null -> {
                }
            }

            return updateRequest
        }

        /**
         * Blank strings count as absent, but a numericValue of 0.0 counts as a value. A request
         * holding only an answerSource is therefore not empty.
         */
        fun UpdateMemberSurveyInputAnswerRequest.containsNoValues(): Boolean {
            return this.dateValue.isNullOrBlank() &&
                    this.answerSource.isNullOrBlank() &&
                    this.choices.isEmpty() &&
                    this.textValue.isNullOrBlank() &&
                    this.numericValue == null
        }

        fun updateShouldBeIncludedInRequest(
            map: Map<String, Triple<Long, UpdateMemberSurveyInputAnswerRequest, Boolean>>
        ) {
        }
    }
}
