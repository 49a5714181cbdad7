package com.drasatia.alwayson.services;

/**
 * Result of a blocking service call: the HTTP status code (0 when no answer came), the body text
 * and the error text.
 */
public class Response {
    private int responseCode;
    private String response = "";
    private String responseError = "";

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseError() {
        return responseError;
    }

    public void setResponseError(String responseError) {
        this.responseError = responseError;
    }
}
