/*
 * Holds one challenge's details for a screen and joins that challenge on request. Construction
 * loads the challenge from CurrentChallengeUseCase into currentChallenge. startChallenge runs the
 * join off the main thread and posts a status string into _currentChallengeResult, returning that
 * LiveData for callers to observe. postSharedStatus forwards a share update for the logged-in user
 * to the base class.
 */
package com.drasatia.alwayson.engagement_stream.challenges.inactive

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.challenges.CurrentChallengeUseCase
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InActiveViewModel( context: Context,private val challengeId:String) : BaseViewModel(context.applicationContext as Application) {

    private val _currentChallengeData: MutableLiveData<Challenge> by lazy { MutableLiveData<Challenge>() }
    val currentChallenge: LiveData<Challenge>
        get() = _currentChallengeData

    internal val _currentChallengeResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val appContext: Context by lazy { context.applicationContext }

    init {

        val currentChallengeUseCase = CurrentChallengeUseCase(appContext)
        // Runs synchronously during construction and uses setValue, so the view model must be
        // created on the main thread.
        _currentChallengeData.value = currentChallengeUseCase.getSelectedChallengeDetails(challengeId, context)
    }

    /**
     * Every call returns the same LiveData instance, so a later result overwrites an earlier one
     * for all observers.
     */
    fun startChallenge(challenge: Challenge, isDeviceConnected:Boolean): LiveData<String> {
        viewModelScope.launch(Dispatchers.IO) {
            val challengeResult = getChallengeResult(challenge, isDeviceConnected)
            delay(50)
            withContext(Dispatchers.Main) {
                // LiveData's value may only be set on the main thread, hence the switch back from
                // IO.
                _currentChallengeResult.value = challengeResult
            }
        }
        return _currentChallengeResult
    }


    private suspend fun getChallengeResult(challenge: Challenge,isDeviceConnected:Boolean): String {
        // Auto-tracked challenges need a connected device; without one the caller gets
        // "StartManageDevice" and no join is attempted.
        if(ESTRMTrackerUtility.isAutoChallenge(challenge.trackerSourceType) && !isDeviceConnected){
            return "StartManageDevice"
        }else{
            try {
                val ccuc = CurrentChallengeUseCase(appContext)
                return ccuc.joinChallenge(challenge)
            }
            catch (e:Exception)
            {
                // Any failure while joining is reported as the string "Exception" instead of
                // propagating out of the coroutine.
                return "Exception"
            }
        }
    }

    fun postSharedStatus(challengeGuid:String,sharedStatusId:Int){
        val actorId = AlwaysOnConstants.loggedInUser.actor_Id
        // The actor id comes from the shared logged-in user, so that user must be set before this
        // is called.
        updateSharedConnectionStatus(actorId,challengeGuid,2,sharedStatusId)

    }
}
