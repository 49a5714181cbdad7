/*
 * Holds the token fields Gson reads from capitalised JSON keys; expiry and scope stay strings.
 */
package com.drasatia.alwayson.core.auth.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("Access_Token")
    val accessToken: String,
    @SerializedName("Refresh_Token")
    val refreshToken: String,
    @SerializedName("Expires_In")
    val expiresIn: String,
    @SerializedName("Scope")
    val scope: String
)
