/*
 * Invokable use case that passes a language to the repository and returns its Result unchanged.
 * With the bound SettingsRepository, success means the server accepted the change and the code was
 * saved.
 */
package com.drasatia.alwayson.features.settings.domain.use_cases

import com.drasatia.alwayson.features.settings.domain.abstractions.SettingsRepositoryInteractor
import com.drasatia.alwayson.features.settings.domain.entities.Language
import javax.inject.Inject

class UpdateLanguageUseCase @Inject constructor(
    private val repository: SettingsRepositoryInteractor
) {
    suspend operator fun invoke(
        language: Language
    ): Result<Unit> {
        return repository.updateLanguage(
            language = language
        )
    }
}
