package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * POJO class to hold details like
 * 1. HasDeviceConnected - Whether actor has device connected or not.
 * 2. [ Challenge ] - List of challenges of the actor.
 */
public class ChallengeHomeModel {
    // Variable to hold has device connected.
    @SerializedName("HasDeviceConnected")
    private boolean hasDeviceConnected;

    // Variable to hold arraylist of challenges.
    @SerializedName("Challenge")
    private ArrayList<Challenge> challengeArrayList;

    /*
     * Getter to get arraylist of challenges.
     *
     * @return arraylist of challenges.
     */
    public ArrayList<Challenge> getChallengeArrayList() {
        // Null when the Challenge key is absent, so check it before iterating.
        return challengeArrayList;
    }

    /*
     * Method to hold device connected status.
     *
     * @return boolean variable to denote device connected status.
     */
    public boolean hasDeviceConnected() {
        return hasDeviceConnected;
    }

    /*
     * Setter to set arraylist of challenges.
     *
     * @param challengeArrayList arraylist of challenges.
     */
    public void setChallengeArrayList(ArrayList<Challenge> challengeArrayList) {
        // Stores the caller's list itself, so later changes to it show through this model. Here
        // Challenge is an array, while ActiveChallengeModel reads the same key as one object.
        this.challengeArrayList = challengeArrayList;
    }

    /*
     * Setter to set has device connected status.
     *
     * @param hasDeviceConnected device connected status.
     */
    public void setHasDeviceConnected(boolean hasDeviceConnected) {
        this.hasDeviceConnected = hasDeviceConnected;
    }
}
