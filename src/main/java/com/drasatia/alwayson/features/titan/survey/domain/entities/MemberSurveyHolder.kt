/*
 * Caches member surveys as LiveData keyed by member survey id, together with the member's survey
 * id response, and refreshes both from SurveyService. A caller takes a LiveData from
 * getSurveyLiveDataByMemberSurveyId and then triggers updateMemberSurvey, which fills that same
 * instance. The Java wrappers launch the updates on the IO dispatcher and return the Job. Failed
 * requests re-post the held value, so observers still receive an update.
 */
package com.drasatia.alwayson.features.titan.survey.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyIdResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.services.SurveyService

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object MemberSurveyHolder {
    private val surveysMap: ConcurrentHashMap<String, MutableLiveData<MemberSurveyResponse>> = ConcurrentHashMap()

    @Synchronized
    fun getSurveyLiveDataByMemberSurveyId(memberSurveyId: String): MutableLiveData<MemberSurveyResponse> {
        // Creates an empty entry on first request, so a caller can observe a survey before it has
        // ever been fetched.
        return surveysMap.getOrPut(memberSurveyId) { MutableLiveData(null) }
    }

    private val valueMutableSurveyId = MutableLiveData<MemberSurveyIdResponse>(null)
    val surveyId: LiveData<MemberSurveyIdResponse> = valueMutableSurveyId

    /**
     * Returns the Job so Java callers, who cannot call the suspend function, can still join or
     * cancel the refresh.
     */
    fun updateMemberSurveyIdJava(): Job = CoroutineScope(Dispatchers.IO).launch { updateMemberSurveyId() }

    private suspend fun updateMemberSurveyId() {
        val response = try { SurveyService.INSTANCE.getMemberSurveyId(
            MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            AmazonCognitoPreferences.memberId
        ) } catch (e: IOException) { null }
        if (response != null && response.isSuccessful) valueMutableSurveyId.postValue(response.body())
        else valueMutableSurveyId.postValue(valueMutableSurveyId.value)
    }

    fun updateMemberSurveyJava(memberSurveyId: String): Job = CoroutineScope(Dispatchers.IO).launch {
        updateMemberSurvey(memberSurveyId)
    }

    suspend fun updateMemberSurvey(memberSurveyId: String) {
        // Kotlin's getOrPut on a ConcurrentMap inserts with putIfAbsent, so this returns the same
        // LiveData instance as the synchronized getter, even under concurrent calls.
        val surveyLiveData = surveysMap.getOrPut(memberSurveyId) { MutableLiveData(null) }
        val response = try { SurveyService.INSTANCE.getMemberSurvey(
            MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            memberSurveyId,
            AmazonCognitoPreferences.memberId,
            AlwaysOnUtilities().preferredLanguage
        ) } catch (e: IOException) { null }
        // On an IOException or a non-success status, the held value is posted again; for a new
        // entry that value is null.
        surveyLiveData.postValue(
            if (response != null && response.isSuccessful) response.body()
            else surveyLiveData.value
        )
    }
}
