/*
 * Describes a JSON request body as nested data classes, with each wire key fixed by its
 * @SerializedName annotation rather than the Kotlin property name. The top level pairs a
 * QueryInput, which holds the user's text or a named event plus a language code, with QueryParams,
 * whose "parameters" object carries member, tenant and coaching details.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.models

import com.google.gson.annotations.SerializedName

data class DialogFlowRequestModel(
    @SerializedName("queryInput")
    val queryInput: QueryInput,
    @SerializedName("queryParams")
    val queryParams: QueryParams
 ) {

    /**
     * Both text and event are nullable, so a caller can fill either one; with default Gson
     * settings a null field is left out of the JSON.
     */
    data class QueryInput(
        @SerializedName("text")
        val text: TextInput?,
        @SerializedName("event")
        val event: Event?,
        @SerializedName("languageCode")
        val languageCode: String?
    ) {
        data class TextInput(
            @SerializedName("text")
            val text: String,
        )

        data class Event(
            @SerializedName("event")
            val event: String,
        )
    }

    data class QueryParams(
        @SerializedName("parameters")
        val parameters: Parameters
    ) {
        data class Parameters(
            @SerializedName("member")
            val member: Member,
            @SerializedName("tenant")
            val tenant: Tenant,
            @SerializedName("programComponents")
            val programComponents: ProgramComponents
        ) {
            data class Member(
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("id")
                val id: String
            )

            data class ProgramComponents(
                @SerializedName("coaching")
                val coaching: Coaching
            ){
                /**
                 * Serializes as the nested boolean path programComponents.coaching.eligible.
                 */
                data class Coaching(
                    @SerializedName("eligible")
                    val eligible: Boolean
                )
            }

            /**
             * Two keys differ from their property names: groupName is sent as "name" and
             * nurseNumber as "nurseLineNumber", so renaming these properties leaves the JSON
             * unchanged.
             */
            data class Tenant(
                @SerializedName("name")
                val groupName: String,

                @SerializedName("planContactNumber")
                val planContactNumber: String,

                @SerializedName("nurseLineNumber")
                val nurseNumber: String,

                @SerializedName("planUrl")
                val planUrl: String,

                @SerializedName("programName")
                val programName: String,

                @SerializedName("wellnessUrl")
                val wellnessUrl: String,

                @SerializedName("wellnessContactNumber")
                val wellnessContactNumber: String
            )
        }
    }


}
