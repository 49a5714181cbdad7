/*
 * Calls the injected DialogFlowService with the project, agent and session id from
 * DialogFlowManager, and returns its raw string reply.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.data_sources

import com.drasatia.alwayson.features.chatbot.data.manager.DialogFlowManager
import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowRequestModel
import com.drasatia.alwayson.features.chatbot.data.remote.service.DialogFlowService
import javax.inject.Inject

class RemoteDataSource @Inject constructor(
    private val service: DialogFlowService
) : RemoteDataSourceInteractor {
    override suspend fun handleIntent(request: DialogFlowRequestModel): String {
        // getSession() makes an id on first use, so calls share one session until cleanSession()
        // clears it.
        return service.detectIntent(
            DialogFlowManager.project,
            DialogFlowManager.agent,
            DialogFlowManager.getSession(),
            request
        )
    }
}
