/*
 * Loads incentive program support data in the background and exposes the outcome through three
 * LiveData streams: a completion flag, the support model, and an HTTP status code for errors.
 * fetchSupportData reads a map from GroupConfigDataUseCase on the IO dispatcher. It then switches
 * to the main thread and routes the map to either the model stream or the error stream, depending
 * on the status key.
 */
package com.drasatia.alwayson.pushnotifications

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasatia.alwayson.engagement_stream.models.IncentiveProgramSupportModel

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportViewModel(context: Context) :
    AndroidViewModel(context.applicationContext as Application) {
    private val appContext by lazy { context.applicationContext }
    private val _currentIncentiveProgramSupportModel by lazy { MutableLiveData<IncentiveProgramSupportModel>() }
    /**
     * Holds the failing HTTP status, or null when the config could not be read; resetErrorToNull
     * clears it again.
     */
    private val _currentIncentiveProgramError by lazy { MutableLiveData<Int?>() }
    private val isCompleted = MutableLiveData<Boolean>()

    fun fetchSupportData() {
        // Set before the coroutine starts, so observers see false first and true once the result
        // has been routed.
        isCompleted.value = false
        viewModelScope.launch(Dispatchers.IO) {
            val groupConfig = appContext?.let {
                GroupConfigDataUseCase(it).readGroupConfigData()
            }

            delay(50)

            // LiveData.value may only be set on the main thread, so all three streams are updated
            // inside this block.
            withContext(Dispatchers.Main) {
                isCompleted.value = true
                // The map's single key is the HTTP status of the request
                val errorKeys = groupConfig?.keys
                // For example, a key of 200 routes the value to the model stream, and a key of 404
                // posts 404 as the error.
                if (groupConfig != null && errorKeys != null && errorKeys.first() == HttpURLConnection.HTTP_OK) {
                    val supportModel = groupConfig.values.first()
                    // A null model under a 200 key posts nothing, so observers keep the previous
                    // model and see no error.
                    if (supportModel != null) {
                        _currentIncentiveProgramSupportModel.value = supportModel
                    }
                } else {
                    // When the config map itself is null, the error stream receives null, which
                    // looks the same as no error.
                    _currentIncentiveProgramError.value =
                        if (groupConfig != null && errorKeys != null) groupConfig.keys.first() else null
                }
            }
        }
    }

    fun observeFetchIsCompleted(): LiveData<Boolean> {
        return isCompleted
    }

    fun observeError(): LiveData<Int?> {
        return _currentIncentiveProgramError
    }

    /**
     * Taking Nothing? means callers can only pass null, so this can only clear the error.
     */
    fun resetErrorToNull(nothing: Nothing?) {
        _currentIncentiveProgramError.value = nothing
    }

    fun observeIncentiveProgramSupport(): LiveData<IncentiveProgramSupportModel> {
        return _currentIncentiveProgramSupportModel
    }
}
