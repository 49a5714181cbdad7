package com.drasatia.alwayson.features.titan.cognito.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Cognito API response from [CognitoService.getUser].
 *
 * @property userAttributes [List] of [UserAttributeResponse].
 * @property username Cognito account username as [String].
 */
data class GetUserResponse(
    @SerializedName("UserAttributes")
    val userAttributes: List<UserAttributeResponse>,
    @SerializedName("Username")
    val username: String?
)
