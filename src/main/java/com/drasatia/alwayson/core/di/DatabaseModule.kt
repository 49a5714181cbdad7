/*
 * Gives Hilt one app-wide DataBase instance, opened through SQLCipher's helper factory so the file
 * on disk is encrypted.
 */
package com.drasatia.alwayson.core.di

import android.app.Application
import androidx.room.Room
import com.drasatia.alwayson.core.data.database.DataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        application: Application
    ): DataBase {
        val builder = Room.databaseBuilder(
            context = application,
            DataBase::class.java,
            DataBase.DATABASE_NAME
        )
        // SQLCipher-encrypted database
        builder.openHelperFactory(
            SupportOpenHelperFactory("<DATABASE_PASSPHRASE>".toByteArray())
        )
        // On a schema version change with no migration, Room drops and recreates the tables, so
        // stored profiles are lost instead of the open failing.
        return builder
            .fallbackToDestructiveMigration()
            .build()
    }
}
