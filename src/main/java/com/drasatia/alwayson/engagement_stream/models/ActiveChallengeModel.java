package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/**
 * Responsible for representing the active challenge endpoint response.
 */
public class ActiveChallengeModel {
    // Variable for holding challenge object.
    @SerializedName("Challenge")
    private Challenge challenge;

    // Variable to hold has device connected.
    @SerializedName("HasDeviceConnected")
    private boolean hasDeviceConnected;

    // Variable to hold active challenge check.
    @SerializedName("HasActiveChallenge")
    private boolean hasActiveChallenge;

    // Variable to hold has tracked status.
    @SerializedName("HasTracked")
    private boolean hasTracked;

    /**
     * Getter to get challenge details.
     *
     * @return Challenge object.
     */
    public Challenge getChallenge() {
        // Null when the response has no Challenge key, because Gson leaves unmatched fields at
        // their defaults.
        return challenge;
    }

    /**
     * Method to hold device connected status.
     *
     * @return boolean variable to denote device connected status.
     */
    public boolean hasDeviceConnected() {
        return hasDeviceConnected;
    }

    /**
     * Method to check if user has tracked or not.
     *
     * @return boolean variable to denote tracked status.
     */
    public boolean hasTracked() {
        return hasTracked;
    }

    /**
     * Mapped from HasActiveChallenge and false when that key is missing. The other two flags use
     * hasX() getters, but this one keeps the isHas prefix.
     */
    public boolean isHasActiveChallenge() {
        return hasActiveChallenge;
    }

    /**
     * Setter to set challenge details.
     *
     * @param challenge challenge details.
     */
    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    public void setHasActiveChallenge(boolean hasActiveChallenge) {
        this.hasActiveChallenge = hasActiveChallenge;
    }

    public void setHasDeviceConnected(boolean hasDeviceConnected) {
        this.hasDeviceConnected = hasDeviceConnected;
    }

    public void setHasTracked(boolean hasTracked) {
        this.hasTracked = hasTracked;
    }
}
