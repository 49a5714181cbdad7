/*
 * Carries the user's token as the JSON body of the credential check; Gson writes it under the key
 * access_token.
 */
package com.belnovel.mobile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a credential check.
 */
public final class AuthorizedRequest {

    @SerializedName("access_token")
    private final String accessToken;

    public AuthorizedRequest(String accessToken) {
        this.accessToken = accessToken;
    }
}
