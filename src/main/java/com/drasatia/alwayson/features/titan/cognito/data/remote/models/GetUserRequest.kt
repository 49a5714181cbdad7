package com.drasatia.alwayson.features.titan.cognito.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Cognito API request to [CognitoService.getUser].
 *
 * @property accessToken Cognito access token as [String].
 */
data class GetUserRequest(
    @SerializedName("AccessToken")
    val accessToken: String,
)
