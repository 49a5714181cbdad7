/*
 * Abstracts the suspend call that sends a request model and returns a string reply.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.data_sources

import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowRequestModel

interface RemoteDataSourceInteractor {
    suspend fun handleIntent(request: DialogFlowRequestModel): String
}
