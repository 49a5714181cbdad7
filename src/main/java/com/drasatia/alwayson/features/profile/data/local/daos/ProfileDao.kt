/*
 * Room access for the stored profile, written by upsert and read back as a live stream.
 */
package com.drasatia.alwayson.features.profile.data.local.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    @Upsert
    suspend fun saveProfile(entity: ProfileEntity)

    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT * FROM profile_table LIMIT 1")
    fun observeProfile(): Flow<ProfileEntity?>

}
