/*
 * Holds a connection's profile as Gson deserializes it, covering identity, a status message, an
 * avatar and the challenge and tracker lists. Every accessor passes values through unchanged
 * except setStatusMessage, which stores an empty string in place of null. Lists are held and
 * returned by reference, so callers share them with this object.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionsProfile {
    @SerializedName("ActorId")
    private int mActorId;

    @SerializedName("UserId")
    private String mUserId;

    @SerializedName("FirstName")
    private String mFirstName;

    @SerializedName("LastName")
    private String mLastName;

    @SerializedName("Nickname")
    private String mNickname;

    /**
     * Uses the same "Message" key as Connection; unlike Connection, this class's getAvatarUrl does
     * not turn blank URLs into null.
     */
    @SerializedName("Message")
    private String statusMessage;

    @SerializedName("AvatarURL")
    private String mAvatarUrl;

    /**
     * These lists stay null when their key is missing from the JSON, because no accessor
     * substitutes an empty list.
     */
    @SerializedName("Challenges")
    private List<Challenge> mChallenges;

    @SerializedName("HistoricalChallenges")
    private List<Challenge> mHistoricalChallenges;

    @SerializedName("Trackers")
    private List<TrackersConfiguredList> mTrackers;

    public int getActorId() {
        return mActorId;
    }

    public void setActorId(int actorId) {
        mActorId = actorId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public List<Challenge> getChallenges() {
        return mChallenges;
    }

    public void setChallenges(List<Challenge> challenges) {
        mChallenges = challenges;
    }

    public List<Challenge> getHistoricalChallenges() {
        return mHistoricalChallenges;
    }

    public void setHistoricalChallenges(List<Challenge> mHistoricalChallenges) {
        this.mHistoricalChallenges = mHistoricalChallenges;
    }
    
    public List<TrackersConfiguredList> getTrackers() {
        return mTrackers;
    }

    public void setTrackers(List<TrackersConfiguredList> trackers) {
        mTrackers = trackers;
    }
    
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Null becomes "", but a value that Gson writes straight into the field never passes through
     * here.
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage == null ? "" : statusMessage;
    }
}
