/*
 * Member identity and contact fields as received; every field, including dates and timestamps, is
 * a nullable string, so parsing falls to callers.
 */
package com.drasatia.alwayson.features.titan.memberprofile.data.remote.models

data class MemberProfileResponse (
    val id: String?,
    val firstName: String?,
    val preferredName: String?,
    val middleName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val email: String?,
    val phoneNumber: String?,
    val gender: String?,
    val genderIdentity: String?,
    val preferredLanguage: String?,
    val updatedAt: String?,
    val createdAt: String?,
)
