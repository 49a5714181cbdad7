package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to represent challenge summary data of completed challenges.
 * 1. ChallengeDetails - It contains challenge object.
 * 2. TrackerReportedData - It contains a list of tracker data.
 */
public class CompletedChallengeDetailModel {

    @SerializedName("ChallengeDetails")
    private Challenge challengeDetails;

    @SerializedName("TrackerReportedData")
    private TrackersDataList trackerReportedData;

    public Challenge getChallengeDetails() {
        return challengeDetails;
    }

    /**
     * There is no setter for this field, so only Gson fills it, from TrackerReportedData. It is
     * null when that key is absent.
     */
    public TrackersDataList getTrackerReportedData() {
        return trackerReportedData;
    }

    public void setChallengeDetails(Challenge challengeDetails) {
        this.challengeDetails = challengeDetails;
    }
}
