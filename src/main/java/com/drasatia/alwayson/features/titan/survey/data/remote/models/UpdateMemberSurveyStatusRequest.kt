/*
 * Builds the request body that changes a member survey's status by pairing the status's string
 * value with an update timestamp.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models

import com.drasatia.alwayson.features.titan.survey.data.remote.MemberSurveyStatus
import java.time.OffsetDateTime
import java.time.ZoneOffset

data class UpdateMemberSurveyStatusRequest(
    val status: String,
    val updatedAt: String
) {
    companion object {
        fun fromMemberSurveyStatus(
            memberSurveyStatus: MemberSurveyStatus,
            updatedAt: String = OffsetDateTime.now(ZoneOffset.UTC).toString()
        ): UpdateMemberSurveyStatusRequest {
            return UpdateMemberSurveyStatusRequest(memberSurveyStatus.value, updatedAt)
        }
    }
}
