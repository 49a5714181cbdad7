/*
 * Handles one request by mapping the domain entity to a remote model, passing it to the remote
 * data source and parsing the returned string. It removes a prefix, parses the text with Gson into
 * a response model and maps that model back to a domain entity. Each exception is logged and
 * returned as Result.failure, so callers never see a throw.
 */
package com.drasatia.alwayson.features.chatbot.data.repository

import com.google.gson.Gson
import com.drasatia.alwayson.core.logging.Logger
import com.drasatia.alwayson.core.utils.extensions.TAG
import com.drasatia.alwayson.features.chatbot.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.chatbot.data.remote.mappers.mapFlowRequestEntityToModel
import com.drasatia.alwayson.features.chatbot.data.remote.mappers.mapFlowResponseModelToEntity
import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowResponseModel
import com.drasatia.alwayson.features.chatbot.domain.abstractions.DialogFlowRepositoryInteractor
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseEntity
import javax.inject.Inject

class DialogFlowRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSourceInteractor
) : DialogFlowRepositoryInteractor {

    override suspend fun handleIntent(request: DialogFlowRequestEntity): Result<DialogFlowResponseEntity> {
        return try {
            val requestModel = mapFlowRequestEntityToModel(request)
            val response = remoteDataSource.handleIntent(requestModel)

            // The inner try covers only parsing; the outer one covers mapping and the network
            // call, and both fail the same way.
            try {
                // Strip the anti-JSON-hijacking prefix before parsing
                val trimmedResponse: String = response.removePrefix(")]}'")
                val gson = Gson()
                val flowResponseModel =
                    gson.fromJson(trimmedResponse, DialogFlowResponseModel::class.java)
                // Gson returns null for empty input, so the !! turns an empty body into an
                // exception caught just below.
                Result.success(mapFlowResponseModelToEntity(flowResponseModel!!))

            } catch (e: Exception) {
                Logger.logError(TAG, e.localizedMessage)
                Result.failure(exception = e)
            }
        } catch (e: Exception) {
            Logger.logError(TAG, e.localizedMessage)
            Result.failure(exception = e)
        }
    }

}
