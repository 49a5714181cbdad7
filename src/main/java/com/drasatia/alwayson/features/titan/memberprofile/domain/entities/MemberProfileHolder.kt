/*
 * Keeps the latest member profile as LiveData that any observer can watch, refreshed on demand
 * through updateMemberProfileAsync.
 */
package com.drasatia.alwayson.features.titan.memberprofile.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberProfileResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import java.io.IOException

object MemberProfileHolder {

    private val valueMutable: MutableLiveData<MemberProfileResponse> =
        MutableLiveData(null)

    val data: LiveData<MemberProfileResponse>
        get() = valueMutable

    suspend fun updateMemberProfileAsync() {
        // Only IOException is caught here; other exceptions from the call reach the caller.
        val response = try { MemberProfileService.INSTANCE.getMember(
            authorization = MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            memberId = AmazonCognitoPreferences.memberId,
        ) } catch (e: IOException) { null }

        // On a failed status or network error the current value is posted again, so observers are
        // still notified; a 2xx without a body posts null.
        if (response != null && response.isSuccessful) {
            valueMutable.postValue(response.body())
        } else {
            // re-post the current value.
            valueMutable.postValue(valueMutable.value)
        }
    }

}
