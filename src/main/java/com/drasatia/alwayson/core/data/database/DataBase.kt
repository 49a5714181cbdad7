/*
 * Room database, encrypted through SQLCipher in DatabaseModule, holding the single ProfileEntity
 * table; Room generates profileDao, and DATABASE_NAME names the file.
 */
package com.drasatia.alwayson.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drasatia.alwayson.features.profile.data.local.daos.ProfileDao
import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity

@Database(
    entities = [ProfileEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DataBase() : RoomDatabase() {
    abstract val profileDao: ProfileDao

    companion object {
        const val DATABASE_NAME = "AlwaysOnDatabase"
    }
}
