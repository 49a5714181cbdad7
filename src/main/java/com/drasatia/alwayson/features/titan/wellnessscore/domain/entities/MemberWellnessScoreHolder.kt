/*
 * Keeps one observable wellness score per definition id, shared across the process, and refreshes
 * it from the survey service. Readers call getWellnessScoreData, which creates an entry holding
 * null on first access. updateWellnessScoreData fetches the current member's score and posts it
 * into that same entry, so existing observers receive it. The map is concurrent, so callers on
 * different threads get the same LiveData for an id.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import com.drasatia.alwayson.features.titan.survey.data.remote.services.SurveyService
import com.drasatia.alwayson.features.titan.wellnessscore.data.remote.models.MemberWellnessScoreResponse

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object MemberWellnessScoreHolder {
    /**
     * Keyed by wellness score definition id; nothing here removes entries, so each LiveData stays
     * for the life of the process.
     */
    private val _wellnessScoreData: ConcurrentHashMap<String, MutableLiveData<MemberWellnessScoreResponse?>> = ConcurrentHashMap()

    private fun getWellnessScoreDataMutable(wellnessScoreDefinitionId: String): MutableLiveData<MemberWellnessScoreResponse?> =
        _wellnessScoreData.getOrPut(wellnessScoreDefinitionId, { MutableLiveData(null) })


    fun getWellnessScoreData(wellnessScoreDefinitionId: String): LiveData<MemberWellnessScoreResponse?> = getWellnessScoreDataMutable(wellnessScoreDefinitionId)

    /**
     * Must run in a coroutine; only IOException is caught, so any other exception from the service
     * call reaches the caller.
     */
    suspend fun updateWellnessScoreData(wellnessScoreDefinitionId: String) {
        val response = try { SurveyService.INSTANCE.getMemberWellnessScore(
            MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            AmazonCognitoPreferences.memberId,
            wellnessScoreDefinitionId
        ) } catch (e: IOException) { return }

        // postValue allows this to run off the main thread. A failed response posts null and
        // clears any earlier score. A network error leaves the value unchanged.
        getWellnessScoreDataMutable(wellnessScoreDefinitionId).postValue(
            if (response.isSuccessful) response.body() else null
        )
    }
}
