/*
 * Refreshes group settings for any number of attributes in parallel, each fetched in its own
 * fire-and-forget coroutine on the IO dispatcher and posted to that attribute's own LiveData. Each
 * attempt posts either the new body or the value already held, so observers are notified even when
 * a request fails.
 */
package com.drasatia.alwayson.features.titan.survey.domain.entities

import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings.MemberOLHAttribute
import com.drasatia.alwayson.features.titan.survey.data.remote.services.SurveyService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

object MemberOLHGroupSettingsHolder {
    fun update(vararg memberOLHAttributes: MemberOLHAttribute) {
        for (memberOLHAttribute in memberOLHAttributes) {
            // Results may arrive in any order, and since no Job is kept or returned, callers
            // cannot wait for or cancel these fetches; an empty argument list launches nothing.
            CoroutineScope(Dispatchers.IO).launch {
                val response = try {
                    SurveyService.INSTANCE.getMemberOLHGroupSettingsByAttributeName(
                        MemberProfileService.AUTHORIZATION_HEADER_VALUE,
                        memberOLHAttribute.attributeName
                    )
                } catch (e: IOException) {
                    // On a network error the current value is re-posted
                    memberOLHAttribute.responseLiveData.let { it.postValue(it.value) }
                    return@launch
                }
                val attributeLiveData = memberOLHAttribute.responseLiveData
                if (response.isSuccessful)
                    // A successful response with no body posts null.
                    attributeLiveData.postValue(response.body())
                // On failure the current value is re-posted
                else attributeLiveData.postValue(attributeLiveData.value)
            }
        }
    }
}
