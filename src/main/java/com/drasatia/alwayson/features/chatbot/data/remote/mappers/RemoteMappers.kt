/*
 * Converts chatbot data between domain entities and remote models in both directions. On the way
 * out, mapFlowRequestEntityToModel builds the request from the query mapper and the params mapper.
 * On the way back, mapFlowResponseModelToEntity drops null messages and passes the rest to the
 * list mapper. That mapper flattens each message's text lines and rich content into separate
 * message entities. mapCompanionAttributesModelToEntity chooses setting blocks by a substring of
 * their definition and fills in defaults for anything missing.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.mappers

import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowRequestModel
import com.drasatia.alwayson.features.chatbot.data.remote.models.DialogFlowResponseModel
import com.drasatia.alwayson.features.chatbot.data.remote.models.WellnessCompanionAttributes
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestParamsEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestQueryEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseMessageEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponseMessageEntityList
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowResponsePayloadEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.WellnessCompanionEntity

fun mapFlowRequestEntityToModel(entity: DialogFlowRequestEntity): DialogFlowRequestModel =
    DialogFlowRequestModel(
        queryInput = mapFlowRequestQueryEntityToModel(entity.queryEntity),
        queryParams = mapFlowRequestParamsEntityToModel(entity.paramsEntity),
    )

/**
 * An empty string becomes a null field. For example, queryText "hi" with event "" gives a text
 * input and no event. If both strings are set, both fields are sent.
 */
fun mapFlowRequestQueryEntityToModel(entity: DialogFlowRequestQueryEntity): DialogFlowRequestModel.QueryInput =
    DialogFlowRequestModel.QueryInput(
        text = if (entity.queryText.isEmpty())
            null
        else
            DialogFlowRequestModel.QueryInput.TextInput(entity.queryText),
        event = if (entity.event.isNotEmpty())
            DialogFlowRequestModel.QueryInput.Event(entity.event)
        else
            null,
        languageCode = entity.languageCode,
    )

/**
 * Copies the flat params entity into the nested member, tenant and programComponents shape, with
 * no values changed.
 */
fun mapFlowRequestParamsEntityToModel(entity: DialogFlowRequestParamsEntity): DialogFlowRequestModel.QueryParams =
    DialogFlowRequestModel.QueryParams(
        parameters = DialogFlowRequestModel.QueryParams.Parameters(
            member = DialogFlowRequestModel.QueryParams.Parameters.Member(
                firstName = entity.firstName,
                id = entity.id,
            ),
            tenant = DialogFlowRequestModel.QueryParams.Parameters.Tenant(
                groupName = entity.groupName,
                wellnessContactNumber = entity.wellnessContactNumber,
                nurseNumber = entity.nurseNumber,
                wellnessUrl = entity.wellnessUrl,
                programName = entity.programName,
                planUrl = entity.planUrl,
                planContactNumber = entity.planContactNumber,
            ),
            programComponents = DialogFlowRequestModel.QueryParams.Parameters.ProgramComponents(
                coaching = DialogFlowRequestModel.QueryParams.Parameters.ProgramComponents.Coaching(
                    eligible = entity.coachingEligible,
                )
            )
        )
    )

/**
 * filterNotNull removes null entries before mapping, so the result may hold fewer messages than
 * the response. The order of the remaining messages is kept.
 */
fun mapFlowResponseModelToEntity(model: DialogFlowResponseModel): DialogFlowResponseEntity =
    DialogFlowResponseEntity(
        responseMessages = mapFlowResponseMessageModelToEntityList(
            model.queryResult.responseMessages.filterNotNull()
        )
    )

fun mapFlowResponseMessageModelToEntityList(modelList: List<DialogFlowResponseModel.QueryResult.ResponseMessage>): List<DialogFlowResponseMessageEntityList> =
    modelList.map {
        mapFlowResponseMessageModelToEntity(it)
    }

/**
 * Each produced entity has exactly one of text or payload set. Text lines come first, then rich
 * content. For example, two text lines plus one row of three contents give five entities, with the
 * two texts first.
 */
fun mapFlowResponseMessageModelToEntity(model: DialogFlowResponseModel.QueryResult.ResponseMessage): DialogFlowResponseMessageEntityList =
    DialogFlowResponseMessageEntityList(
        messages = buildList {
            model.text?.text?.forEach {
                add(
                    DialogFlowResponseMessageEntity(
                        text = it,
                        payload = null
                    )
                )
            }
            // richContent is a list of rows. The inner loop flattens the rows in order. href
            // prefers the anchor's href and falls back to link when the anchor or its href is
            // null.
            model.payload?.richContent?.forEach {
                it.forEach { content ->
                    add(
                        DialogFlowResponseMessageEntity(
                            text = null,
                            payload = DialogFlowResponsePayloadEntity(
                                href = content.anchor?.href ?: content.link,
                                event = content.event?.event,
                                options = content.options?.map { option ->
                                    option.text
                                },
                                text = content.text,
                                type = content.type
                            )
                        )
                    )
                }
            }
        }
    )

/**
 * With a null model, or with no matching blocks, companionEnabled is false, every string field is
 * empty, and groupUrl gets the fixed default URL.
 */
fun mapCompanionAttributesModelToEntity(model: WellnessCompanionAttributes?): WellnessCompanionEntity {
    // Takes the first setting whose definition contains "Settings". The match is case-sensitive,
    // and a null definition never matches.
    val wellnessSettings = model?.settings?.find {
        it.settingDefinition?.contains("Settings") ?: false
    }
    // This block's attributes are taken at once, while the settings block is kept whole and its
    // attributes are read field by field below.
    val wellnessInformation = model?.settings?.find {
        it.settingDefinition?.contains("Information") ?: false
    }?.attributes
    return WellnessCompanionEntity(
        companionEnabled = wellnessSettings?.attributes?.companionEnabled ?: false,
        groupName = wellnessInformation?.groupName ?: "",
        programName = wellnessInformation?.programName ?: "",
        groupUrl = wellnessInformation?.groupUrl ?: "https://www.wellness-portal.example",
        groupPhone = wellnessInformation?.groupPhone ?: "",
        callInPhone = wellnessSettings?.attributes?.callInPhone ?: "",
        nursePhone = wellnessSettings?.attributes?.nursePhone ?: "",
    )
}
