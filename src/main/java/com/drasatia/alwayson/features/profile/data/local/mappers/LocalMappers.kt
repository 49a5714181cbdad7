/*
 * Converts profiles between the network response, the Room row and the domain model, which share
 * the same six fields.
 */
package com.drasatia.alwayson.features.profile.data.local.mappers

import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity
import com.drasatia.alwayson.features.profile.data.remote.models.ProfileResponse
import com.drasatia.alwayson.features.profile.domain.entities.Profile

/**
 * Missing optional fields become empty strings, so every response without a username maps to the
 * empty-string key and they all upsert the same row.
 */
fun mapProfileResponseToEntity(response: ProfileResponse) = ProfileEntity(
    firstName = response.firstName,
    lastName = response.lastName,
    nickName = response.nickName ?: "",
    email = response.email ?: "",
    phoneNumber = response.phoneNumber ?: "",
    username = response.username ?: ""
)


fun mapProfileEntityToProfile(entity: ProfileEntity) = Profile(
    firstName = entity.firstName,
    lastName = entity.lastName,
    nickName = entity.nickName,
    email = entity.email,
    phoneNumber = entity.phoneNumber,
    username = entity.username,
)

/**
 * Field-for-field copy, the inverse of mapProfileEntityToProfile.
 */
fun mapProfileToProfileEntity(profile: Profile) = ProfileEntity(
    firstName = profile.firstName,
    lastName = profile.lastName,
    nickName = profile.nickName,
    email = profile.email,
    phoneNumber = profile.phoneNumber,
    username = profile.username,
)
