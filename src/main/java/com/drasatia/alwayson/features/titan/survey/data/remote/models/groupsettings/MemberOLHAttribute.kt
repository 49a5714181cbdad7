/*
 * Maps each member OLH attribute to its settings key and to a LiveData holder for the matching
 * settings response.
 */
package com.drasatia.alwayson.features.titan.survey.data.remote.models.groupsettings

import androidx.lifecycle.MutableLiveData

/**
 * Enum class for member OLH attributes
 */
enum class MemberOLHAttribute(val attributeName: String, val responseLiveData: MutableLiveData<MemberOLHGroupSettingsResponse?>) {
    /**
     * The holder starts as null and, as an enum constant's field, is one instance shared
     * process-wide.
     */
    CALL_IN_PHONE_NUMBER("CallInPhoneNo", MutableLiveData<MemberOLHGroupSettingsResponse?>(null))
}
