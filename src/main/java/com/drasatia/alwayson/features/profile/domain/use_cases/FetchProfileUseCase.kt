/*
 * Use case that triggers a profile fetch through the repository and passes its success-or-failure
 * Result back unchanged.
 */
package com.drasatia.alwayson.features.profile.domain.use_cases

import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor
import javax.inject.Inject

class FetchProfileUseCase @Inject constructor(
    private val repository: ProfileRepositoryInteractor
) {
    suspend operator fun invoke(): Result<Unit>{
        return repository.getProfile()
    }
}
