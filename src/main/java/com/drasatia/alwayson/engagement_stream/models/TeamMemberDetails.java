/*
 * Holds one team member's standing, which Gson reads from JSON through the SerializedName keys,
 * and lets Android pass it between components as a Parcelable. The CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read the fields in exactly the order
 * writeToParcel writes them. getNickName is the only accessor that changes what it returns: it
 * never hands back null.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamMemberDetails implements Parcelable {
    @SerializedName("MemberRank")
    private int memberRank;

    @SerializedName("challengeInstanceId")
    private int challengeInstanceId;

    @SerializedName("TeamId")
    private int teamId;
    @SerializedName("UserGuid")
    private String userGuid;

    /**
     * Kept as a float, so the sum can carry a fraction; it travels through the Parcel with
     * writeFloat and readFloat.
     */
    @SerializedName("MemberLeaderBoardSum")
    private float memberLeaderBoardSum;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("ActorImageName")
    private String actorImageName;

    @SerializedName("MeasurementName")
    private String measurementName;
    @SerializedName("IsCaptain")
    private boolean isCaptain;
    @SerializedName("NickName")
    private String nickName;

    /**
     * Android finds this public static field by name when it unparcels; newArray returns an array
     * of nulls of the requested size for the reader to fill.
     */
    public static final Creator<TeamMemberDetails> CREATOR = new Creator<TeamMemberDetails>() {
        @Override
        public TeamMemberDetails createFromParcel(Parcel in) {
            return new TeamMemberDetails(in);
        }

        @Override
        public TeamMemberDetails[] newArray(int size) {
            return new TeamMemberDetails[size];
        }
    };

    /**
     * Leaves every field at its Java default (0, false or null) until Gson or the setters fill it.
     */
    public TeamMemberDetails() {}

    /**
     * Reads values by position, not by name: three ints, a string, a float, four strings, a byte,
     * then a string. Any change to this sequence must also be made in writeToParcel, or every
     * later field receives a shifted value.
     */
    protected TeamMemberDetails(Parcel in) {
        memberRank = in.readInt();
        challengeInstanceId = in.readInt();
        teamId = in.readInt();
        userGuid = in.readString();
        memberLeaderBoardSum = in.readFloat();
        lastName = in.readString();
        firstName = in.readString();
        actorImageName = in.readString();
        measurementName = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isCaptain = in.readByte() != 0;
        nickName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberRank);
        dest.writeInt(challengeInstanceId);
        dest.writeInt(teamId);
        dest.writeString(userGuid);
        dest.writeFloat(memberLeaderBoardSum);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(actorImageName);
        dest.writeString(measurementName);
        // Writes 1 for a captain and 0 otherwise, which the constructor turns back into the
        // boolean.
        dest.writeByte((byte) (isCaptain ? 1 : 0));
        dest.writeString(nickName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    public String getActorImageName() {
        return actorImageName;
    }

    public int getChallengeInstanceId() {
        return challengeInstanceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public float getMemberLeaderBoardSum() {
        return memberLeaderBoardSum;
    }

    public int getMemberRank() {
        return memberRank;
    }

    public String getNickName() {
        // Returns an empty string when no nickname was set or received, so callers can show or
        // concatenate the result without a null check.
        return nickName == null ? "" : nickName;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public void setActorImageName(String actorImageName) {
        this.actorImageName = actorImageName;
    }

    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public void setChallengeInstanceId(int challengeInstanceId) {
        this.challengeInstanceId = challengeInstanceId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public void setMemberLeaderBoardSum(float memberLeaderBoardSum) {
        this.memberLeaderBoardSum = memberLeaderBoardSum;
    }

    public void setMemberRank(int memberRank) {
        this.memberRank = memberRank;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
