/*
 * Builds the update request body from a domain profile by copying all six fields, with nothing
 * renamed or dropped.
 */
package com.drasatia.alwayson.features.profile.data.remote.mappers

import com.drasatia.alwayson.features.profile.data.remote.models.ProfileResponse
import com.drasatia.alwayson.features.profile.domain.entities.Profile

fun mapProfileToResponse(profile: Profile) = ProfileResponse(
    firstName = profile.firstName,
    lastName = profile.lastName,
    nickName = profile.nickName,
    email = profile.email,
    phoneNumber = profile.phoneNumber,
    username = profile.username
)
