/*
 * Lets ViewModelProvider build TeamChallengeChatViewModel with its application, challenge GUID and
 * team id, which a no-argument factory cannot pass.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TeamChallengeChatViewModelFactory
(private val application: Application, /** ViewModel needs application context */
 private var challengeGuid: String?,
 private var teamId: Int) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return TeamChallengeChatViewModel(application, challengeGuid, teamId) as T

    }
}
