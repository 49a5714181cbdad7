/*
 * Each property is mutable and nullable, so one instance can be filled by Gson from a response,
 * edited, and serialized again. A missing key leaves its property null, and Gson by default leaves
 * null properties out when serializing.
 */
package com.drasatia.alwayson.engagement_stream.models.settings_model

import com.google.gson.annotations.SerializedName

/** The member's account details, as GET and PUT /api/accountInfo carry them. */
class AccountInfo {
    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("NickName")
    var nickName: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null

    @SerializedName("Username")
    var username: String? = null
}
