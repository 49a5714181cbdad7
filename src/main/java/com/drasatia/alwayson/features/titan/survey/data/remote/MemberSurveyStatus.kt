/*
 * Survey status names as the server sends them.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote

enum class MemberSurveyStatus(val value: String) {

    AVAILABLE("Available"),
    STARTED("Started"),
    SCOREABLE("Scoreable"),
    COMPLETED("Completed"),
    RETAKE("Retake"),
    EXPIRED("Expired");

    companion object {
        /**
         * Case-sensitive exact match; null or an unknown string gives null.
         */
        fun byValue(value: String?): MemberSurveyStatus? =
            entries.singleOrNull { it.value == value }

    }

}
