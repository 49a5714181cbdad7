/*
 * Holds the reply to a one-time-code request for password recovery: a message and a support phone
 * number.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.common.AlwaysOnConstants;

public class ForgotPasswordOtpModel {
    @SerializedName("message")
    private String message;
    @SerializedName("support_phone")
    private String supportPhone;

    public String getSupportPhone() {
        // Only null triggers the default from AlwaysOnConstants; an empty string is returned as
        // is.
        return supportPhone == null ? AlwaysOnConstants.defaultSupportPhone: supportPhone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }
}
