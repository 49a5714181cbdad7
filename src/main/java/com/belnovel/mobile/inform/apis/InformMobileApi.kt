package com.belnovel.mobile.inform.apis

import com.belnovel.mobile.inform.models.InformRecord
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The Inform (V2) API; the user's credentials are added by the client's authorizations.
 */
interface InformMobileApi {
    @PUT("mobile/{type}/{logId}")
    suspend fun putRecordByLogId(
        @Path("type") type: String,
        @Path("logId") logId: String,
        @Body record: InformRecord
    ): Response<InformRecord>
}
