/*
 * Passes a DialogFlow request to the injected repository interactor's handleIntent and returns its
 * Result unchanged, so callers invoke the use case like a suspending function and handle success
 * or failure themselves.
 */
package com.drasatia.alwayson.features.chatbot.domain.use_cases

import com.drasatia.alwayson.features.chatbot.domain.abstractions.DialogFlowRepositoryInteractor
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseEntity
import javax.inject.Inject

class HandleIntentUseCase @Inject constructor(
    private val repository: DialogFlowRepositoryInteractor,
) {

    suspend operator fun invoke(requestEntity: DialogFlowRequestEntity): Result<DialogFlowResponseEntity> {
        return repository.handleIntent(requestEntity)
    }
}
