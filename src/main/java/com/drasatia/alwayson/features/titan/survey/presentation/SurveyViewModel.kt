/*
 * Connects survey screens to member profile, attributes and survey data, and sends survey answers
 * and status changes to the survey service. The get methods return LiveData owned by holder
 * objects reached through their type names, so every caller observes the same data. The matching
 * update methods refresh those holders in the background through the base class's launchIO helper,
 * and their results arrive through that LiveData rather than as return values. Answers go out as
 * one request per input, and their combined outcome is posted to successfulData, which callers
 * observe after calling updateInputAnswer.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.core.presentation.CoreViewModel
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberAttributesResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberProfileResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import com.drasatia.alwayson.features.titan.memberprofile.domain.entities.MemberAttributesHolder
import com.drasatia.alwayson.features.titan.memberprofile.domain.entities.MemberProfileHolder
import com.drasatia.alwayson.features.titan.survey.data.remote.MemberSurveyStatus
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyResponse
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyInputAnswerRequest
import com.drasatia.alwayson.features.titan.survey.data.remote.models.UpdateMemberSurveyStatusRequest
import com.drasatia.alwayson.features.titan.survey.data.remote.services.SurveyService
import com.drasatia.alwayson.features.titan.survey.domain.entities.MemberSurveyHolder
import com.drasatia.alwayson.core.di.IODispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class SurveyViewModel @Inject constructor(
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : CoreViewModel(dispatcher) {

    /**
     * Returns the holder's LiveData unchanged; it only gets new values when updateMemberProfile or
     * other code refreshes the holder.
     */
    fun getMemberProfile(): LiveData<MemberProfileResponse> {
        return MemberProfileHolder.data
    }

    fun updateMemberProfile() {
        launchIO {
            MemberProfileHolder.updateMemberProfileAsync()
        }
    }

    /**
     * The LiveData is looked up by memberSurveyId, so the same id must be passed to
     * updateMemberSurvey to refresh what this returns.
     */
    fun getMemberSurvey(memberSurveyId: String): LiveData<MemberSurveyResponse>{
        return MemberSurveyHolder.getSurveyLiveDataByMemberSurveyId(memberSurveyId)
    }

    fun updateMemberSurvey(memberSurveyId: String) {
        launchIO {
            MemberSurveyHolder.updateMemberSurvey(memberSurveyId)
        }
    }

    fun getMemberAttributes(): LiveData<MemberAttributesResponse>{
        return MemberAttributesHolder.data
    }

    fun updateMemberAttributes() {
        launchIO {
            MemberAttributesHolder.updateMemberAttributes()
        }
    }

    // Sends every answer in parallel and posts whether all requests succeeded
    fun updateInputAnswer(
        surveyId: String,
        questionInputIdsToInputAnswerRequestMap: Map<String?, Triple<Long?, UpdateMemberSurveyInputAnswerRequest, Boolean>>
    ) {
        viewModelScope.launch {
            // Each map entry becomes its own deferred request on the IO dispatcher, and awaitAll
            // waits for all of them, keeping one result per entry.
            val allResponse = questionInputIdsToInputAnswerRequestMap.entries.map {
                async(Dispatchers.IO) {
                    // An entry with a null input id sends nothing and yields null, which the check
                    // below counts as a failure; only the request in the triple's second slot is
                    // sent.
                    val questionInputId = it.key ?: return@async null
                    val request = it.value.second
                    try {
                        SurveyService.INSTANCE.updateMemberSurveyInputAnswer(
                            authorization = MemberProfileService.AUTHORIZATION_HEADER_VALUE,
                            surveyId = surveyId,
                            memberId = AmazonCognitoPreferences.memberId,
                            inputId = questionInputId,
                            body = request
                        )
                    } catch (e: Exception) {
                        // A thrown exception also becomes null, so one failing request does not
                        // cancel the others. For example, three entries where the second throws
                        // give [response, null, response], and false is posted.
                        null
                    }
                }
            }.awaitAll()

            _successfulData.postValue(
                allResponse.all {
                    // Non-2xx responses fail too; an empty map leaves nothing to check, so all
                    // returns true and true is posted.
                    it?.isSuccessful == true
                }
            )
        }
    }

    /**
     * Unlike updateInputAnswer, this suspends in the caller's scope and lets exceptions from the
     * service reach the caller.
     */
    suspend fun markSurveyAsCompleted(survey: MemberSurveyResponse): Response<MemberSurveyResponse> {
        return SurveyService.INSTANCE.updateMemberSurveyStatus(
            authorization = MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            surveyId = survey.surveyId ?: "",
            memberId = AmazonCognitoPreferences.memberId,
            body = UpdateMemberSurveyStatusRequest.fromMemberSurveyStatus(MemberSurveyStatus.COMPLETED)
        )
    }

    /**
     * Holds the outcome of the latest updateInputAnswer batch; postValue lets it be set from a
     * background thread.
     */
    private val _successfulData = MutableLiveData<Boolean>()
    val successfulData: MutableLiveData<Boolean>
        get() = _successfulData
}
