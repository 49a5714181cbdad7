/*
 * Holds a profile's actor id, connection status code and a message string, filled by Gson from the
 * annotated keys. The two int fields stay 0 when their keys are missing, and the class has only
 * getters and setters.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class ProfileStatus {

    @SerializedName("ActorId")
    private int actorId;

    @SerializedName("ConnectionStatus")
    private int connectionStatus;

    @SerializedName("Message")
    private String message;

    public int getActorId() {
        return actorId;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
