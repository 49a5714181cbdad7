/*
 * Domain contract for sending one request entity and getting a response entity, with failures
 * carried in the Result.
 */
package com.drasatia.alwayson.features.chatbot.domain.abstractions

import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseEntity

interface DialogFlowRepositoryInteractor {

    suspend fun handleIntent(request: DialogFlowRequestEntity): Result<DialogFlowResponseEntity>
}
