/*
 * Creates StartCoachingProgramViewModel from the Application held in the creation extras, plus the
 * goal system name and tracker GUID given to the factory.
 */
package com.drasatia.alwayson.coaching.program

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class StartCoachingProgramViewModelFactory(
    private val goalSystemName: String,
    private val goalTrackerGuid: String,
) : ViewModelProvider.Factory {

    /**
     * Returns that view model whatever class is requested; checkNotNull throws if the extras carry
     * no Application.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        StartCoachingProgramViewModel(
            checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application,
            goalSystemName,
            goalTrackerGuid
        ) as T
}
