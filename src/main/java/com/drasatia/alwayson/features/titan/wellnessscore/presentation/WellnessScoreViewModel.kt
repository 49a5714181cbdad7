/*
 * Serves wellness score data for a definition id by delegating to the shared
 * MemberWellnessScoreHolder. Reads return the holder's LiveData, and refreshes run the holder's
 * update on the injected IO dispatcher, which is also handed to CoreViewModel.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import androidx.lifecycle.LiveData
import com.drasatia.alwayson.core.presentation.CoreViewModel
import com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models.MemberWellnessScoreResponse
import com.drasatia.alwayson.features.titan.wellnessscore.domain.entities.MemberWellnessScoreHolder
import com.drasatia.alwayson.core.di.IODispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class WellnessScoreViewModel @Inject constructor(
    @IODispatcher private val dispatcher: CoroutineDispatcher,
) : CoreViewModel(dispatcher) {
    fun getWellnessScoreData(wellnessScoreDefinitionId: String): LiveData<MemberWellnessScoreResponse?> = MemberWellnessScoreHolder.getWellnessScoreData(wellnessScoreDefinitionId)
    fun updateWellnessScoreData(wellnessScoreDefinitionId: String) {
        // This returns nothing, so callers see any refreshed value through the holder, for example
        // via getWellnessScoreData for the same id.
        launchIO(block = {
            MemberWellnessScoreHolder.updateWellnessScoreData(wellnessScoreDefinitionId)
        })
    }
}
