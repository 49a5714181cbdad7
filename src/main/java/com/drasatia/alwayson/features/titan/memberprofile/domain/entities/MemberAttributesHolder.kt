package com.drasatia.alwayson.features.titan.memberprofile.domain.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberAttributesResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.services.MemberProfileService
import java.io.IOException

object MemberAttributesHolder {

    /**
     * Holds null until the first successful update.
     */
    private val valueMutable: MutableLiveData<MemberAttributesResponse> =
        MutableLiveData(null)

    val data: LiveData<MemberAttributesResponse>
        get() = valueMutable

    suspend fun updateMemberAttributes() {
        val response = try { MemberProfileService.INSTANCE.getMemberAttributes(
            authorization = MemberProfileService.AUTHORIZATION_HEADER_VALUE,
            memberId = AmazonCognitoPreferences.memberId,
        ) } catch (e: IOException) { null }

        // Any non-2xx result or network error keeps the old value but still notifies observers; a
        // 2xx with no body posts null.
        if (response != null && response.isSuccessful) {
            valueMutable.postValue(response.body())
        } else {
            // re-post the current value.
            valueMutable.postValue(valueMutable.value)
        }
    }

}
