/*
 * Wraps the profile DAO, passing writes through and hiding the empty-table state from readers.
 */
package com.drasatia.alwayson.features.profile.data.local.data_sources

import com.drasatia.alwayson.features.profile.data.local.daos.ProfileDao
import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class LocalDataSource @Inject constructor(
    private val dao: ProfileDao
): LocalDataSourceInteractor {

    override suspend fun saveProfile(entity: ProfileEntity) {
        dao.saveProfile(entity)
    }

    /**
     * Drops nulls, so collectors wait until a row exists.
     */
    override fun observeProfile(): Flow<ProfileEntity> {
        return dao.observeProfile().filterNotNull()
    }

    /**
     * Shares the upsert with saveProfile, so a new username adds a row instead of changing one.
     */
    override suspend fun updateProfile(entity: ProfileEntity) {
        dao.saveProfile(entity)
    }
}
