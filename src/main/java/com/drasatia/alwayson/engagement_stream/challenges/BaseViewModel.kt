/*
 * Sends a share-visibility change for a feature to the server through ServiceController. When the
 * reply is HTTP 200, it publishes the requested visibility status on sharedStatusUpdate; any other
 * status publishes nothing.
 */
package com.drasatia.alwayson.engagement_stream.challenges

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.apiservices.ServiceController
import java.net.HttpURLConnection

open class BaseViewModel(private val application: Application): AndroidViewModel(application) {

    //watcher for share/unshare success
    val sharedStatusUpdate = MutableLiveData<Int>()


    fun updateSharedConnectionStatus(actorId: Int, featureGuid: String, featureType: Int, visibilityStatus: Int) {

        ServiceController(application, null) { status, result ->
            when(status) {
                HttpURLConnection.HTTP_OK -> {
                    // Posts the visibility value the caller asked for, not anything parsed from
                    // result.
                    sharedStatusUpdate.value = visibilityStatus
                }
            }
        }.updateSharedFeature(actorId, featureGuid, featureType, visibilityStatus)
    }


}
