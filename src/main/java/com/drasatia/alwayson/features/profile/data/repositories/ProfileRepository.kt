/*
 * Keeps the profile in sync between the account info endpoint and local storage, and copies a
 * display name into legacy preferences. getProfile fetches from the server, maps the result to an
 * entity, stores the display name, then saves locally. updateProfile sends the change first and
 * writes locally only after the server accepts it. observeProfile reads only from local storage,
 * so it picks up new data after either call succeeds. Both write paths log any Exception and
 * return Result.failure instead of throwing.
 */
package com.drasatia.alwayson.features.profile.data.repositories

import com.drasatia.alwayson.core.legacy.LegacyManager
import com.drasatia.alwayson.core.logging.Logger
import com.drasatia.alwayson.core.utils.extensions.TAG
import com.drasatia.alwayson.features.profile.data.local.data_sources.LocalDataSourceInteractor
import com.drasatia.alwayson.features.profile.data.local.mappers.mapProfileEntityToProfile
import com.drasatia.alwayson.features.profile.data.local.mappers.mapProfileResponseToEntity
import com.drasatia.alwayson.features.profile.data.local.mappers.mapProfileToProfileEntity
import com.drasatia.alwayson.features.profile.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.profile.data.remote.mappers.mapProfileToResponse
import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor
import com.drasatia.alwayson.features.profile.domain.entities.Profile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSourceInteractor,
    private val localDataSource: LocalDataSourceInteractor,
    private val legacyManager: LegacyManager
) : ProfileRepositoryInteractor {

    override suspend fun getProfile(): Result<Unit> {
        return try {
            val response = remoteDataSource.getAccountInfo()
            val profileEntity = mapProfileResponseToEntity(response)
            // The display name falls back to the first name when the nickname is empty, so an
            // empty nickname stores the first name.
            if (profileEntity.nickName.isEmpty()) {
                legacyManager.storeDisplayNameInPreferences(profileEntity.firstName)
            } else {
                legacyManager.storeDisplayNameInPreferences(profileEntity.nickName)
            }
            localDataSource.saveProfile(profileEntity)
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.logError(TAG, e.localizedMessage)
            Result.failure(e)
        }
    }

    /**
     * Emits a mapped domain profile for each entity the local source emits and never calls the
     * network.
     */
    override fun observeProfile(): Flow<Profile> {
        return localDataSource.observeProfile().map(::mapProfileEntityToProfile)
    }

    override suspend fun updateProfile(profile: Profile): Result<Unit> {
        val request = mapProfileToResponse(profile)
        return try {
            val response = remoteDataSource.updateAccountInfo(request)
            // A Response<Unit> does not throw on HTTP errors, so a non-2xx status is turned into
            // an exception here, which reaches the failure path before any local write.
            if (!response.isSuccessful) {
                throw Exception(response.message())
            }
            val profileEntity = mapProfileToProfileEntity(profile)
            if (profileEntity.nickName.isEmpty()) {
                legacyManager.storeDisplayNameInPreferences(profileEntity.firstName)
            } else {
                legacyManager.storeDisplayNameInPreferences(profileEntity.nickName)
            }
            localDataSource.updateProfile(profileEntity)
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.logError(TAG, e.localizedMessage)
            Result.failure(e)
        }
    }
}
