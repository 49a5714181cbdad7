/*
 * Use case exposing the repository's profile stream; it is not a suspend function because it only
 * returns the Flow, and values arrive when the caller collects it.
 */
package com.drasatia.alwayson.features.profile.domain.use_cases

import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor
import com.drasatia.alwayson.features.profile.domain.entities.Profile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveProfileUseCase @Inject constructor(
    private val repository: ProfileRepositoryInteractor
) {
    operator fun invoke():Flow<Profile>{
        return repository.observeProfile()
    }
}
