/*
 * Gson maps a chatbot reply onto this nested tree: the top level holds a response id, a response
 * type string and a query result, and that result holds the list of response messages. Reading a
 * reply means going from queryResult to responseMessages, then to each message's text or payload.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.models

import com.google.gson.annotations.SerializedName

data class DialogFlowResponseModel(
    @SerializedName("responseId")
    val responseId: String,
    @SerializedName("queryResult")
    val queryResult: QueryResult,
    @SerializedName("responseType")
    val responseType: String
) {

    data class QueryResult(
        @SerializedName("responseMessages")
        val responseMessages: List<ResponseMessage>
    ) {

        /**
         * Both fields are nullable, so a message may carry plain text, a payload, both or neither.
         */
        data class ResponseMessage(
            @SerializedName("text")
            val text: Text?,
            @SerializedName("payload")
            val payload: Payload?
        ) {
            /**
             * richContent is a list of lists: each outer entry is a group of rich content items. A
             * null value means the payload had no rich content.
             */
            data class Payload(
                @SerializedName("richContent")
                val richContent: List<List<RichContent>>?
            ) {
                /**
                 * type is the only non-null field here. Anchor, event, options, text and link are
                 * all nullable, and this class does not tie any of them to a given type value.
                 */
                data class RichContent(
                    @SerializedName("anchor")
                    val anchor: Anchor?,
                    @SerializedName("event")
                    val event: Event?,
                    @SerializedName("options")
                    val options: List<Option>?,
                    @SerializedName("text")
                    val text: String?,
                    @SerializedName("link")
                    val link: String?,
                    @SerializedName("type")
                    val type: String
                ) {

                    data class Anchor(
                        @SerializedName("href")
                        val href: String
                    )

                    data class Event(
                        @SerializedName("event")
                        val event: String
                    )

                    data class Option(
                        @SerializedName("text")
                        val text: String
                    )
                }
            }

            /**
             * One message can hold several text lines.
             */
            data class Text(
                @SerializedName("text")
                val text: List<String>
            )
        }
    }
}
