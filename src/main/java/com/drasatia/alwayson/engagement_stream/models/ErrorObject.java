/*
 * Maps an error payload from JSON: a code string, an exception message and a numeric message code.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class ErrorObject {

    @SerializedName("Code")
    private String code;

    @SerializedName("ExceptionMessage")
    private String exceptionMessage;

    /**
     * A primitive int, so an absent MessageCode reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("MessageCode")
    private int messageCode;

    public String getCode() {
        return code;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
