/*
 * Holds the profile screen's state as two MutableStateFlows: a profile UiState and an edit-mode
 * flag. Success values reach profileState only through the observe stream collected from init.
 * getProfile and updateData set Loading, run their use cases through launchIO, and write only
 * Error on failure. Edit mode toggles on demand and drops back to false after a successful fetch
 * or update.
 */
package com.drasatia.alwayson.features.profile.presentation

import com.drasatia.alwayson.core.presentation.CoreViewModel
import com.drasatia.alwayson.core.presentation.UiState
import com.drasatia.alwayson.features.profile.domain.entities.Profile
import com.drasatia.alwayson.features.profile.domain.use_cases.FetchProfileUseCase
import com.drasatia.alwayson.features.profile.domain.use_cases.ObserveProfileUseCase
import com.drasatia.alwayson.features.profile.domain.use_cases.UpdateProfileUseCase
import com.drasatia.alwayson.features.settings.domain.entities.Language
import com.drasatia.alwayson.features.settings.domain.use_cases.UpdateLanguageUseCase
import com.drasatia.alwayson.core.di.IODispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : CoreViewModel(dispatcher) {

    /**
     * Starts as Loading until the observer's first emission replaces it.
     */
    val profileState = MutableStateFlow<UiState<Profile>>(UiState.Loading)

    val editState = MutableStateFlow(false)

    init {
        launchIO {
            // Each emitted profile overwrites whatever state is current, including a Loading or
            // Error set by the methods below.
            observeProfileUseCase().collect { profileUpdate ->
                profileState.value = UiState.Success(profileUpdate)
            }
        }
    }

    fun getProfile() {
        profileState.value = UiState.Loading
        launchIO {
            val result = fetchProfileUseCase()
            // On success only edit mode is cleared; the fetched profile itself reaches
            // profileState only through the collector in init.
            if (result.isSuccess)
                editState.value = false
            if (result.isFailure)
                profileState.value = UiState.Error()
        }
    }

    fun updateData(profile: Profile, language: Language) {
        profileState.value = UiState.Loading
        launchIO {
            // Profile and language are updated concurrently
            val updateProfileResult = async {
                updateProfileUseCase(profile)
            }
            val updateLanguageResult = async {
                updateLanguageUseCase(language)
            }
            // Both awaits run before the check, so a failed profile update still waits for the
            // language update to finish.
            val result1 = updateProfileResult.await()
            val result2 = updateLanguageResult.await()

            // Either failure yields Error. For example, a successful profile call with a failed
            // language call still shows Error and keeps edit mode on.
            if (result1.isFailure || result2.isFailure) {
                profileState.value = UiState.Error()
                return@launchIO
            }
            editState.value = false
        }
    }

    fun changeEditState() {
        // Flips the flag, so calling this twice restores the original value.
        editState.value = !editState.value
    }


}
