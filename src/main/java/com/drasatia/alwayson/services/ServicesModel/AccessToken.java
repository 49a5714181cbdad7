/*
 * Holds a token reply read from JSON, with each @SerializedName key spelled exactly like its
 * field, capitals and underscores included. Renaming a field while keeping its annotation leaves
 * the JSON mapping unchanged.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    @SerializedName("Access_Token")
    private String Access_Token;
    @SerializedName("Expires_In")
    private double Expires_In;
    @SerializedName("Refresh_Token")
    private String Refresh_Token;
    @SerializedName("Scope")
    private String Scope;

    public String getAccess_Token() {
        return Access_Token;
    }

    /**
     * Casts the double lifetime to long, which drops any fraction toward zero: 3599.9 becomes
     * 3599. Values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public long getExpiresInLong() {
        return (long)Expires_In;
    }
    public double getExpires_In() {
        return Expires_In;
    }

    public String getRefresh_Token() {
        return Refresh_Token;
    }

    public String getScope() {
        return Scope;
    }

    public void setAccess_Token(String access_Token) {
        Access_Token = access_Token;
    }

    public void setExpires_In(double expires_In) {
        Expires_In = expires_In;
    }

    public void setRefresh_Token(String refresh_Token) {
        Refresh_Token = refresh_Token;
    }

    public void setScope(String scope) {
        Scope = scope;
    }
}
