package com.drasatia.alwayson.features.settings.data.repositories

import com.drasatia.alwayson.core.legacy.LegacyManager
import com.drasatia.alwayson.core.logging.Logger
import com.drasatia.alwayson.core.utils.extensions.TAG
import com.drasatia.alwayson.features.settings.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.settings.domain.abstractions.SettingsRepositoryInteractor
import com.drasatia.alwayson.features.settings.domain.entities.Language
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSourceInteractor,
    private val legacyManager: LegacyManager
) : SettingsRepositoryInteractor {

    override suspend fun updateLanguage(
        language: Language
    ): Result<Unit> {
        // The preference is saved only after the server accepts the change. An error status or any
        // Exception skips the save and comes back as Result.failure rather than propagating.
        return try {
            val response = remoteDataSource.patchLanguage(language.LCID)
            if (!response.isSuccessful) {
                throw Exception(response.message())
            }
            legacyManager.saveLanguageSelectedIntoPrefs(language.code)
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.logError(this.TAG, e.localizedMessage)
            Result.failure(e)
        }
    }
}
