/*
 * Use case that sends an edited Profile to the repository and returns its Result, so callers can
 * tell whether the update succeeded.
 */
package com.drasatia.alwayson.features.profile.domain.use_cases

import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor
import com.drasatia.alwayson.features.profile.domain.entities.Profile
import javax.inject.Inject

class UpdateProfileUseCase @Inject constructor(
    private val repository: ProfileRepositoryInteractor
) {
    suspend operator fun invoke(profile: Profile): Result<Unit>{
        return repository.updateProfile(profile)
    }
}
