package com.drasatia.alwayson.features.titan.memberprofile.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberAttributesResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService

object MemberAttributesHolder {

    /**
     * Holds null until the first successful update.
     */
    private val valueMutable: MutableLiveData<MemberAttributesResponse> =
        MutableLiveData(null)

    val data: LiveData<MemberAttributesResponse>
        get() = valueMutable

    suspend fun updateMemberAttributes() {
        val response = MemberProfileService.INSTANCE.getMemberAttributes(
            authorization = MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            memberId = AmazonCognitoPreferences.memberId,
        )

        // Any non-2xx result keeps the old value but still notifies observers; a 2xx with no body
        // posts null. Exceptions from the call reach the caller.
        if (response.isSuccessful) {
            valueMutable.postValue(response.body())
        } else {
            // re-post the current value.
            valueMutable.postValue(valueMutable.value)
        }
    }

}
