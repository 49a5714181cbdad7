/*
 * Holds one member's view of a team challenge leaderboard: their team's total and rank, their own
 * total and rank, team and participant counts, several flags, and a list of per-team rows. Gson
 * fills the fields from the JSON keys named in the annotations. Parcelable lets an instance travel
 * in a Parcel: the Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and the nested rows go through TeamLeaderboardDetails' own CREATOR and writeToParcel. Both
 * classes must keep their parcel layouts in step.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamChallengeLeaderboard implements Parcelable {

    @SerializedName("TeamId")
    private int teamId;

    @SerializedName("TeamTotal")
    private double teamTotal;

    @SerializedName("TeamRank")
    private int teamRank;

    @SerializedName("TotalTeam")
    private int totalTeams;

    @SerializedName("PersonalTotal")
    private double personalTotal;

    @SerializedName("MemberRank")
    private int memberRank;

    @SerializedName("TotalParticipant")
    private int totalParticipants;

    @SerializedName("MeasurementName")
    private String measurementName;

    @SerializedName("TeamMotto")
    private String teamMotto;

    /**
     * Boxed, so it stays null when the JSON has no IsCaptain key; a parcel round trip turns that
     * null into false.
     */
    @SerializedName("IsCaptain")
    private Boolean isCaptain;

    @SerializedName("TeamLeaderboardDetails")
    private ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails;

    /**
     * Boxed like isCaptain, with the same rule that null comes back as false after parcelling.
     */
    @SerializedName("IsAdminCreatedTeam")
    private Boolean isAdminCreatedTeam;

    /**
     * Primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName("HasAnyParticipantQuitInTheLast48Hours")
    private boolean hasAnyParticipantQuitInTheLast48Hours;

    public TeamChallengeLeaderboard() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Any field added to one method must
     * be added at the same position in the other, or every later value is read from the wrong
     * bytes.
     */
    protected TeamChallengeLeaderboard(Parcel in) {
        teamId = in.readInt();
        teamTotal = in.readDouble();
        teamRank = in.readInt();
        totalTeams = in.readInt();
        personalTotal = in.readDouble();
        memberRank = in.readInt();
        totalParticipants = in.readInt();
        measurementName = in.readString();
        teamMotto = in.readString();
        // The byte is 1 or 0, so a null isCaptain that was written as 0 is rebuilt as
        // Boolean.FALSE.
        isCaptain = in.readByte() != 0;
        // Must sit between the two flag bytes, matching writeTypedList's position in
        // writeToParcel; a list written as null is read back as null.
        teamLeaderboardDetails = in.createTypedArrayList(TeamLeaderboardDetails.CREATOR);
        isAdminCreatedTeam = in.readByte() != 0;
        hasAnyParticipantQuitInTheLast48Hours = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TeamChallengeLeaderboard> CREATOR = new Creator<TeamChallengeLeaderboard>() {
        @Override
        public TeamChallengeLeaderboard createFromParcel(Parcel in) {
            return new TeamChallengeLeaderboard(in);
        }

        @Override
        public TeamChallengeLeaderboard[] newArray(int size) {
            return new TeamChallengeLeaderboard[size];
        }
    };

    /**
     * May return null for an object that came straight from JSON without IsCaptain; callers should
     * not unbox it blindly.
     */
    public Boolean getCaptain() {
        return isCaptain;
    }

    public boolean getHasAnyParticipantQuitInTheLast48Hours() {
        return hasAnyParticipantQuitInTheLast48Hours;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public int getMemberRank() {
        return memberRank;
    }

    public double getPersonalTotal() {
        return personalTotal;
    }

    public int getTeamId() {
        return teamId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<TeamLeaderboardDetails> getTeamLeaderboardDetails() {
        return teamLeaderboardDetails;
    }

    public String getTeamMotto() {
        return teamMotto;
    }

    public int getTeamRank() {
        return teamRank;
    }

    public double getTeamTotal() {
        return teamTotal;
    }

    /**
     * The getter and setter names use the singular, but both read and write totalParticipants.
     */
    public int getTotalParticipant() {
        return totalParticipants;
    }

    public int getTotalTeam() {
        return totalTeams;
    }

    public Boolean isAdminCreatedTeam() {
        return isAdminCreatedTeam;
    }

    public void setAdminCreatedTeam(Boolean adminCreatedTeam) {
        isAdminCreatedTeam = adminCreatedTeam;
    }

    public void setCaptain(Boolean captain) {
        isCaptain = captain;
    }

    public void setHasAnyParticipantQuitInTheLast48Hours(boolean hasAnyParticipantQuitInTheLast48Hours) {
        this.hasAnyParticipantQuitInTheLast48Hours = hasAnyParticipantQuitInTheLast48Hours;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public void setMemberRank(int memberRank) {
        this.memberRank = memberRank;
    }

    public void setPersonalTotal(double personalTotal) {
        this.personalTotal = personalTotal;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLeaderboardDetails(ArrayList<TeamLeaderboardDetails> teamLeaderboardDetails) {
        this.teamLeaderboardDetails = teamLeaderboardDetails;
    }

    public void setTeamMotto(String teamMotto) {
        this.teamMotto = teamMotto;
    }

    public void setTeamRank(int teamRank) {
        this.teamRank = teamRank;
    }

    public void setTeamTotal(double teamTotal) {
        this.teamTotal = teamTotal;
    }

    public void setTotalParticipant(int totalParticipant) {
        this.totalParticipants = totalParticipant;
    }

    public void setTotalTeam(int totalTeam) {
        this.totalTeams = totalTeam;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(teamId);
        parcel.writeDouble(teamTotal);
        parcel.writeInt(teamRank);
        parcel.writeInt(totalTeams);
        parcel.writeDouble(personalTotal);
        parcel.writeInt(memberRank);
        parcel.writeInt(totalParticipants);
        parcel.writeString(measurementName);
        parcel.writeString(teamMotto);
        // Boolean.TRUE.equals avoids unboxing a null isCaptain, which would throw; null and false
        // both write 0.
        parcel.writeByte((byte) (Boolean.TRUE.equals(isCaptain) ? 1 : 0));
        // Writes the list size and then each row through TeamLeaderboardDetails.writeToParcel,
        // which createTypedArrayList reverses on read.
        parcel.writeTypedList(teamLeaderboardDetails);
        parcel.writeByte((byte) (Boolean.TRUE.equals(isAdminCreatedTeam) ? 1 : 0));
        parcel.writeByte((byte) (hasAnyParticipantQuitInTheLast48Hours ? 1 : 0));
    }
}
