/*
 * Holds a redeem_url string together with a response text and an integer response code. Each field
 * is bound to a JSON key spelled exactly like the field.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class RedeemLink {

    @SerializedName(value = "redeem_url")
    private String redeem_url;
    @SerializedName(value = "response")
    private String response;
    /**
     * This is an int, so a missing code reads as 0.
     */
    @SerializedName(value = "response_code")
    private int response_code;

    public String getRedeem_url() {
        return redeem_url;
    }

    public String getResponse() {
        return response;
    }

    public int getResponse_code() {
        return response_code;
    }

    public void setRedeem_url(String redeem_url) {
        this.redeem_url = redeem_url;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }
}
