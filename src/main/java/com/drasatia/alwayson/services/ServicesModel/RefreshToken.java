/*
 * Maps a two-part JSON object with the keys Item1 and Item2 onto a validity flag and an
 * AccessToken, so calling code reads named fields instead of the positional keys.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class RefreshToken {

    @SerializedName(value = "Item1")
    private boolean isRefreshTokenValid;

    @SerializedName(value = "Item2")
    private AccessToken newToken;

    public AccessToken getNewToken() {
        return newToken;
    }

    public boolean isRefreshTokenValid() {
        return isRefreshTokenValid;
    }

    public void setNewToken(AccessToken newToken) {
        this.newToken = newToken;
    }

    public void setRefreshTokenValid(boolean refreshTokenValid) {
        isRefreshTokenValid = refreshTokenValid;
    }
}
