/*
 * Pairs the query and parameter entities that make up one request.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowRequestEntity(
    val queryEntity: DialogFlowRequestQueryEntity,
    val paramsEntity: DialogFlowRequestParamsEntity
)
