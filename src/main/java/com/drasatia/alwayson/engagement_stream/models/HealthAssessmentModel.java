/*
 * Holds what is needed to open a health assessment: its URL, a cookie domain, session tokens with
 * a username and expiry, and a flag choosing between the new and old assessment.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class HealthAssessmentModel {
    @SerializedName("cookieDomain")
    private String cookieDomain;
    @SerializedName("haUrl")
    private String haUrl;
    @SerializedName("newHa")
    private Boolean newHa;

    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("username")
    private String username;
    /**
     * The JSON key tokenExpirationDateTime is read into this field as raw text.
     */
    @SerializedName("tokenExpirationDateTime")
    private String tokenExpiration;

    public String getCookieDomain() {
        return cookieDomain;
    }

    public String getHaURL() {
        return haUrl;
    }

    public void setCookieDomain(String cookieDomain) {
        this.cookieDomain = cookieDomain;
    }

    public void setHaURL(String haURL) {
        this.haUrl = haURL;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTokenExpiration(String tokenExpiration) { this.tokenExpiration = tokenExpiration;}

    public void setNewHa(Boolean newHa) { this.newHa = newHa; }
    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUsername() {
        return username;
    }

    public String getTokenExpiration() {
        return tokenExpiration;
    }

    /**
     * Returns the raw flag, which is null when the key was absent; checkNewHa resolves that case.
     */
    public Boolean getNewHa() {
        return newHa;
    }

    /**
     * Never returns null. An explicit newHa wins even when tokens are present. Without it, the
     * result is true only when access token, refresh token and username are all non-null, so
     * tokens present with a null username give false. Empty strings count as present.
     */
    public Boolean checkNewHa(){
        // Explicit flag
        if (newHa != null) {
            return newHa;
        } else {
            // Fallback logic when newHa is null or missing
            return (this.accessToken != null && this.refreshToken != null && this.username != null);
        }
    }
}
