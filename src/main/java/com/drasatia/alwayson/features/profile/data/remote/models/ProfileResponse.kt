/*
 * Gson model of the account JSON used for both fetch and update; keys are capitalized, and only
 * the two names are declared non-null.
 */
package com.drasatia.alwayson.features.profile.data.remote.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("NickName")
    val nickName: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("Username")
    val username: String?
)
