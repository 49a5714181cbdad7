/*
 * Creates EncounterViewModel for a ViewModelProvider, throwing IllegalArgumentException for any
 * requested class EncounterViewModel cannot be assigned to.
 */
package com.pelsarix.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class EncounterViewModelFactory(
    private val encounter: Encounter,
    private val repository: EncounterStateRepository
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(EncounterViewModel::class.java)) {
            throw IllegalArgumentException(EncounterViewModel::class.java.name + " Not Found")
        }
        // The unchecked cast holds because the check above makes T a supertype of
        // EncounterViewModel.
        return EncounterViewModel(encounter, repository) as T
    }
}
