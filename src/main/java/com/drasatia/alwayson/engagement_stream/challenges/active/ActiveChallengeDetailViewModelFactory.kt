/*
 * Builds TeamChallengeViewModel from the held Application and shared repository, which the default
 * no-argument factory cannot pass in.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drasatia.alwayson.engagement_stream.challenges.ChallengeDetailsSharedRepository
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamChallengeViewModel

class ActiveChallengeDetailViewModelFactory(
    private val application: Application,
    private val sharedRepository: ChallengeDetailsSharedRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when a supertype such as ViewModel is requested, and that request then
        // receives a TeamChallengeViewModel.
        if (modelClass.isAssignableFrom(TeamChallengeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TeamChallengeViewModel(application, sharedRepository) as T
        } else {
            // Any other requested class fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
