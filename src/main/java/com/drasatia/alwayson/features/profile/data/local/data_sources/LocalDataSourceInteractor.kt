/*
 * Contract for local profile storage, with suspending writes and a stream of non-null profiles for
 * reads.
 */
package com.drasatia.alwayson.features.profile.data.local.data_sources

import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity

import kotlinx.coroutines.flow.Flow

interface LocalDataSourceInteractor {
    suspend fun saveProfile(entity: ProfileEntity)
    fun observeProfile(): Flow<ProfileEntity>
    suspend fun updateProfile(entity: ProfileEntity)
}
