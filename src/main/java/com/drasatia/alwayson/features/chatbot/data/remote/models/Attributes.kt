/*
 * Holds program and group contact attributes read from JSON, where Gson maps the service's
 * capitalized keys onto these properties through @SerializedName.
 */
package com.drasatia.alwayson.features.chatbot.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only companionEnabled is nullable, so a missing EnableWellnessCompanion key leaves it null.
 */
data class Attributes(
    @SerializedName("EnableWellnessCompanion")
    var companionEnabled: Boolean?,
    @SerializedName("GroupName")
    var groupName: String,
    @SerializedName("ProgramExternalName")
    var programName: String,
    @SerializedName("GroupURL")
    var groupUrl: String,
    @SerializedName("GroupPhoneNo")
    var groupPhone: String,
    @SerializedName("PSCallInPhoneNo")
    var callInPhone: String,
    @SerializedName("SpeakToANursePhone")
    var nursePhone: String
)
