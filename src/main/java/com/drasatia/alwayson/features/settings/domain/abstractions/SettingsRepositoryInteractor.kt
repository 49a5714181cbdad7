/*
 * Domain contract for changing the language, with the outcome reported as a Result.
 */
package com.drasatia.alwayson.features.settings.domain.abstractions

import com.drasatia.alwayson.features.settings.domain.entities.Language

interface SettingsRepositoryInteractor {
    suspend fun updateLanguage(language: Language): Result<Unit>
}
