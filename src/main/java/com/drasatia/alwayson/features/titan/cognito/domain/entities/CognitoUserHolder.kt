/*
 * Holds one app-wide observable user, reloaded from preferences on every read of value and
 * replaced when a get-user response arrives.
 */
package com.drasatia.alwayson.features.titan.cognito.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserResponse

object CognitoUserHolder {
    private val valueMutable: MutableLiveData<CognitoUser> = MutableLiveData<CognitoUser>(CognitoUser())

    val value: LiveData<CognitoUser>
        get() {
            // postValue takes effect later on the main thread, so the previous user may show
            // briefly.
            updateFromPreferences()
            return valueMutable
        }

    private fun updateFromPreferences() {
        valueMutable.postValue(CognitoUser.fromPreferences())
    }

    fun updateFromResponse(getUserResponse: GetUserResponse?) {
        when (getUserResponse) {
            // A null response resets the holder to the empty default user.
            null -> valueMutable.postValue(CognitoUser())
            else -> valueMutable.postValue(CognitoUser.fromResponse(getUserResponse))
        }
    }
}
