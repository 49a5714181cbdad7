/*
 * Describes one team's row on a challenge leaderboard: its rank, score, identifiers, name, avatar,
 * member count and, nested, its members' details. Gson fills the annotated fields from JSON, and
 * Parcelable writes and reads them in one fixed order so a row can travel inside
 * TeamChallengeLeaderboard's parcel. isExpanded is not part of the parcel and is set only in the
 * app. isAverageTotalSum reports whether the row's leaderboard type id matches the constant
 * defined here.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamLeaderboardDetails implements Parcelable {

    /**
     * The leaderBoardTypeId value that isAverageTotalSum tests for.
     */
    private static final int TEAM_AVERAGE_SUM = 2;

    @SerializedName("TeamRank")
    private int teamRank;

    /**
     * Gson matches key names case-sensitively, so this row reads the lower-camel key
     * challengeInstanceId, unlike the capitalised keys around it.
     */
    @SerializedName("challengeInstanceId")
    private int challengeInstanceId;

    @SerializedName("TeamId")
    private int teamId;

    @SerializedName("TeamName")
    private String teamName;

    @SerializedName("TeamGuid")
    private String teamGuid;

    @SerializedName("MemberCount")
    private int memberCount;

    @SerializedName("ImageGuid")
    private String imageGuid;

    @SerializedName("LeaderBoardTypeId")
    private int leaderBoardTypeId;

    /**
     * The team's score; read it together with measurementName.
     */
    @SerializedName("TeamLeaderBoard")
    private double teamLeaderBoard;

    @SerializedName("MeasurementName")
    private String measurementName;

    @SerializedName("TeamAvatar")
    private String teamAvatar;

    @SerializedName("IsCurrentTeam")
    private boolean isCurrentTeam;

    @SerializedName("TeamMemberDetails")
    private ArrayList<TeamMemberDetails> teamMemberDetails;

    /**
     * Has no SerializedName and is not in the parcel, so a copy rebuilt from a Parcel always has
     * it false; it is set through setIsExpanded.
     */
    private boolean isExpanded;

    public TeamLeaderboardDetails() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing the order or adding a
     * field in only one of the two methods shifts every later read.
     */
    protected TeamLeaderboardDetails(Parcel in) {
        teamRank = in.readInt();
        challengeInstanceId = in.readInt();
        teamId = in.readInt();
        teamName = in.readString();
        teamGuid = in.readString();
        memberCount = in.readInt();
        imageGuid = in.readString();
        leaderBoardTypeId = in.readInt();
        teamLeaderBoard = in.readDouble();
        measurementName = in.readString();
        teamAvatar = in.readString();
        // 1 becomes true and 0 becomes false, matching the byte written for isCurrentTeam.
        isCurrentTeam = in.readByte() != 0;
        // Must be read last, as writeTypedList is called last. Each member is rebuilt by
        // TeamMemberDetails.CREATOR, so that class's write and read order must also agree.
        teamMemberDetails = in.createTypedArrayList(TeamMemberDetails.CREATOR);
    }

    /**
     * Android needs this static CREATOR to rebuild rows, including those inside
     * TeamChallengeLeaderboard's typed list.
     */
    public static final Creator<TeamLeaderboardDetails> CREATOR = new Creator<TeamLeaderboardDetails>() {
        @Override
        public TeamLeaderboardDetails createFromParcel(Parcel in) {
            return new TeamLeaderboardDetails(in);
        }

        @Override
        public TeamLeaderboardDetails[] newArray(int size) {
            return new TeamLeaderboardDetails[size];
        }
    };

    /**
     * True only when leaderBoardTypeId is exactly 2; for example, 2 gives true and 1 or 3 give
     * false.
     */
    public boolean isAverageTotalSum() {
        return getLeaderBoardTypeId() == TEAM_AVERAGE_SUM;
    }

    public int getChallengeInstanceId() {
        return challengeInstanceId;
    }

    public String getImageGuid() {
        return imageGuid;
    }

    public int getLeaderBoardTypeId() {
        return leaderBoardTypeId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getTeamAvatar() {
        return teamAvatar;
    }

    public String getTeamGuid() {
        return teamGuid;
    }

    public int getTeamId() {
        return teamId;
    }

    public double getTeamLeaderBoard() {
        return teamLeaderBoard;
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in this row.
     */
    public ArrayList<TeamMemberDetails> getTeamMemberDetails() {
        return teamMemberDetails;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamRank() {
        return teamRank;
    }

    public boolean isCurrentTeam() {
        return isCurrentTeam;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChallengeInstanceId(int challengeInstanceId) {
        this.challengeInstanceId = challengeInstanceId;
    }

    public void setCurrentTeam(boolean currentTeam) {
        isCurrentTeam = currentTeam;
    }

    public void setImageGuid(String imageGuid) {
        this.imageGuid = imageGuid;
    }

    /**
     * The only way to change isExpanded, since neither Gson annotations nor the parcel carry it.
     */
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setLeaderBoardTypeId(int leaderBoardTypeId) {
        this.leaderBoardTypeId = leaderBoardTypeId;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setTeamAvatar(String teamAvatar) {
        this.teamAvatar = teamAvatar;
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLeaderBoard(double teamLeaderBoard) {
        this.teamLeaderBoard = teamLeaderBoard;
    }

    public void setTeamMemberDetails(ArrayList<TeamMemberDetails> teamMemberDetails) {
        this.teamMemberDetails = teamMemberDetails;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamRank(int teamRank) {
        this.teamRank = teamRank;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(teamRank);
        parcel.writeInt(challengeInstanceId);
        parcel.writeInt(teamId);
        parcel.writeString(teamName);
        parcel.writeString(teamGuid);
        parcel.writeInt(memberCount);
        parcel.writeString(imageGuid);
        parcel.writeInt(leaderBoardTypeId);
        parcel.writeDouble(teamLeaderBoard);
        parcel.writeString(measurementName);
        parcel.writeString(teamAvatar);
        // A primitive needs no null check, unlike the boxed flags in TeamChallengeLeaderboard.
        parcel.writeByte((byte) (isCurrentTeam ? 1 : 0));
        // Writes the member list size and then each member through TeamMemberDetails' own
        // writeToParcel.
        parcel.writeTypedList(teamMemberDetails);
    }
}
