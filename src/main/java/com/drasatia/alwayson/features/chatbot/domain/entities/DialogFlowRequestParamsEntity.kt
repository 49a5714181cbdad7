/*
 * Holds per-user values sent with a query; every field is non-null, all text except one boolean
 * flag.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowRequestParamsEntity(
    val firstName: String,
    val id: String,
    val groupName: String,
    val planContactNumber: String,
    val planUrl: String,
    val wellnessUrl: String,
    val programName: String,
    val wellnessContactNumber: String,
    val nurseNumber: String,
    val coachingEligible: Boolean
)
