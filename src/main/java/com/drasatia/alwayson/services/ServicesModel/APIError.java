package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

/** An error body from the server: its message. */
public class APIError {
    @SerializedName(value = "Message", alternate = {"message"})
    private String message;

    public String getMessage() {
        return message;
    }
}
