/*
 * Contract that the profile use cases call to fetch, observe and update the profile.
 */
package com.drasatia.alwayson.features.profile.domain.abstraction

import com.drasatia.alwayson.features.profile.domain.entities.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepositoryInteractor {
    /**
     * Result carries only success or failure; the profile itself is read through observeProfile.
     */
    suspend fun getProfile():Result<Unit>
    fun observeProfile():Flow<Profile>
    suspend fun updateProfile(profile: Profile):Result<Unit>
}
