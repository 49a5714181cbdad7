/*
 * Gson maps a JSON object with keys Item1 and Item2 onto a validity flag kept as text and a new
 * token set.
 */
package com.drasatia.alwayson.core.auth.models

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("Item1")
    val isRefreshTokenValid: String,
    @SerializedName("Item2")
    val tokenResponse: TokenResponse
)
