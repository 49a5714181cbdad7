/*
 * Wraps the completed-challenge home response, mapping "Challenge" to a
 * CompletedChallengeDetailModel and "HasDeviceConnected" to a flag, both returned unchanged.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to interpret completed challenge home API response.
 */
public class CompletedChallengeBaseModel {
    /**
     * Capitalized to match the key; setChallenge assigns to this field directly.
     */
    @SerializedName("Challenge")
    private CompletedChallengeDetailModel Challenge;

    @SerializedName("HasDeviceConnected")
    private boolean hasDeviceConnected;

    public CompletedChallengeDetailModel getChallenge() {
        return Challenge;
    }

    public boolean hasDeviceConnected() {
        return hasDeviceConnected;
    }

    public void setChallenge(CompletedChallengeDetailModel challenge) {
        Challenge = challenge;
    }

    public void setHasDeviceConnected(boolean hasDeviceConnected) {
        this.hasDeviceConnected = hasDeviceConnected;
    }
}
