/*
 * Holds companion settings: an enable flag plus group, program, URL and phone strings, all
 * non-null.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class WellnessCompanionEntity (
    var companionEnabled: Boolean,
    var groupName: String,
    var programName: String,
    var groupUrl: String,
    var groupPhone: String,
    var callInPhone: String,
    var nursePhone: String,

)
