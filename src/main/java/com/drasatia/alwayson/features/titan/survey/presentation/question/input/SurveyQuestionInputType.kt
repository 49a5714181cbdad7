/*
 * Lists the survey input kinds, each tied to its exact wire string.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input

enum class SurveyQuestionInputType(val value: String) {
    DATE("Date"),
    RADIO("Radio"),
    TEXT("Text"),
    CHECKBOX("Checkbox"),
    NUMERIC("Numeric");
    companion object {
        /**
         * Matching is exact and case-sensitive, so a null or unknown value returns null.
         */
        fun findByValue(value: String? = null) = values().singleOrNull { it.value == value }
    }
}
