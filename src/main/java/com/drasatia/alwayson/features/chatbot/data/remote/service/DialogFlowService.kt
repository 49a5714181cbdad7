/*
 * Retrofit declaration of one suspend POST call that fills three path segments, sends a request
 * model as the body and returns the raw response body as a String.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.service

import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowRequestModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DialogFlowService {

    /**
     * An absolute URL here makes Retrofit ignore the base URL, so only the path values change
     * between calls.
     */
    @POST("https://dialogflow.cloud.google.com/v1/cx/locations/us-central1/integrations/messenger/webhook/projects/{projectId}/agents/{actorId}/sessions/{sessionId}:detectIntent")
    suspend fun detectIntent(
        @Path("projectId") projectId: String,
        @Path("actorId") actorId: String,
        @Path("sessionId") sessionId: String,
        @Body requestBody: DialogFlowRequestModel
    ): String
}
